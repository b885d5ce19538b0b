/*
 * Entry point of the native utils extension: creating a context also stores it in the AIR
 * singleton, and disposing clears it. TAG doubles as the log tag.
 */
package com.gs.ane.nativeutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.nativeutils.utils.AIR;

public class NativeUtilsExtension implements FREExtension {
    public final static String TAG = "NativeUtilsANE";

    @Override
    public FREContext createContext(String type) {
        NativeUtilsExtensionContext result = new NativeUtilsExtensionContext();
        AIR.getInstance().setContext(result);
        return result;
    }

    @Override
    public void initialize() {}

    @Override
    public void dispose() {
        AIR.getInstance().setContext(null);
    }
}
