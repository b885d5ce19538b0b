/*
 * Applies the log setting, then starts billing with the given public key, passing the global AIR
 * object as the callback for both logs and events.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.billing.helper.BillingHelper;
import com.gs.ane.billing.utils.AIR;
import com.gs.ane.billing.utils.FREObjectUtils;

public class InitFunction extends BaseFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		final String clientId = FREObjectUtils.getString(args[0]);
		final boolean showLogs = FREObjectUtils.getBoolean(args[1]);

		final AIR air = AIR.getInstance();
		// Set before start, because start logs through this same object.
		air.setLogEnabled( showLogs );
		BillingHelper.getInstance().start(clientId, air);
		return null;
	}
}
