/*
 * Builds the native-utils context's function table and tears it down. getFunctions maps two names
 * to function objects, and dispose detaches this context from the AIR singleton.
 */
package com.gs.ane.nativeutils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.nativeutils.functions.IsSupportedFunction;
import com.gs.ane.nativeutils.functions.SetWindowFlagsFunction;
import com.gs.ane.nativeutils.utils.AIR;

import java.util.HashMap;
import java.util.Map;

public class NativeUtilsExtensionContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Keys are the function names the ActionScript side calls.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put("isSupported", new IsSupportedFunction());
        functionMap.put("setWindowFlags", new SetWindowFlagsFunction());

        return functionMap;
    }

    @Override
    public void dispose() {
        // Drops the singleton's reference so it no longer points at this disposed context.
        AIR.getInstance().setContext(null);
    }
}
