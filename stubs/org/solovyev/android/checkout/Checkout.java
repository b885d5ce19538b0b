// Stand-in for the Checkout billing library: the entry point and the listener told when the
// connection to the store is ready.
package org.solovyev.android.checkout;

import android.app.Activity;

public class Checkout {
    public interface Listener {
        void onReady(BillingRequests requests);

        void onReady(BillingRequests requests, String product, boolean billingSupported);
    }

    public static class EmptyListener implements Listener {
        @Override
        public void onReady(BillingRequests requests) {
        }

        @Override
        public void onReady(BillingRequests requests, String product, boolean billingSupported) {
        }
    }

    public static ActivityCheckout forActivity(Activity activity, Billing billing) {
        return new ActivityCheckout(activity);
    }
}
