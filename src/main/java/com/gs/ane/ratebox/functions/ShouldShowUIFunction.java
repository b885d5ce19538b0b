/*
 * Asks the rating helper whether the dialog should be shown and returns the answer as a boolean to
 * the caller. Before create, the answer is false.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.ratebox.helper.RateHelper;

public class ShouldShowUIFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
		RateHelper helper = RateHelper.getInstance();
		Boolean result = helper.shouldShowUI();

        FREObject object = null;
        // If the wrong thread creates the object, the stack trace is printed and the function
        // returns null instead of a boolean.
        try {
            object = FREObject.newObject(result);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
	}
	
}
