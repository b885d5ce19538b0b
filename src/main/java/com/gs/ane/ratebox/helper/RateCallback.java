/*
 * What the rating helper needs from the host: logging, the current activity, and event dispatch.
 */
package com.gs.ane.ratebox.helper;

import android.app.Activity;

public interface RateCallback {

	void log(String msg);
	
	Activity getActivity();

	void dispatchEvent(String eventName, String eventJSON);
}
