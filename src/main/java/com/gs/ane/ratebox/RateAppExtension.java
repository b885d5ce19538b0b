/*
 * Native extension entry point. Each context it creates is also stored in the shared AIR holder,
 * and dispose clears the holder again.
 */
package com.gs.ane.ratebox;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.ratebox.utils.AIR;

public class RateAppExtension implements FREExtension {

    @Override
    public FREContext createContext(String extId) {
        RateAppExtensionContext context = new RateAppExtensionContext();
        // The function calls reach the native side through this holder.
        AIR.getInstance().setContext(context);
        return context;
    }

    @Override
    public void dispose() {
        AIR.getInstance().setContext(null);
    }

    @Override
    public void initialize() {
    }

}
