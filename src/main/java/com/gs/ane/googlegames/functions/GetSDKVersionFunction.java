/*
 * Returns the Google Play services version code built into the linked library as an ActionScript
 * string; if the FRE object cannot be created, the stack trace is printed and null is returned.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.google.android.gms.common.GoogleApiAvailability;

public class GetSDKVersionFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
        
		FREObject result;
		
		try {
			// Concatenating with an empty string turns the int into text, so ActionScript receives
			// a String, not a number.
			result = FREObject.newObject("" + GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		} catch (FREWrongThreadException e) {
			result = null;
			e.printStackTrace();
		}
	
		return result;
	}
}
