/*
 * Base for native utils functions: every call first points the AIR singleton at the invoking
 * context, which must be a NativeUtilsExtensionContext or the cast throws.
 */
package com.gs.ane.nativeutils.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.nativeutils.NativeUtilsExtensionContext;
import com.gs.ane.nativeutils.utils.AIR;

public class BaseFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        AIR.getInstance().setContext((NativeUtilsExtensionContext) context);
        return null;
    }
}
