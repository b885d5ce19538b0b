// Stand-in for the Checkout billing library: a purchase owned in the store.
package org.solovyev.android.checkout;

public class Purchase {
    public final String sku;
    public final String orderId;
    public final String token;
    public final String signature;
    public final String payload;
    public final String data;

    Purchase(String sku, String orderId, String token, String signature, String payload, String data) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.signature = signature;
        this.payload = payload;
        this.data = data;
    }
}
