/*
 * After the base call stores the current context, starts the helper's interactive sign-in, then
 * returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class SignInFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		GameServicesHelper.getInstance().signIn();
		
		return null;
	}
}
