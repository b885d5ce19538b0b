/*
 * Reads a debug flag from the first argument, turns logging on or off, then initializes the share
 * helper with the AIR singleton as its callback. Failures are printed, not returned.
 */
package com.gs.ane.airshare.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.airshare.helper.AirShareHelper;
import com.gs.ane.airshare.utils.AIR;
import com.gs.ane.airshare.utils.FREObjectUtils;

public class InitFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        Boolean debug = FREObjectUtils.getBoolean(args[0]);
        AIR air = AIR.getInstance();
        // Set before init, so any logging done during helper setup already follows the flag.
        air.setLogEnabled(debug);

        try {
            AirShareHelper.getInstance().init(air);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
