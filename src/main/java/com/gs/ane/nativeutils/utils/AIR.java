/*
 * Singleton shared by the native utils functions that holds the current context for activity
 * lookup and async status events, plus a flag that gates info logging under the extension's TAG.
 */
package com.gs.ane.nativeutils.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.nativeutils.NativeUtilsExtension;
import com.gs.ane.nativeutils.NativeUtilsExtensionContext;

public class AIR{

    private static AIR mInstance;
    private boolean mLogEnabled = false;
    private NativeUtilsExtensionContext mContext = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private AIR() {
    }

    public static AIR getInstance() {
        if (mInstance == null) {
            mInstance = new AIR();
        }
        return mInstance;
    }

    public void log(String msg) {
        if (mLogEnabled) {
            Log.i(NativeUtilsExtension.TAG, msg);
        }
    }

    public Activity getActivity() {
        return mContext.getActivity();
    }

    public void dispatchEvent(String eventName, String eventData) {
        mContext.dispatchStatusEventAsync(eventName, eventData);
    }

    public NativeUtilsExtensionContext getContext() {
        return mContext;
    }

    public void setContext(NativeUtilsExtensionContext mContext) {
        this.mContext = mContext;
    }

    public void setLogEnabled(Boolean logEnabled) {
        this.mLogEnabled = logEnabled;
        // Checked after the flag is stored, so this message is the first line logged once logging
        // turns on.
        if (logEnabled) {
            log("log enabled");
        }
    }
}
