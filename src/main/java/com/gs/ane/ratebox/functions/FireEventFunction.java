/*
 * Counts one custom event toward the rating criteria. Before create, it only logs an error.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.helper.RateHelper;

public class FireEventFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
		RateHelper helper = RateHelper.getInstance();
		helper.fireEvent();

		return null;
	}
	
}
