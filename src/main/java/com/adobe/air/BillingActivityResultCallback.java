package com.adobe.air;

/**
 * Activity result callback used by the billing extension.
 */
public interface BillingActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback
{
}
