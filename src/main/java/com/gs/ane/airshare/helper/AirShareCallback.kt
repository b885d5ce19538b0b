/*
 * Host hooks the share helper uses: current activity, logging and named events.
 */
package com.gs.ane.airshare.helper

import android.app.Activity

interface AirShareCallback {
    fun getActivity(): Activity
    fun log(s: String)
    fun dispatchEvent(eventName: String, message: String)
}
