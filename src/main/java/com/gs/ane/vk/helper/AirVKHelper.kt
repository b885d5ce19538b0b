/*
 * Wraps the VK Android SDK as one shared helper that reports every outcome as an event through an
 * AirVKCallback. init must run first: it stores the callback, builds the SDK config with
 * preference-backed token storage and a language taken from the system locale, registers a
 * token-expiry handler, and reports the current token. Login runs in AirVKLoginActivity, which
 * reports back through onLogin, onLoginFailed or onLoginBackPressed. Query methods check the login
 * state, run a VKRequest, and dispatch the JSON or error text under the caller's callbackID.
 */
package com.gs.ane.vk.helper

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.gs.ane.vk.AirVKLoginActivity
import com.gs.ane.vk.events.AIRVKEvent
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import com.vk.api.sdk.VKTokenExpiredHandler
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONArray
import org.json.JSONObject

class AirVKHelper private constructor() {
	companion object {
		const val TAG = "VKANE"
		// Named apart from getInstance(): a delegated "instance" gets a getter of that same JVM name.
		private val sInstance by lazy { AirVKHelper() }

		@JvmStatic
		fun getInstance() = sInstance

		@JvmStatic
		fun isSupported(context: Context?): Boolean {
			return true
		}
	}

	/**
	 * Both lateinit fields are set only by init; any method that reads them before init throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mStorage: VKPreferencesKeyValueStorage
	private lateinit var mCallback: AirVKCallback
	val callback get() = mCallback

	/**
	 * Sends "{}", the same payload init sends when logged out, so listeners treat expiry as having
	 * no token.
	 */
	private val tokenTracker = object : VKTokenExpiredHandler {
		override fun onTokenExpired() {
			mCallback.dispatchEvent(AIRVKEvent.VK_TOKEN_UPDATE, "{}")
		}
	}

	fun init(callback: AirVKCallback, appId: Int) {
		// A repeat call only logs, and the callback, storage and SDK config from the first call
		// stay in place.
		if (this::mCallback.isInitialized) {
			log("WARNING: VKANE already started")
		} else {
			mCallback = callback

			val ctx = mCallback.getActivity().applicationContext
			mStorage = VKPreferencesKeyValueStorage(ctx, "com.vkontakte.android_pref_name")

			// Set the API configuration
			val lang = getSystemLang()
			log("SetConfig: appId=$appId, lang=$lang")
			
			// Create config and set the token storage and the app ID
			val config = VKApiConfig(ctx).builder(ctx)
				.setAppId(appId)
				.setCustomValueStorage(mStorage)
				.setLangProvider { lang }
				.build()
			
			VK.setConfig(config)

			// Add a handler for when the token expires
			VK.addTokenExpiredHandler(tokenTracker)

			// Report the current token state
			if (VK.isLoggedIn()) {
				mCallback.dispatchEvent(AIRVKEvent.VK_TOKEN_UPDATE, getToken())
			} else {
				mCallback.dispatchEvent(AIRVKEvent.VK_TOKEN_UPDATE, "{}")
			}
		}
	}

	private fun getSystemLang(): String {
		var lang = "en"
		val activeLangs = listOf("ru", "en", "ua", "es", "fi", "de", "it")
		
		// Examples: system language "uk" becomes "ua", "de" passes through, "pt" is not in
		// activeLangs so "en" stays, and a missing locale falls back to "en".
		Resources.getSystem()?.let { res ->
			val rawLang = ConfigurationCompat.getLocales(res.configuration)[0]?.language ?: "en"
			if(rawLang == "uk") {
				lang = "ua"
			} else if(activeLangs.contains(rawLang)) {
				lang = rawLang
			}
		}
		
		return lang
	}

	fun log(msg: String) {
		mCallback.log(msg)
	}

	fun isLoggedIn() = VK.isLoggedIn()

	fun login(permissions: List<String>) {
		val ctx = mCallback.getActivity().applicationContext
		val intent = Intent(ctx, AirVKLoginActivity::class.java)
		// The permissions go in as a String array extra under the activity's extraPrefix plus
		// ".permissions".
		intent.putExtra("${AirVKLoginActivity.extraPrefix}.permissions", permissions.toTypedArray())
		mCallback.getActivity().startActivity(intent)
	}

