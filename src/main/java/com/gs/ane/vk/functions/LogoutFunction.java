/*
 * Logs and asks the helper to log out; there is no try block, so exceptions from the helper
 * propagate out of call.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.helper.AirVKHelper;
import com.gs.ane.vk.utils.AIR;

public class LogoutFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        AIR.getInstance().log("logout()");
        AirVKHelper.getInstance().logout();
        return null;
    }
}
