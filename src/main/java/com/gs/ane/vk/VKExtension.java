/*
 * Entry point of the VK extension: each new context is stored in the AIR singleton, and dispose
 * clears that reference.
 */
package com.gs.ane.vk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.vk.utils.AIR;

public class VKExtension implements FREExtension {

    public void initialize() {
    }

    public FREContext createContext(String extId) {

        VKExtensionContext result = new VKExtensionContext();
        AIR.getInstance().setContext(result);
        return result;
    }

    public void dispose() {
        AIR.getInstance().setContext(null);
    }
}
