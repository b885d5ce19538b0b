/*
 * A single shared holder that keeps the current extension context and a logging switch. It
 * forwards activity lookups and status events to that context. It writes to the Android log only
 * while logging is enabled. setContext must be called with a non-null context before getActivity
 * or dispatchEvent, because both use the stored context directly.
 */
package com.gs.ane.googlegames.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.googlegames.GameServicesExtensionContext;
import com.gs.ane.googlegames.helper.GameServicesCallback;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class AIR implements GameServicesCallback {
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static AIR mInstance = null;
    /**
     * Off by default, so log does nothing until setLogEnabled(true) is called.
     */
    private boolean mLogEnabled = false;
    private GameServicesExtensionContext mContext = null;

    private AIR() { }

    public static AIR getInstance()  {
        if(null == mInstance)   {
            mInstance = new AIR();
        }
        return mInstance;
    }

    public void log(String msg) {
        if(mLogEnabled) {
            Log.i(GameServicesHelper.TAG, msg);
        }
    }

    public Activity getActivity()   {
        return mContext.getActivity();
    }

    public void dispatchEvent(final String eventName, final String eventJSON)   {
        mContext.dispatchStatusEventAsync(eventName, eventJSON);
    }

    public GameServicesExtensionContext getContext()   {
        return mContext;
    }
    public void setContext(GameServicesExtensionContext gsec)  {
        mContext = gsec;
    }

    public void setLogEnabled(Boolean logEnabled) {
        mLogEnabled = logEnabled;
        // The flag is set first because log checks it; otherwise the confirmation line would be
        // dropped.
        if(mLogEnabled) {
            log("log enabled");
        }
    }
}
