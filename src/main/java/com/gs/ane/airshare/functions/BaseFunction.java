/*
 * Base for share extension functions: each call stores the invoking context in the AIR singleton,
 * so later activity lookups and event dispatches use that context.
 */
package com.gs.ane.airshare.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.airshare.ShareExtensionContext;
import com.gs.ane.airshare.utils.AIR;

public class BaseFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        AIR.getInstance().setContext((ShareExtensionContext) context);
        return null;
    }
}
