/*
 * Passes the achievement ID from the first argument to the helper's unlockAchieve, after the base
 * call stores the current context, and returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class UnlockAchievementFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		String achieveId = FREObjectUtils.getString(args[0]);
		
		GameServicesHelper.getInstance().unlockAchieve(achieveId);
		
		return null;
	}
}
