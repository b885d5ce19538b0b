/*
 * After the base call stores the current context, asks the helper to show the achievements screen,
 * then returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class ShowAchievementsUIFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		GameServicesHelper.getInstance().showAchievesUI();

		return null;
	}
}
