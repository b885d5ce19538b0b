/*
 * Extension function that asks the billing helper whether billing is supported for the application
 * context and returns the answer as a boolean FREObject.
 */
package com.gs.ane.billing.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.billing.helper.BillingHelper;

public class IsSupportedFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        super.call(context, args);

        FREObject result = null;

        try {
            boolean isSupported = BillingHelper.isSupported(context.getActivity().getApplicationContext());
            result = FREObject.newObject(isSupported);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }

        return result;
    }



}
