/*
 * Reads a web client ID and a logging flag from the first two arguments. It applies the flag to
 * AIR before initializing the helper, so logging is already switched on or off when the helper
 * starts.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.AIR;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class InitFunction extends BaseFunction {

	/*
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext,
	 * com.adobe.fre.FREObject[])
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		// At least two arguments are required; with fewer, indexing the array throws.
		String webClientId = FREObjectUtils.getString(args[0]);
		boolean logging = FREObjectUtils.getBoolean(args[1]);
		
		AIR air = AIR.getInstance();
		air.setLogEnabled(logging);
		
		GameServicesHelper.getInstance().init(webClientId, air);
		
		return null;
	}
}
