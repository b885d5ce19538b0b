/*
 * Passes five display strings from the call to the rating helper, which applies them and then
 * shows the dialog.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.helper.RateHelper;
import com.gs.ane.ratebox.utils.FREObjectUtils;

public class ShowUIFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
        // internationalization
        // Arguments in order: title, message, then the yes, later and never button labels.
        String title    = FREObjectUtils.getString(args[0]);
        String message  = FREObjectUtils.getString(args[1]);
        String yes      = FREObjectUtils.getString(args[2]);
        String later    = FREObjectUtils.getString(args[3]);
        String never    = FREObjectUtils.getString(args[4]);

		RateHelper helper = RateHelper.getInstance();
		// This call has no effect before create. Button choices arrive later as events, not as a
		// return value.
		helper.showUI(title, message, yes, later, never);

		return null;
	}
	
}
