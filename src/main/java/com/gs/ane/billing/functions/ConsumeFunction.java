/*
 * Extension function that reads a purchase token from the first argument, passes it to the shared
 * billing helper's consume call, and returns null.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.billing.helper.BillingHelper;
import com.gs.ane.billing.utils.FREObjectUtils;

public class ConsumeFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        super.call(context, args);

        // An empty args array throws here before consume is reached.
        String purchaseToken = FREObjectUtils.getString(args[0]);

        BillingHelper.getInstance().consume(purchaseToken);

        return null;
    }
}
