// Stand-in for the Checkout billing library: the inventory, which loads from the store the
// products asked for (only the in-app type is supported) with their owned purchases and the skus
// of the catalogue among the ids asked for.
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    public static final class Request {
        private final Map<String, List<String>> skus = new LinkedHashMap<String, List<String>>();
        private final List<String> purchases = new ArrayList<String>();

        public static Request create() {
            return new Request();
        }

        public void loadPurchases(String product) {
            purchases.add(product);
            loadSkus(product, new ArrayList<String>());
        }

        public void loadSkus(String product, List<String> skus) {
            if (!this.skus.containsKey(product)) {
                this.skus.put(product, new ArrayList<String>());
            }
            this.skus.get(product).addAll(skus);
        }
    }

    public interface Callback {
        void onLoaded(Products products);
    }

    public static final class Products implements Iterable<Product> {
        private final List<Product> products = new ArrayList<Product>();

        @Override
        public Iterator<Product> iterator() {
            return products.iterator();
        }
    }

    public static final class Product {
        public final String id;
        public final boolean supported;
        private final List<Sku> skus = new ArrayList<Sku>();
        private final List<Purchase> purchases = new ArrayList<Purchase>();

        Product(String id) {
            this.id = id;
            // Only the in-app type counts as supported here, while the library asks the store
            // about each product type, subscriptions included.
            supported = Billing.IN_APP.equals(id);
        }

        public List<Sku> getSkus() {
            return skus;
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }
    }

    public void load(Request request, Callback callback) {
        Products products = new Products();
        for (Map.Entry<String, List<String>> entry : request.skus.entrySet()) {
            Product product = new Product(entry.getKey());
            if (product.supported) {
                product.skus.addAll(Billing.skus(entry.getValue()));
                if (request.purchases.contains(product.id)) {
                    product.purchases.addAll(Billing.owned);
                }
            }
            products.products.add(product);
        }
        // The callback runs before load returns, while the library loads in the background and
        // calls back later.
        callback.onLoaded(products);
    }
}
