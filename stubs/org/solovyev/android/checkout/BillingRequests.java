// Stand-in for the Checkout billing library: the requests to the store once connected.
package org.solovyev.android.checkout;

import android.app.Activity;
import android.content.Intent;

public class BillingRequests {
    /** The action of the store's purchase screen. */
    public static final String PURCHASE = "com.android.vending.billing.PURCHASE";

    private final Activity activity;

    BillingRequests(Activity activity) {
        this.activity = activity;
    }

    /** Starts the store's purchase screen for the sku; its result finishes the flow. */
    public void purchase(String product, String sku, String payload, PurchaseFlow flow) {
        flow.sku = sku;
        flow.payload = payload;
        activity.startActivityForResult(new Intent(PURCHASE).putExtra("sku", sku).putExtra("payload", payload),
                flow.requestCode);
    }

    /** Consumes the owned purchase with the token; any other token is response 8 (item not owned). */
    public void consume(String token, RequestListener<Object> listener) {
        Purchase purchase = Billing.consume(token);
        if (purchase == null) {
            listener.onError(8, new Exception("item not owned: " + token));
        } else {
            listener.onSuccess(purchase);
        }
    }
}
