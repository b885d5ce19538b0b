/*
 * Host hooks: the current activity, logging and event dispatch by name.
 */
package com.gs.ane.vk.helper

import android.app.Activity

interface AirVKCallback {
    fun getActivity(): Activity
    fun log(s: String)
    fun dispatchEvent(eventName: String, message: String)
}
