package com.adobe.air;

/**
 * Just extends AndroidActivityWrapper.ActivityResultCallback.
 */
public interface GSActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback
{
}
