/*
 * Base for VK functions: each call first stores the invoking context, cast to VKExtensionContext,
 * in the AIR singleton that later steps use.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.VKExtensionContext;
import com.gs.ane.vk.utils.AIR;

public class BaseFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        AIR.getInstance().setContext((VKExtensionContext) context);
        return null;
    }
}
