/*
 * Holds static, process-wide rating-prompt logic. init must run first, because
 * shouldShowRateDialog and days read mPrefs and mConfig, which stay null until then. The two
 * increment methods bump counters in the preferences file, and shouldShowRateDialog compares those
 * counts and elapsed days with Config. updateConfig sets the labels that showRateDialog puts on an
 * AlertDialog; its listener records the choice and reports it to the Callback. log forwards
 * through RateHelper only when the debug level is positive.
 */
package com.gs.ane.ratebox.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Decides when to ask the user for a rating and shows the dialog. Counts, times and the user's
 * final choice (yes or never) are kept in SharedPreferences.
 */
public final class RateThisApp {

    private static final String PREFS               = "RateThisApp";
    private static final String KEY_INSTALL_TIME    = "installTime";
    private static final String KEY_LAUNCH_COUNT    = "launchCount";
    private static final String KEY_EVENT_COUNT     = "eventCount";
    private static final String KEY_LATER_TIME      = "laterTime";
    private static final String KEY_OPT_OUT         = "optOut";
    /**
     * 86,400,000 ms. The 24L makes the product long arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Criteria that must all be met before the dialog is shown.
     */
    public static class Config {
        private final int mLaunchTimes;
        private final int mCustomEvent;
        private final int mInstallDays;
        /**
         * Measured from the last later click, not from install.
         */
        private final int mCooldownDays;

        public Config(int criteriaLaunchTimes, int criteriaCustomEvent, int criteriaInstallDays, int criteriaCooldownDays)  {
            mLaunchTimes = criteriaLaunchTimes;
            mCustomEvent = criteriaCustomEvent;
            mInstallDays = criteriaInstallDays;
            mCooldownDays = criteriaCooldownDays;
        }
    }

    public interface Callback {
        void onYesClicked();
        void onLaterClicked();
        void onNeverClicked();
    }

    /**
     * Set by init and read by every static method without null checks.
     */
    private static Config mConfig = null;
    private static Callback mCallback = null;
    private static int mDebugLevel = 0;
    private static SharedPreferences mPrefs = null;

    /**
     * These stay null until updateConfig runs.
     */
    private static String mTitle;
    private static String mMessage;
    private static String mYes;
    private static String mLater;
    private static String mNever;

    private RateThisApp()   {
    }

    /**
     * Keeps the config and callback, and records the install time on the first run.
     */
    public static void init(Config config, Callback callback, int debugLevel, Activity activity)  {
        mConfig = config;
        mCallback = callback;
        mDebugLevel = debugLevel;
        mPrefs = prefs(activity);
        // Only the first init stores the install time, so later inits keep counting from that day.
        if(!mPrefs.contains(KEY_INSTALL_TIME))  {
            mPrefs.edit().putLong(KEY_INSTALL_TIME, System.currentTimeMillis()).apply();
        }
        log("init, installed " + days(KEY_INSTALL_TIME) + " days ago");
    }

    /**
     * Looks the preferences up through the given context instead of mPrefs, so counting works
     * before init.
     */
    public static void incrementLaunchCount(Context context)  {
        increment(context, KEY_LAUNCH_COUNT);
    }

    public static void incrementEventCount(Context context)  {
        increment(context, KEY_EVENT_COUNT);
    }

    /**
     * False once the user chose yes or never; otherwise true when every criterion is met. No
     * "later" yet counts as a finished cooldown.
     */
    public static boolean shouldShowRateDialog()  {
        if(mPrefs.getBoolean(KEY_OPT_OUT, false))  {
            log("shouldShowRateDialog: opted out");
            return false;
        }
        int launches = mPrefs.getInt(KEY_LAUNCH_COUNT, 0);
        int events = mPrefs.getInt(KEY_EVENT_COUNT, 0);
        long installDays = days(KEY_INSTALL_TIME);
        // With no later click stored, Long.MAX_VALUE passes any cooldown. With a cooldown of 3 and
        // a later click 2 days ago, cooldownDays is 2 and the dialog stays hidden.
        long cooldownDays = mPrefs.contains(KEY_LATER_TIME) ? days(KEY_LATER_TIME) : Long.MAX_VALUE;
        log("shouldShowRateDialog, launches=" + launches + ", events=" + events + ", installDays=" + installDays + ", cooldownDays=" + cooldownDays);
        // All four criteria must hold. Config (5, 0, 7, 3) with 6 launches, 0 events, 10 days
        // since install and no later click gives true.
        return launches >= mConfig.mLaunchTimes && events >= mConfig.mCustomEvent
                && installDays >= mConfig.mInstallDays && cooldownDays >= mConfig.mCooldownDays;
    }

    public static void updateConfig(String title, String message, String yes, String later, String never)  {
        mTitle = title;
        mMessage = message;
        mYes = yes;
        mLater = later;
        mNever = never;
    }

    /**
     * Yes opens the app's store page and never asks again; later starts the cooldown; never only
     * stops asking. Each then tells the callback.
     */
    public static void showRateDialog(final Activity activity)  {
        log("showRateDialog");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = prefs(activity).edit();
                // Positive means yes and neutral means later; anything else, including the
                // negative button, counts as never.
                if(DialogInterface.BUTTON_POSITIVE == which)  {
                    log("yes clicked");
                    editor.putBoolean(KEY_OPT_OUT, true).apply();
                    // If no app handles the market URI, startActivity throws
                    // ActivityNotFoundException and the callback is not reached.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    mCallback.onYesClicked();
                }
                else if(DialogInterface.BUTTON_NEUTRAL == which)  {
                    log("later clicked");
                    // Later leaves optOut unset, so the dialog can return once the cooldown has
                    // passed.
                    editor.putLong(KEY_LATER_TIME, System.currentTimeMillis()).apply();
                    mCallback.onLaterClicked();
                }
                else  {
                    log("never clicked");
                    editor.putBoolean(KEY_OPT_OUT, true).apply();
                    mCallback.onNeverClicked();
                }
            }
        };
        // Labels come from the most recent updateConfig call.
        new AlertDialog.Builder(activity)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(mYes, listener)
                .setNeutralButton(mLater, listener)
                .setNegativeButton(mNever, listener)
                .show();
    }

    /**
     * Clears the counts, the times and the yes/never choice; the install time starts again now.
     */
    public static void debugReset(Context context)  {
        log("debugReset");
        // The editor performs clear before its puts, so the new install time survives the wipe.
        prefs(context).edit().clear().putLong(KEY_INSTALL_TIME, System.currentTimeMillis()).apply();
    }

    private static void increment(Context context, String key)  {
        SharedPreferences prefs = prefs(context);
        // A missing key counts from 0, so the first call stores 1.
        int count = prefs.getInt(key, 0) + 1;
        prefs.edit().putInt(key, count).apply();
        log(key + "=" + count);
    }

    /** Whole days since the time stored under key. */
    private static long days(String key)  {
        // Integer division truncates, so 36 hours gives 1. A missing key reads 0 and yields days
        // since the epoch.
        return (System.currentTimeMillis() - mPrefs.getLong(key, 0)) / DAY_MILLIS;
    }

    private static SharedPreferences prefs(Context context)  {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg)  {
        // RateHelper.log forwards to its callback, which RateHelper.init sets before calling init
        // here.
        if(mDebugLevel > 0)  {
            RateHelper.getInstance().log("RateThisApp: " + msg);
        }
    }
}
