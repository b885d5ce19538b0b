/*
 * Interface the host implements to supply the activity, receive events and take log messages.
 */
package com.gs.ane.vk.helper;

import android.app.Activity;

public interface VKCallback {
    Activity getActivity();
    void dispatchEvent(String code, String level);
    void log(String message);
}
