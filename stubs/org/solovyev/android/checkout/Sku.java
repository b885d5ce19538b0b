// Stand-in for the Checkout billing library: a product of the store's catalogue.
package org.solovyev.android.checkout;

public class Sku {
    public static final class Id {
        public final String code;

        Id(String code) {
            this.code = code;
        }
    }

    public final Id id;
    public final String price;
    public final String title;
    public final String description;

    public Sku(String code, String price, String title, String description) {
        id = new Id(code);
        this.price = price;
        this.title = title;
        this.description = description;
    }
}
