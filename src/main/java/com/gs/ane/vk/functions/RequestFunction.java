/*
 * Routes ActionScript's request call to the VK helper. It reads a request name and a callback id,
 * starts getMe or getFriends for that id, and sends any other name to AIR's log, which writes only
 * when logging is enabled.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.helper.AirVKHelper;
import com.gs.ane.vk.utils.AIR;
import com.gs.ane.vk.utils.FREObjectUtils;

public class RequestFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        // args[0] names the request, args[1] is the callback id its answers are dispatched under.
        String name = FREObjectUtils.getString(args[0]);
        String callbackID = FREObjectUtils.getString(args[1]);

        // Comparing from the literal means a null name from an unreadable args[0] raises no
        // exception and falls through to the log branch.
        if ("getMe".equals(name)) {
            AirVKHelper.getInstance().getMe(callbackID);
        } else if ("getFriends".equals(name)) {
            AirVKHelper.getInstance().getFriends(callbackID);
        } else {
            AIR.getInstance().log("ERROR in VK::request() - unknown request " + name);
        }
        // Answers come later as events under the callback id, so nothing is returned to
        // ActionScript.
        return null;
    }
}
