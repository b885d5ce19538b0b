/*
 * Turns the keep-screen-on flag on the current activity's window on or off from an integer
 * argument and logs the change.
 */
package com.gs.ane.nativeutils.functions;

import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.nativeutils.utils.AIR;
import com.gs.ane.nativeutils.utils.FREObjectUtils;

public class SetWindowFlagsFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        Integer flags = FREObjectUtils.getInt(args[0]);

        AIR air = AIR.getInstance();

        // Only zero versus nonzero matters: 1 and 128 both add FLAG_KEEP_SCREEN_ON, and no other
        // window flag in the value is applied.
        if (flags != 0) {
            air.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            air.log("FLAG_KEEP_SCREEN_ON set");
        } else {
            air.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            air.log("FLAG_KEEP_SCREEN_ON removed");
        }

        return null;
    }
}
