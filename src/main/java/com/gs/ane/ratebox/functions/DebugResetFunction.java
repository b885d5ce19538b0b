/*
 * Calls the rating helper's debug reset. It does nothing but log an error if create was not called
 * first.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.helper.RateHelper;

public class DebugResetFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
		RateHelper helper = RateHelper.getInstance();
		helper.debugReset();
		
		return null;
	}
	
}
