/*
 * Native extension entry point that creates a ShareExtensionContext, stores it in the shared AIR
 * singleton and returns it, then clears that slot on dispose.
 */
package com.gs.ane.airshare;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.airshare.utils.AIR;

public class ShareExtension implements FREExtension {

    @Override
    public void initialize() {

    }

    @Override
    public FREContext createContext(String s) {
        AIR.getInstance().setContext(new ShareExtensionContext());
        return AIR.getInstance().getContext();
    }

    @Override
    public void dispose() {
        AIR.getInstance().setContext(null);
    }
}
