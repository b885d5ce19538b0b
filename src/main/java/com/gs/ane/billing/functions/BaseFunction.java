/*
 * Records the calling context as the global AIR context; each subclass calls super.call first, and
 * the cast throws if the context is not a BillingExtensionContext.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.billing.BillingExtensionContext;
import com.gs.ane.billing.utils.AIR;

public class BaseFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		AIR.getInstance().setContext((BillingExtensionContext) context);
		return null;
	}

}
