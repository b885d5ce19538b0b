package com.adobe.air;

/**
 * Activity state change callback used by the billing extension.
 */
public interface BillingStateChangeCallback extends AndroidActivityWrapper.StateChangeCallback
{
}
