/*
 * Runs the billing extension against the checkout library's Billing and Sku. Billing's static
 * addSku and acceptNextPayment set up the catalogue and the outcome of the next payment. Each test
 * initialises the extension, calls its functions, and reads the status events: their codes in
 * order, and through level the JSON or token that one of them carries. The app is destroyed after
 * every test so that the checkout started by init is stopped before the next test.
 */
package com.gs.ane.billing;

import com.adobe.fre.FREContext;
import com.gs.ane.ExtensionTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Sku;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BillingExtensionTest extends ExtensionTestBase {

    /** The checkout lives in a singleton: the app's end stops it for the next test. */
    @After
    public void destroyApp() {
        // The activity is paused and stopped before it is destroyed, following the lifecycle
        // order. One test also calls this partway through to cut the checkout off.
        controller.pause().stop().destroy();
    }

    private FREContext init() throws Exception {
        FREContext context = load(new BillingExtension());
        call(context, "init", value("key"), value(true));
        return context;
    }

    /**
     * Indices count events from the first one, which after init is billingReady at 0.
     */
    private static String level(FREContext context, int index) {
        return context.statusEvents.get(index)[1];
    }

    private ShadowActivity.IntentForResult buy(FREContext context) throws Exception {
        // Buying sku a with payload p1 should start the purchase screen for a result, and that
        // screen is returned for the test to answer.
        call(context, "buyNow", value("a"), value("p1"));
        return nextStartedForResult();
    }

    @Test
    public void initStartsTheCheckout() throws Exception {
        FREContext context = init();
        assertEquals(true, call(context, "isSupported").getAsBool());
        assertEquals(Collections.singletonList("billingReady"), codes(context));
    }

    @Test
    public void loadInventoryGivesTheCatalogueSkus() throws Exception {
        // Only a is in the catalogue, so asking for a and b below yields one product.
        Billing.addSku(new Sku("a", "1.00", "A", "the a"));
        FREContext context = init();
        call(context, "loadInventory", array("a", "b"));
        assertEquals(Arrays.asList("billingReady", "inventoryLoaded"), codes(context));
        JSONObject inventory = new JSONObject(level(context, 1));
        assertTrue(inventory.getBoolean("in_app_supported"));
        assertEquals(0, inventory.getJSONArray("orders").length());
        JSONArray products = inventory.getJSONArray("products");
        assertEquals(1, products.length());
        // The string comparison also fixes the key order: id, price, title, description.
        assertEquals("{\"id\":\"a\",\"price\":\"1.00\",\"title\":\"A\",\"description\":\"the a\"}",
                products.get(0).toString());
    }

    @Test
    public void anAcceptedPurchaseSucceedsAndItsTokenConsumesOnce() throws Exception {
        FREContext context = init();
        ShadowActivity.IntentForResult started = buy(context);
        assertEquals("a", started.intent.getStringExtra("sku"));
        assertEquals("p1", started.intent.getStringExtra("payload"));
        // Without this the OK result below counts as unpaid; cancelledUnpaidAndEmptyRequestsFail
        // shows that this ends in purchaseError.
        Billing.acceptNextPayment();
        result(started, OK, null);
        JSONObject purchase = new JSONObject(level(context, 1));
        assertEquals("a", purchase.getString("productId"));
        assertEquals("p1", purchase.getString("payload"));
        String token = purchase.getString("token");

        // An empty list still loads the owned orders.
        call(context, "loadInventory", array());
        // After billingReady and purchaseSuccess, the inventory is the third event, at index 2.
        JSONArray orders = new JSONObject(level(context, 2)).getJSONArray("orders");
        assertEquals(token, orders.getJSONObject(0).getString("token"));

        // The first consume succeeds and carries the token as its level. The second finds nothing
        // to consume and reports errorCode 8.
        call(context, "consume", value(token));
        call(context, "consume", value(token));
        assertEquals(Arrays.asList("billingReady", "purchaseSuccess", "inventoryLoaded", "consumeSuccess",
                "consumeError"), codes(context));
        assertEquals(token, level(context, 3));
        assertEquals(8, new JSONObject(level(context, 4)).getInt("errorCode"));
    }

    @Test
    public void cancelledUnpaidAndEmptyRequestsFail() throws Exception {
        FREContext context = init();
        // Four failing requests give only two events. A cancel gives purchaseCancelled, and an
        // unpaid OK gives purchaseError with errorCode 6. The empty sku and the empty token
        // dispatch nothing and start no screen.
        result(buy(context), CANCELED, null);
        result(buy(context), OK, null);
        call(context, "buyNow", value(""), value("p1"));
        call(context, "consume", value(""));
        assertNull(nextStartedForResult());
        assertEquals(Arrays.asList("billingReady", "purchaseCancelled", "purchaseError"), codes(context));
        JSONObject error = new JSONObject(level(context, 2));
        assertEquals(6, error.getInt("errorCode"));
        assertTrue(error.has("errorMessage"));
    }

    @Test
    public void destroyStopsTheCheckoutSoInitStartsAgain() throws Exception {
        FREContext context = init();
        // A second init on the same running app adds no event, so billingReady appears only once
        // before the destroy.
        call(context, "init", value("key"), value(true));
        destroyApp();
        // Once the app is destroyed, buyNow starts no purchase screen.
        call(context, "buyNow", value("a"), value("p1"));
        assertNull(nextStartedForResult());

        // A fresh activity lets init start the checkout again, which gives the second
        // billingReady.
        startApp();
        call(context, "init", value("key"), value(true));
        assertEquals(Arrays.asList("billingReady", "billingReady"), codes(context));
    }
}
