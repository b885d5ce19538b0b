/*
 * Keeps one shared holder for the extension context and a logging switch, so other code can reach
 * the activity, send status events to the runtime and log under one tag.
 */
package com.gs.ane.ratebox.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.ratebox.RateAppExtensionContext;
import com.gs.ane.ratebox.helper.RateCallback;
import com.gs.ane.ratebox.helper.RateHelper;

public class AIR implements RateCallback
{
    private static AIR mInstance = null;

    private boolean mLogEnabled = false;

    private RateAppExtensionContext mContext = null;

    private AIR()
    {

    }

    /**
     * Creates the instance on first call and returns that same object on later calls.
     */
    public static AIR getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new AIR();
        }

        return mInstance;
    }

    public void log(String msg)
    {
        if (mLogEnabled)
            Log.i(RateHelper.TAG, msg);
    }

    /**
     * This and dispatchEvent read mContext directly, so setContext must run first or they throw
     * NullPointerException.
     */
    public Activity getActivity()
    {
        return mContext.getActivity();
    }

    public void dispatchEvent(String eventName, String event)
    {
        mContext.dispatchStatusEventAsync(eventName, event);
    }

    public RateAppExtensionContext getContext()
    {
        return mContext;
    }

    public void setContext(RateAppExtensionContext context)
    {
        mContext = context;
    }

    /**
     * The flag is stored before logging so the confirmation passes the check in log; a null
     * argument throws when unboxed.
     */
    public void setLogEnabled(Boolean logEnabled)
    {
        mLogEnabled = logEnabled;

        if (logEnabled) log("log enabled");
    }
}