	fun onLogin() {
		mCallback.dispatchEvent(AIRVKEvent.VK_AUTH_SUCCESS, getToken())
	}
	fun onLoginFailed(err: VKAuthException) {
		// The check ignores case, so any message containing "canceled" counts as a cancel; a null
		// message makes the comparison false and is reported as an error.
		if(err.message?.contains("canceled", true) == true) {
			mCallback.dispatchEvent(AIRVKEvent.VK_AUTH_CANCELED, "user denied")
		} else {
			mCallback.dispatchEvent(AIRVKEvent.VK_AUTH_ERROR, err.toString())
		}
	}
	fun onLoginBackPressed() {
		mCallback.dispatchEvent(AIRVKEvent.VK_AUTH_CANCELED, "")
	}

	fun logout() {
		if(!isLoggedIn()) return
		VK.logout()
	}

	fun getMe(callbackID: String) {
		mCallback.log("getMe")
		if(!isLoggedIn()) {
			// Failed preconditions use callbackID plus ":ERROR", while request results and request
			// failures both arrive on the plain callbackID.
			mCallback.dispatchEvent("$callbackID:ERROR", "not authenticated")
			return
		}
		if(getPlayerId() == null) {
			mCallback.dispatchEvent("$callbackID:ERROR", "uid is null")
			return
		}
		VK.execute(
			VKRequest<JSONObject>("users.get", getAPIVersion())
				.addParam("fields", "photo"),
			object : VKApiCallback<JSONObject> {
				override fun success(result: JSONObject) {
					mCallback.dispatchEvent(callbackID, result.toString())
				}
				override fun fail(error: Exception) {
					mCallback.dispatchEvent(callbackID, error.toString())
				}
			}
		)
	}

	fun getFriends(callbackID: String) {
		mCallback.log("getFriends")
		if(!isLoggedIn()) {
			mCallback.dispatchEvent("$callbackID:ERROR", "not authenticated")
			return
		}
		if(getPlayerId() == null) {
			mCallback.dispatchEvent("$callbackID:ERROR", "uid is null")
			return
		}
		VK.execute(
			VKRequest<JSONObject>("friends.getAppUsers", getAPIVersion()),
			object : VKApiCallback<JSONObject> {
				override fun success(result: JSONObject) {
					mCallback.dispatchEvent(callbackID, result.toString())
					// The listener gets two events on the same callbackID: the raw id list, then
					// the profiles or the error text from getProfiles.
					getProfiles(callbackID, result.get("response"))
				}
				override fun fail(error: Exception) {
					mCallback.dispatchEvent(callbackID, error.toString())
				}
			}
		)
	}

	private fun getProfiles(callbackID: String, uid: Any) {
		mCallback.log("getProfiles")
		// Assumes "response" holds a JSONArray of numeric ids; any other type makes the cast throw
		// inside the success callback.
		val array = uid as JSONArray
		val length = array.length()
		val ls = LongArray(length)
		for (i in 0 until length) {
			ls[i] = array.getLong(i)
		}
		// For example, ids [12, 34] become "12,34"; an empty array gives an empty user_ids value.
		val ids = ls.joinToString(",")

		mCallback.log("=8<=====")
		mCallback.log(ids)
		mCallback.log("=>8=====")

		VK.execute(
			VKRequest<JSONObject>("users.get", getAPIVersion())
				.addParam("fields", "photo")
				.addParam("user_ids", ids),
			object : VKApiCallback<JSONObject> {
				override fun success(result: JSONObject) {
					mCallback.dispatchEvent(callbackID, result.toString())
				}
				override fun fail(error: Exception) {
					mCallback.dispatchEvent(callbackID, error.toString())
				}
			}
		)
	}

	fun getAPIVersion(): String {
        return "5.131"
    }

	fun getPlayerId(): String? {
		if(!isLoggedIn()) return null
		return VK.getUserId().toString()
	}

	fun getToken(): String {
		if(!isLoggedIn()) return "{}"
		// Reads the token from mStorage, the same storage init gave the SDK config, and serializes
		// it with VKAccessTokenUtils.
		val token = VKAccessToken.restore(mStorage)
		return VKAccessTokenUtils.toJSON(token)
	}

	fun onDestroy() {
	}

}
