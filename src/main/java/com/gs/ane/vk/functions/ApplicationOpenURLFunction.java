/*
 * Only refreshes the AIR singleton's context and returns null; its arguments are not read.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ApplicationOpenURLFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        return null;
    }
}
