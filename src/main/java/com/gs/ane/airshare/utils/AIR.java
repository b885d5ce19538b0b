/*
 * Process-wide singleton that acts as the share helper's callback: it holds the current extension
 * context, gets the activity from it and sends status events through it asynchronously, and it
 * gates info logging on a flag set by init.
 */
package com.gs.ane.airshare.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.airshare.ShareExtensionContext;
import com.gs.ane.airshare.helper.AirShareCallback;

public class AIR implements AirShareCallback {
    private static AIR mInstance;
    private final static String TAG = "AIRSHAREANE";
    private boolean mLogEnabled = false;
    /**
     * Replaced by every function call; getActivity and dispatchEvent rely on it being set.
     */
    private ShareExtensionContext mContext = null;

    public static AIR getInstance() {
        if (mInstance == null) {
            mInstance = new AIR();
        }
        return mInstance;
    }

    @Override
    public void log(String msg) {
        if (mLogEnabled) {
            Log.i(TAG, msg);
        }
    }

    @Override
    public Activity getActivity() {
        return mContext.getActivity();
    }

    @Override
    public void dispatchEvent(String eventName, String eventValue) {
        mContext.dispatchStatusEventAsync(eventName, eventValue);
    }

    public ShareExtensionContext getContext() {
        return mContext;
    }

    public void setContext(ShareExtensionContext mContext) {
        this.mContext = mContext;
    }

    public void setLogEnabled(Boolean logEnabled) {
        mLogEnabled = logEnabled;
    }
}
