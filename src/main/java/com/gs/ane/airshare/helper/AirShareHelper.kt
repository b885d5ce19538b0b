/*
 * Shares plain text through the Android chooser and reports the outcome as an event. One lazily
 * built instance holds an AirShareCallback that init must set before shareText or onActivityResult
 * run, or the lateinit access throws. shareText starts the chooser for a result under
 * SHARE_REQUEST_CODE. The host must forward activity results to onActivityResult, which maps the
 * result code to ShareEvent.SHARE_COMPLETE or SHARE_CANCEL.
 */
package com.gs.ane.airshare.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gs.ane.airshare.events.ShareEvent

class AirShareHelper private constructor() {

    companion object {
        @JvmStatic
        val instance: AirShareHelper by lazy { AirShareHelper() }
        const val SHARE_REQUEST_CODE = 7489

        //region AIR INIT
        @JvmStatic
        fun isSupported(context: Context): Boolean {
            return true
        }
        //endregion
    }

    private lateinit var mCallback: AirShareCallback

    private fun getCallback(): AirShareCallback {
        return mCallback
    }

    //region Air methods
    fun init(callback: AirShareCallback) {
        // A second init keeps the first callback and only logs a warning through it.
        if(::mCallback.isInitialized) {
            log("WARNING: AirShareHelper already started")
            return
        }

        this.mCallback = callback
    }
    //endregion

    //region Utils
    private fun log(s: String) {
        mCallback.log(s)
    }
    //endregion

    fun shareText(s: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, s)
        intent.type = "text/plain"
        val shareIntent = Intent.createChooser(intent, "Share")
        getCallback().getActivity().startActivityForResult(shareIntent, SHARE_REQUEST_CODE)
    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SHARE_REQUEST_CODE) {
            return
        }

        // Any result code other than RESULT_OK, such as RESULT_CANCELED, counts as a cancel.
        getCallback().dispatchEvent(if (resultCode == Activity.RESULT_OK) ShareEvent.SHARE_COMPLETE else ShareEvent.SHARE_CANCEL, "")
    }
}
