/*
 * Reports support to the caller as a Boolean true object, after the base class has handled the
 * call.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsSupportedFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	    super.call(context, args);

		try {
			return FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// Reached only when creating the Boolean throws FREWrongThreadException, so the caller
		// gets null.
		return null;
	}	
}
