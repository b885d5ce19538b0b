/*
 * What BillingHelper needs from its host: an activity to bind checkout to, an event sink and a log
 * sink.
 */
package com.gs.ane.billing.helper;

import android.app.Activity;

public interface BillingCallback
{
	public Activity getActivity();
	public void dispatchEvent(String code, String data);
	public void log(String data);
}
