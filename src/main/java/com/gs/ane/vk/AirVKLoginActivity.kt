/*
 * Runs a VK login in a short-lived activity and reports the outcome to the AirVKHelper singleton.
 * onCreate registers the login launcher first. It then reads scope names from a string-array extra
 * keyed by extraPrefix plus ".permissions" and maps each to a VKScope. It launches the login only
 * on a fresh start. Success, failure and the back button each notify the helper and finish the
 * activity.
 */
package com.gs.ane.vk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.gs.ane.vk.helper.AirVKHelper
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

class AirVKLoginActivity : ComponentActivity() {

    private lateinit var authLauncher: ActivityResultLauncher<Collection<VKScope>>

    companion object {
        const val extraPrefix = "com.gs.ane.vk.AirVKLoginActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate, before the activity starts, is required by the activity result
        // API.
        authLauncher = VK.login(this) {
            if (it is VKAuthenticationResult.Success) {
                AirVKHelper.getInstance().onLogin()
                finish()
            }
            else if (it is VKAuthenticationResult.Failed) {
                AirVKHelper.getInstance().onLoginFailed(it.exception)
                finish()
            }
        }

        val bExtras = this.intent.extras ?: throw Exception("no extras")
        val permsStringArray = bExtras.getStringArray("$extraPrefix.permissions") ?: throw Exception("no perms")

        val perms : ArrayList<VKScope> = ArrayList()
        for (perm in permsStringArray) {
            // valueOf throws for any string that is not exactly a VKScope constant name.
            perms.add(VKScope.valueOf(perm))
        }

        // A recreated activity awaits the result of the login it already launched.
        if (savedInstanceState == null) authLauncher.launch(perms)
    }

    override fun onDestroy() {
        super.onDestroy()
        authLauncher.unregister()
    }

    override fun onBackPressed() {
        AirVKHelper.getInstance().onLoginBackPressed()
        finish()
    }
}
