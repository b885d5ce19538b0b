// Stand-in for the Checkout billing library: the connection to the store (the billing service,
// not served here), which this stand-in plays itself. The store sells in-app products from its
// catalogue and answers unpaid: only a test's own acceptNextPayment lets the next payment through.
package org.solovyev.android.checkout;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Billing {
    static final String IN_APP = "inapp";

    private static final Map<String, Sku> catalogue = new HashMap<String, Sku>();
    static final List<Purchase> owned = new ArrayList<Purchase>();
    private static boolean paymentAccepted;
    private static int orders;

    public abstract static class DefaultConfiguration {
        public abstract String getPublicKey();

        public PurchaseVerifier getPurchaseVerifier() {
            return new PurchaseVerifier() {
            };
        }
    }

    public Billing(Context context, DefaultConfiguration configuration) {
    }

    /** Puts a product into the store's catalogue. */
    public static void addSku(Sku sku) {
        catalogue.put(sku.id.code, sku);
    }

    /** Lets the next payment through. */
    public static void acceptNextPayment() {
        paymentAccepted = true;
    }

    static List<Sku> skus(List<String> codes) {
        List<Sku> skus = new ArrayList<Sku>();
        for (String code : codes) {
            if (catalogue.containsKey(code)) {
                skus.add(catalogue.get(code));
            }
        }
        return skus;
    }

    /** The purchase owned after a payment, or null when the payment is not accepted. */
    static Purchase pay(String sku, String payload) {
        if (!paymentAccepted) {
            return null;
        }
        paymentAccepted = false;
        orders++;
        String orderId = "order." + orders;
        String token = "token." + orders;
        JSONObject data = new JSONObject();
        try {
            data.put("orderId", orderId).put("productId", sku).put("purchaseToken", token)
                    .put("developerPayload", payload);
        } catch (JSONException ignore) {
        }
        Purchase purchase = new Purchase(sku, orderId, token, "", payload, data.toString());
        owned.add(purchase);
        return purchase;
    }

    /** Removes and returns the owned purchase with the token, or null when none is owned. */
    static Purchase consume(String token) {
        for (Purchase purchase : owned) {
            if (purchase.token.equals(token)) {
                owned.remove(purchase);
                return purchase;
            }
        }
        return null;
    }
}
