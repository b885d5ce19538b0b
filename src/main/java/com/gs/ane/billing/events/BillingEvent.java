/*
 * Event codes passed to BillingCallback.dispatchEvent; the string values, not the constant names,
 * are what reach the listener on the other side.
 */
package com.gs.ane.billing.events;

public class BillingEvent
{
	public static final String SERVICE_READY = "billingReady";
	public static final String SERVICE_NOT_SUPPORTED = "billingNotSupported";

	public static final String PURCHASE_SUCCESS = "purchaseSuccess";
	public static final String PURCHASE_CANCELLED = "purchaseCancelled";
	public static final String PURCHASE_ERROR = "purchaseError";

	public static final String CONSUME_SUCCESS = "consumeSuccess";
	public static final String CONSUME_ERROR = "consumeError";

	public static final String INVENTORY_LOADED = "inventoryLoaded";
}
