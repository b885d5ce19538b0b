/*
 * Calls signOut on the shared GameServicesHelper instance and returns null to the runtime.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class SignOutFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);

		GameServicesHelper.getInstance().signOut();

		return null;
	}
}
