// Stand-in for the Checkout billing library: a checkout bound to an activity. Between start and
// stop it is connected to the store, which supports the in-app product type; it keeps the
// purchase flows by request code and hands them their activity results.
package org.solovyev.android.checkout;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ActivityCheckout {
    private final Activity activity;
    private final Map<Integer, PurchaseFlow> flows = new HashMap<Integer, PurchaseFlow>();
    private BillingRequests requests;

    ActivityCheckout(Activity activity) {
        this.activity = activity;
    }

    public void start(Checkout.Listener listener) {
        requests = new BillingRequests(activity);
        whenReady(listener);
    }

    public void stop() {
        requests = null;
        flows.clear();
    }

    /** Tells the listener at once when connected; does nothing when stopped. */
    public void whenReady(Checkout.Listener listener) {
        if (requests != null) {
            listener.onReady(requests, Billing.IN_APP, true);
            listener.onReady(requests);
        }
    }

    public PurchaseFlow createPurchaseFlow(int requestCode, RequestListener<Purchase> listener) {
        PurchaseFlow flow = new PurchaseFlow(requestCode, listener);
        flows.put(requestCode, flow);
        return flow;
    }

    public PurchaseFlow getPurchaseFlow(int requestCode) {
        return flows.get(requestCode);
    }

    public Inventory makeInventory() {
        return new Inventory();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PurchaseFlow flow = flows.get(requestCode);
        if (flow != null) {
            flow.onActivityResult(resultCode, data);
        }
    }
}
