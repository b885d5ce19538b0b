package com.adobe.air;

/**
 * Activity result callback used by the VK extension.
 */
public interface IAIRVKActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback
{
}
