/*
 * Reads a product id and a payload from the first two arguments and asks BillingHelper to start a
 * purchase; the outcome arrives later as a purchase event, never as the return value.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.billing.helper.BillingHelper;
import com.gs.ane.billing.utils.FREObjectUtils;

public class BuyNowFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		// Fewer than two arguments makes the array access throw.
		final String sku = FREObjectUtils.getString(args[0]);
		final String payload = FREObjectUtils.getString(args[1]);
		BillingHelper.getInstance().buyNow(sku, payload);
		return null;
	}
}
