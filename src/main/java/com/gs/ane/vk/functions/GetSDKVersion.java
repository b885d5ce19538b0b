/*
 * Returns the helper's API version wrapped as a runtime object, or null if that object cannot be
 * created because the call is on the wrong thread.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.vk.helper.AirVKHelper;

public class GetSDKVersion extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        FREObject result = null;
        try {
            result = FREObject.newObject(AirVKHelper.getInstance().getAPIVersion());
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return result;
    }
}
