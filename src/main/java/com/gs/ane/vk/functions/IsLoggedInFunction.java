/*
 * Returns the helper's logged-in state as a runtime boolean; any exception from the helper or from
 * object creation is printed and null is returned.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.helper.AirVKHelper;

public class IsLoggedInFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        FREObject result = null;
        try {
            result = FREObject.newObject(AirVKHelper.getInstance().isLoggedIn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
