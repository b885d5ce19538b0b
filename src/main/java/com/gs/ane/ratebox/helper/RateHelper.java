/*
 * Lazily created singleton that connects the extension functions to RateThisApp. init stores the
 * callback once and configures RateThisApp. After that, the counting, query, show and reset
 * methods pass the callback's activity to RateThisApp. Calls made before a successful init log an
 * error and return, except onLaunch, which stays silent. The button handlers turn each dialog
 * choice into a named event sent through the callback.
 */
package com.gs.ane.ratebox.helper;

import android.util.Log;

import com.gs.ane.ratebox.events.RateEvent;

public final class RateHelper implements RateThisApp.Callback {

    public static final String TAG = "RateBoxANE";

    /**
     * Set only by init and never cleared, so it marks whether the helper has started.
     */
    private RateCallback mCallback = null;

    private static RateHelper mInstance = null;
    public static RateHelper getInstance()  {
        if(null == mInstance)   {
            mInstance = new RateHelper();
        }
        return mInstance;
    }

    private RateHelper()   {
    }

    /**
     * A null callback is rejected before anything is stored. If a callback is already stored, the
     * new settings are ignored.
     */
    public void init(int criteriaLaunchTimes, int criteriaCustomEvent, int criteriaInstallDays, int criteriaCooldownDays, int debugLevel, RateCallback mc)  {
        if(null == mc)  {
            Log.e(TAG, "ERROR: rate::init(null==callback)");
            return;
        }
        else if(null != mCallback)  {
            mc.log("WARNING: already started");
            return;
        }
        mCallback = mc;

        RateThisApp.Config cfg = new RateThisApp.Config(criteriaLaunchTimes, criteriaCustomEvent, criteriaInstallDays, criteriaCooldownDays);
        // This object is passed as RateThisApp's callback, so dialog choices come back to the
        // three click handlers below.
        RateThisApp.init(cfg, this, debugLevel, mCallback.getActivity());
    }

    public void onLaunch()   {
        if(null != mCallback)   {
            RateThisApp.incrementLaunchCount(mCallback.getActivity());
        }
    }

    public void fireEvent()   {
        if(null == mCallback)   {
            Log.e(TAG, "ERROR: fireEvent, but null==callback");
            return;
        }
        RateThisApp.incrementEventCount(mCallback.getActivity());
    }

    public Boolean shouldShowUI()  {
        if(null == mCallback)   {
            Log.e(TAG, "ERROR: shouldShowUI, but null==callback");
            return false;
        }
        // Before init this returns false, so callers never show a dialog that is not configured.
        return RateThisApp.shouldShowRateDialog();
    }

    public void showUI(String title, String message, String yes, String later, String never)  {
        if(null == mCallback)   {
            Log.e(TAG, "ERROR: showUI, but null==callback");
            return;
        }

        // The texts are applied before the dialog is shown, so that dialog uses them.
        RateThisApp.updateConfig(title, message, yes, later, never);
        RateThisApp.showRateDialog(mCallback.getActivity());
    }

    public void debugReset()  {
        if(null == mCallback)   {
            Log.e(TAG, "ERROR: debugReset, but null==callback");
            return;
        }
        RateThisApp.debugReset(mCallback.getActivity());
    }

    public void onYesClicked() {
        // Each choice sends only its event name; the event data is an empty string.
        mCallback.dispatchEvent(RateEvent.YES_SELECTED, "");
    }

    public void onLaterClicked() {
        mCallback.dispatchEvent(RateEvent.LATER_SELECTED, "");
    }

    public void onNeverClicked() {
        mCallback.dispatchEvent(RateEvent.NEVER_SELECTED, "");
    }

    public void log(String msg)  {
        mCallback.log(msg);
    }

}
