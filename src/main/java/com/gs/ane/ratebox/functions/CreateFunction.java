/*
 * Reads five integer settings from the call and switches logging on when the debug level is
 * positive. It then starts the rating helper, using the AIR holder as its callback.
 */
package com.gs.ane.ratebox.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ratebox.helper.RateHelper;
import com.gs.ane.ratebox.utils.AIR;
import com.gs.ane.ratebox.utils.FREObjectUtils;

public class CreateFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args)	{
		super.call(context, args);
		
		// Argument order: launch count, custom event count, install days, cooldown days, debug
		// level. Fewer than five arguments throws an out-of-bounds exception.
		int criteriaLaunchTimes		= FREObjectUtils.getInt(args[0]);
		int criteriaCustomEvent		= FREObjectUtils.getInt(args[1]);
		int criteriaInstallDays		= FREObjectUtils.getInt(args[2]);
		int criteriaCooldownDays	= FREObjectUtils.getInt(args[3]);
		int debugLevel              = FREObjectUtils.getInt(args[4]);
		AIR air = AIR.getInstance();
		// A debug level of 0 or less turns logging off.
		air.setLogEnabled(debugLevel > 0);
		if(debugLevel > 0)   {
			air.log("create, criteriaLaunchTimes=" + criteriaLaunchTimes + ", criteriaCustomEvent=" + criteriaCustomEvent + ", criteriaInstallDays=" + criteriaInstallDays + ", criteriaCooldownDays=" + criteriaCooldownDays + ", debugLevel=" + debugLevel);
		}
		
		RateHelper helper = RateHelper.getInstance();
		// Only the first successful init takes effect, because later calls return early with a
		// warning.
		helper.init(criteriaLaunchTimes, criteriaCustomEvent, criteriaInstallDays, criteriaCooldownDays, debugLevel, air);
		
		return null;
	}
	
}
