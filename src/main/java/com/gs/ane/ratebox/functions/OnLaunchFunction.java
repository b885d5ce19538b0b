/*
 * Counts one app launch. Before create, this silently does nothing, unlike the other helper calls.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.helper.RateHelper;

public class OnLaunchFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
		RateHelper helper = RateHelper.getInstance();
		helper.onLaunch();

		return null;
	}
	
}
