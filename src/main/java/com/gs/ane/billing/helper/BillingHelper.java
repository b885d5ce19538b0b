/*
 * Wraps the Checkout library in a process-wide singleton that drives in-app billing for the AIR
 * bridge. start must come first: it stores the public key and callback, creates an activity
 * checkout and registers the purchase flow. Until then, loadInventory, buyNow and consume do
 * nothing. Results come back asynchronously through library listeners and are sent to the callback
 * as event codes with JSON payloads. onActivityResult feeds purchase results into the checkout,
 * and onDestroy stops it, after which start can run again.
 */
package com.gs.ane.billing.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gs.ane.billing.events.BillingEvent;

import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;

public final class BillingHelper
{
	public static final String TAG = "BillingANE";

	private static BillingHelper mInstance = null;

	/**
	 * Public key that the billing configuration reads each time it is asked, so it is set before
	 * the checkout is built.
	 */
	private String mClientId = null;
	private BillingCallback mCallback = null;

	/**
	 * Non-null between start and onDestroy; every request method checks it and does nothing when
	 * it is null.
	 */
	private ActivityCheckout mCheckout = null;
	private Inventory mInventory = null;
	/**
	 * Built by the first getPurchaseVerifier call and reused afterward; onDestroy does not clear
	 * it.
	 */
	private PurchaseVerifier mPurchaseVerifier = null;
	
	private BillingHelper() {}
	
	public static BillingHelper getInstance() {
		if (mInstance == null) {
			mInstance = new BillingHelper();
	    }
		return mInstance;
	}
	
	public static boolean isSupported( Context ctx )
	{
		return true;
	}
	
	/**
	 * Request code under which start registers the purchase flow; buyNow looks the flow up by it
	 * and onActivityResult filters on it.
	 */
	public static final int RC_PURCHASE = 9101;

