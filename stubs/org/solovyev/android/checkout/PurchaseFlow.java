// Stand-in for the Checkout billing library: a purchase waiting for the result of the store's
// purchase screen. A cancelled screen is response 1; otherwise the store takes the payment (or
// refuses it: response 6) and the purchase is owned.
package org.solovyev.android.checkout;

import android.app.Activity;
import android.content.Intent;

public class PurchaseFlow {
    final int requestCode;
    private final RequestListener<Purchase> listener;
    String sku;
    String payload;

    PurchaseFlow(int requestCode, RequestListener<Purchase> listener) {
        this.requestCode = requestCode;
        this.listener = listener;
    }

    void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onError(1, new Exception("user cancelled"));
            return;
        }
        Purchase purchase = Billing.pay(sku, payload);
        if (purchase == null) {
            listener.onError(6, new Exception("payment not accepted: " + sku));
        } else {
            listener.onSuccess(purchase);
        }
    }
}
