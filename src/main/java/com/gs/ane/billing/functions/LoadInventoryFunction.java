/*
 * Extension function that turns the first argument into a list of product id strings and asks the
 * shared billing helper to load inventory for them, returning null.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.billing.helper.BillingHelper;
import com.gs.ane.billing.utils.FREObjectUtils;

import java.util.List;

public class LoadInventoryFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        super.call(context, args);

        // The cast throws ClassCastException if args[0] is not an FREArray.
        List<String> productIds = FREObjectUtils.getListOfString((FREArray) args[0]);

        BillingHelper.getInstance().loadInventory(productIds);

        return null;
    }
}