	public void onActivityResult( int requestCode, int resultCode, Intent data)
	{
		// Results with any other request code are ignored.
		if (requestCode == RC_PURCHASE)
		{
			if (mCheckout!=null)
			{
				mCheckout.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public void onDestroy()
	{
		if (mCheckout!=null)
		{
			// The field is cleared before stop, so the other methods treat billing as stopped from
			// this point on.
			ActivityCheckout ac = mCheckout;
			mCheckout = null;
			// mCallback is non-null here because start sets it before it creates the checkout.
			mCallback.log("Checkout::stop");
			ac.stop();
		}
	}

	private Billing allocBilling()
	{
		// Each call builds a new Billing bound to the callback's current activity; the overrides
		// read the fields at call time, not at construction.
		return new Billing(mCallback.getActivity(), new Billing.DefaultConfiguration() {
			@Override
			public String getPublicKey() 
			{
				return mClientId;
			}

			@Nonnull
			@Override
			public PurchaseVerifier getPurchaseVerifier() 
			{
				if (mPurchaseVerifier == null)
				{
					// verifies purchase signatures against the public key
					mPurchaseVerifier = super.getPurchaseVerifier();
				}
				return mPurchaseVerifier;
			}
		});		
	}

	public void start( String clientId, BillingCallback cbacks )
	{
		// Both arguments must be non-null; an empty key string still passes this check.
		if (clientId != null && cbacks != null)
		{
			// A second start while running only logs a warning, and the first key and callback
			// stay in force.
			if (mCheckout != null)
			{
				cbacks.log("WARNING: already started");
			}
			else
			{
				mClientId = clientId;
				mCallback = cbacks;

				mCallback.log("ENTER mCheckout start");
				
				mCheckout = Checkout.forActivity(mCallback.getActivity(), allocBilling());
				
				// The two-argument onReady reports readiness only for the in-app product type; the
				// one-argument form does nothing.
				mCheckout.start(new Checkout.Listener() 
				{
					@Override
					public void onReady(@Nonnull BillingRequests requests)
					{
					}
					@Override
					public void onReady(@Nonnull BillingRequests requests, @Nonnull String product, boolean billingSupported) 
					{
						if ("inapp" == product)
						{
							if (billingSupported)
							{
								mCallback.dispatchEvent(BillingEvent.SERVICE_READY, "");
							}
							else
							{
								mCallback.dispatchEvent(BillingEvent.SERVICE_NOT_SUPPORTED, "");
							}
						}
					}
				});

				// One listener serves every purchase, because buyNow reuses the flow registered
				// here instead of creating its own.
				RequestListener<Purchase> requestListener = new RequestListener<Purchase>()
				{
					@Override
					public void onSuccess(@Nonnull Purchase purchase) 
					{
						mCallback.log("RequestListener::onSuccess "+ purchase.sku + ", " + purchase.orderId );
						mCallback.dispatchEvent(BillingEvent.PURCHASE_SUCCESS, purchase2Json(purchase).toString() );
					}

					@Override
					public void onError(int response, @Nonnull Exception e)
					{
						// 1: user cancelled
						if (1 == response)
						{
							mCallback.log("purchase::cancelled");
							mCallback.dispatchEvent(BillingEvent.PURCHASE_CANCELLED, "");
						}
						else
						{
							String msg = e.getMessage();
							mCallback.log("WARNING: purchase::onError "+ response + ": " + msg );
							// The error payload has the shape {"errorCode": response,
							// "errorMessage": message}.
							JSONObject jo = new JSONObject();
							try
							{
								jo.put("errorCode", response);
								jo.put("errorMessage", e.getMessage());
							} catch (JSONException ignore) {}
							mCallback.dispatchEvent(BillingEvent.PURCHASE_ERROR, jo.toString() );
						}
					}
				};
				// Registers the flow under RC_PURCHASE; buyNow and onActivityResult both depend on
				// this registration.
				mCheckout.createPurchaseFlow(RC_PURCHASE, requestListener);

				mCallback.log("LEAVE mCheckout start");
			}
		}
		else
		{
			if (cbacks != null)
			{
				cbacks.log("ERROR: no client id");
			}
			else
			{
				Log.e(TAG, "ERROR: billing::start(null args)");
			}
		}
	}

	public void loadInventory(@Nonnull List<String> skuList)
	{
		if (mCheckout != null)
		{
			mCallback.log("ENTER loadInventory");

			// A fresh inventory is made on each call and replaces any earlier one held in the
			// field.
			mInventory = mCheckout.makeInventory();

			Inventory.Request request = Inventory.Request.create();
			// Purchases are always requested, but SKU details only when the list has ids, so an
			// empty list yields orders with no products.
			request.loadPurchases( "inapp" );
			if (!skuList.isEmpty())
			{
				request.loadSkus( "inapp", skuList);
			}
            mInventory.load( request, new Inventory.Callback() {
                                 @Override
                                 public void onLoaded(@Nonnull Inventory.Products products)
                                 {
                                     mCallback.log("Inventory.Callback::onLoaded");

                                     // The payload has the shape {"products": [...], "orders":
                                     // [...], "in_app_supported": bool}. The arrays are added
                                     // before they are filled, which works because the object
                                     // holds them by reference.
                                     JSONObject json = new JSONObject();
                                     JSONArray jap = new JSONArray();
                                     JSONArray jao = new JSONArray();

                                     try
                                     {
                                         json.put("products", jap);
                                         json.put("orders", jao);

                                         // Stays false when no entry matches the in-app type, and
                                         // the event still fires with empty arrays.
                                         Boolean in_app_supported = false;
                                         for (final Inventory.Product ap : products)
                                         {
                                             if (ap.id == "inapp")
                                             {
                                                 in_app_supported = ap.supported;
                                                 if (in_app_supported)
                                                 {
                                                     List<Sku> skus = ap.getSkus();
                                                     mCallback.log("product " + ap.id + " skus["+skus.size()+"]:");
                                                     for (Sku sk : skus) {
                                                         jap.put(sku2Json(sk));
                                                     }

                                                     List<Purchase> orders = ap.getPurchases();
                                                     mCallback.log("product " + ap.id + " orders["+orders.size()+"]:");
                                                     for (Purchase pu : orders)
                                                     {
                                                         jao.put(purchase2Json(pu));
                                                     }
                                                 }
                                                 else
                                                 {
                                                     mCallback.log("WARNING: IN_APP not supported");
                                                 }
                                             }
                                         }

                                         json.put("in_app_supported", in_app_supported);
                                     }
                                     catch (JSONException ignore) {}

                                     // Sent once per load, whether or not in-app billing is
                                     // supported.
                                     mCallback.dispatchEvent(BillingEvent.INVENTORY_LOADED, json.toString() );
                                 }
                             }
            );

			mCallback.log("LEAVE loadInventory");
		}
	}

    /**
     * Maps SKU details to an object with the keys id, price, title and description.
     */
    JSONObject sku2Json(@Nonnull Sku sk) {
        JSONObject jo = new JSONObject();

        try
        {
            jo.put("id", sk.id.code);
            jo.put("price", sk.price);
            jo.put("title", sk.title);
            jo.put("description", sk.description);
        }
        catch (JSONException ignore) {}

        return jo;
    }

    /**
     * Maps a purchase to the fields the script side reads; productId comes from the purchase's
     * sku, and token is the value consume later expects.
     */
    JSONObject purchase2Json(@Nonnull Purchase pu) {

        JSONObject jo = new JSONObject();
        try
        {
            jo.put("token", pu.token);
            jo.put("productId", pu.sku);
            jo.put("orderId", pu.orderId);
            jo.put("signature", pu.signature);
            jo.put("payload", pu.payload);
            jo.put("data", pu.data);
        }
        catch ( JSONException ignore ) {}

        return jo;
    }

	/**
	 * Does nothing before start, and a null or empty sku only logs. The request is sent once the
	 * checkout is ready, and its outcome reaches the flow listener registered in start.
	 */
	public void buyNow(final String sku, final String payload) {
		if (mCheckout != null) {
			if (sku != null && sku.length() > 0) {
				mCallback.log("buy now: " + sku + ", " + payload);
				mCheckout.whenReady(new Checkout.EmptyListener() 
				{
					@Override
					public void onReady(BillingRequests requests) 
					{
						// Looks up the flow by RC_PURCHASE rather than creating one, so the
						// registration made in start must still be live.
						requests.purchase("inapp", sku, payload, mCheckout.getPurchaseFlow(RC_PURCHASE));
					}
				});
			} else {
				mCallback.log("ERROR: no sku to buy");
			}
		}
	}
	
	/**
	 * Consumes by the purchase token taken from purchase payloads. Success dispatches the bare
	 * token string; failure dispatches JSON with errorCode and errorMessage.
	 */
	public void consume( final String token )
	{
		if (mCheckout != null) 
		{
			if (token != null && token.length() > 0) 
			{
				mCallback.log("attempt to consume " + token);
				mCheckout.whenReady(new Checkout.EmptyListener()
				{
					@Override
					public void onReady(BillingRequests requests)
					{
						requests.consume(token, new EmptyRequestListener<Object>()
						{
							@Override
							public void onSuccess(@Nonnull Object result)
							{
								mCallback.log("purchase consumed " + token);
								mCallback.dispatchEvent(BillingEvent.CONSUME_SUCCESS, token );
							}
							@Override
							public void onError(int response, @Nonnull Exception e)
							{
								String msg = e.getMessage();
								mCallback.log("WARNING: consume error "+ response + ": " + msg );
								JSONObject jo = new JSONObject();
								try
								{
									jo.put("errorCode", response);
									jo.put("errorMessage", e.getMessage());
								} catch (JSONException ignore) {}
								mCallback.dispatchEvent(BillingEvent.CONSUME_ERROR, jo.toString() );
							}
						});
					}
				});
			}
			else
			{
				mCallback.log("ERROR: no token to consume");
			}
		}
	}
}
