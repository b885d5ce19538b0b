/*
 * Passes the leaderboard id from the runtime to showTopUI on the shared GameServicesHelper
 * instance, then returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class ShowLeaderboardsUIFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);

		// Reads args[0] as the id, so at least one argument is required.
		String leaderBoardId = FREObjectUtils.getString(args[0]);

		GameServicesHelper.getInstance().showTopUI(leaderBoardId);

		return null;
	}
}
