/*
 * Starts a VK login with the permission strings taken from the first argument, an array.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.helper.AirVKHelper;
import com.gs.ane.vk.utils.AIR;
import com.gs.ane.vk.utils.FREObjectUtils;

import java.util.List;

public class AuthFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        AIR air = AIR.getInstance();
        // A null argument gives a null list, which is only logged; no event is sent and login is
        // not attempted.
        List<String> permissions = args[0] == null ? null : FREObjectUtils.getListOfString((FREArray) args[0]);

        if(permissions==null) {
            air.log("ERROR in VK::login() - permissions==null");
            return null;
        }

        // Errors from login are printed and logged, not returned or dispatched.
        try {
            AirVKHelper.getInstance().login(permissions);
        } catch (Throwable e) {
            e.printStackTrace();
            air.log("ERROR in VK::login() " + e.toString());
        }
        return null;
    }
}
