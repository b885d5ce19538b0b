/*
 * Reads a leaderboard ID and an integer score from the first two arguments, passes both to the
 * helper's submitXP, and returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class ReportScoreFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		String leaderboardID = FREObjectUtils.getString(args[0]);
		// The score is read as an int, so a larger ActionScript Number is not passed on as it was
		// given.
		int score = FREObjectUtils.getInt(args[1]);
		
		GameServicesHelper.getInstance().submitXP(leaderboardID, score);
		
		return null;
	}
}
