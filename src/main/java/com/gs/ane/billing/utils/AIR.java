/*
 * Keeps one lazily created shared instance holding the current billing extension context and a
 * logging switch, and sends log messages, activity lookups and status events through them. A
 * context must be set before getActivity or dispatchEvent, since both call methods on it directly.
 */
package com.gs.ane.billing.utils;

import android.app.Activity;
import android.util.Log;

import com.gs.ane.billing.BillingExtensionContext;
import com.gs.ane.billing.helper.BillingCallback;
import com.gs.ane.billing.helper.BillingHelper;

public class AIR implements BillingCallback {

	private static AIR mInstance = null;
	private boolean mLogEnabled = false;
	private BillingExtensionContext mContext = null;

	private AIR() { }

	public static AIR getInstance() {
		if (mInstance == null) {
			mInstance = new AIR();
		}
		return mInstance;
	}

	public void log(String message) {
		if (mLogEnabled)
			Log.i(BillingHelper.TAG, message);
	}

	public Activity getActivity() {
		return mContext.getActivity();
	}

	public void dispatchEvent(String code, String data) {
		mContext.dispatchStatusEventAsync(code, data);
	}

	public BillingExtensionContext getContext() {
		return mContext;
	}

	public void setContext(BillingExtensionContext context) {
		mContext = context;
	}

	public void setLogEnabled(Boolean value) {
		mLogEnabled = value;
		// This message is printed only because mLogEnabled was set true on the line above.
		if (value)
			log("log enabled");
	}
}
