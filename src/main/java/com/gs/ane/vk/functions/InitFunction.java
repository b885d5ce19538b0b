/*
 * Initializes the VK helper with an app id given as a string in the first argument and a debug
 * flag in the second.
 */
package com.gs.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.vk.helper.AirVKHelper;
import com.gs.ane.vk.utils.AIR;
import com.gs.ane.vk.utils.FREObjectUtils;

public class InitFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        // Parsed outside the try, so a non-numeric id such as "abc" throws NumberFormatException
        // out of call.
        int appId = Integer.valueOf(FREObjectUtils.getString(args[0]));
        Boolean debug = FREObjectUtils.getBoolean(args[1]);
        AIR air = AIR.getInstance();
        // Enabled before the ENTER message, so that message appears only in debug mode.
        air.setLogEnabled(debug);

        air.log("ENTER init()");

        try {
            AirVKHelper.getInstance().init(air, appId);
        } catch (Throwable e) {
            e.printStackTrace();
            air.log("ERROR in VK::init() " + e.toString());
        }

        air.log("LEAVE init()");
        return null;
    }
}
