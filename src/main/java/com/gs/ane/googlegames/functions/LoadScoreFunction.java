/*
 * Exposed to ActionScript as loadScoreTest: passes the leaderboard ID from the first argument to
 * the helper's loadXP and returns null right away.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class LoadScoreFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		String leaderboardID = FREObjectUtils.getString(args[0]);
		
		GameServicesHelper.getInstance().loadXP(leaderboardID);
		
		return null;
	}
}
