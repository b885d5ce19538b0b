package com.adobe.air;

/**
 * Just extends AndroidActivityWrapper.StateChangeCallback.
 */
public interface GSStateChangeCallback extends AndroidActivityWrapper.StateChangeCallback
{
}
