package com.gs.ane.vk.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.vk.VKExtensionContext;
import com.gs.ane.vk.helper.AirVKCallback;
import com.gs.ane.vk.helper.AirVKHelper;

/**
 * Process-wide singleton that connects the VK helper callbacks to the current extension context.
 */
public class AIR implements AirVKCallback {
    private static AIR mInstance = null;
    private boolean mLogEnabled = false;
    private VKExtensionContext mContext = null;

    private AIR() { }

    public static AIR getInstance() {
        if (mInstance == null) {
            mInstance = new AIR();
        }
        return mInstance;
    }

    @Override
    public void log(String msg) {
        if (mLogEnabled) {
            Log.i(AirVKHelper.TAG, msg);
        }
    }

    @Override
    public Activity getActivity() {
        // Requires a context set by an earlier function call.
        return mContext.getActivity();
    }

    @Override
    public void dispatchEvent(String eventName, String eventValue) {
        // Delivered to ActionScript as a status event, with eventName as code and eventValue as level.
        mContext.dispatchStatusEventAsync(eventName, eventValue);
    }

    public VKExtensionContext getContext() {
        return mContext;
    }

    public void setContext(VKExtensionContext mContext) {
        this.mContext = mContext;
    }

    public void setLogEnabled(Boolean logEnabled) {
        mLogEnabled = logEnabled;
    }
}
