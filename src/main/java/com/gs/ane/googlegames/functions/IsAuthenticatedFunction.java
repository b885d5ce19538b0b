/*
 * Returns the helper's isAuthenticated result as an ActionScript Boolean. If the FRE object cannot
 * be created, for example on the wrong thread, it prints the stack trace and returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class IsAuthenticatedFunction extends BaseFunction {

	/*
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext,
	 * com.adobe.fre.FREObject[])
	 */
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
        
		FREObject result;
		
		try {
			result = FREObject.newObject(GameServicesHelper.getInstance().isAuthenticated());
		} catch (FREWrongThreadException e) {
			result = null;
			e.printStackTrace();
		}
	
		return result;
	}
}
