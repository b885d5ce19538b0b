package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.RateAppExtensionContext;
import com.gs.ane.ratebox.utils.AIR;

/**
 * base for all AIR functions, each of which should call super.call() first.
 */
public class BaseFunction implements FREFunction {

	/**
	 * Must run first in each subclass so dispatches reach the calling context. A
	 * non-RateAppExtensionContext throws ClassCastException.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		// update callback to correct context
		AIR.getInstance().setContext((RateAppExtensionContext)context);
		// override the above
		return null;
	}
	
}
