package com.adobe.air;

/**
 * Activity result callback used by the share extension.
 */
public interface IANEShareActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback
{
}
