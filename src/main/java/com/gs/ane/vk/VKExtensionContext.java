/*
 * Context for the VK extension that exposes its native functions by name and listens for activity
 * results from the AIR activity wrapper for as long as it lives. Construction registers the
 * listener; dispose clears the AIR singleton's context and unregisters the listener.
 */
package com.gs.ane.vk;

import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.IAIRVKActivityResultCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.vk.functions.ApplicationOpenURLFunction;
import com.gs.ane.vk.functions.AuthFunction;
import com.gs.ane.vk.functions.GetSDKVersion;
import com.gs.ane.vk.functions.InitFunction;
import com.gs.ane.vk.functions.IsLoggedInFunction;
import com.gs.ane.vk.functions.LogoutFunction;
import com.gs.ane.vk.functions.RequestFunction;
import com.gs.ane.vk.functions.ShareFunction;
import com.gs.ane.vk.utils.AIR;

import java.util.HashMap;
import java.util.Map;

public class VKExtensionContext extends FREContext implements IAIRVKActivityResultCallback {


    private AndroidActivityWrapper aaw = null;

    public VKExtensionContext() {
        aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        aaw.addActivityResultListener(this);
    }

    @Override
    public void dispose() {
        AIR.getInstance().setContext(null);
        // The null check and reset make a second dispose call leave the wrapper untouched.
        if (aaw != null) {
            aaw.removeActivityResultListener(this);
            aaw = null;
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Keys are the names callers use to invoke each function; a new map and new function
        // objects are built on each call.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put("init", new InitFunction());
        functionMap.put("auth", new AuthFunction());
        functionMap.put("isLoggedIn", new IsLoggedInFunction());
        functionMap.put("logout", new LogoutFunction());
        functionMap.put("request", new RequestFunction());
        functionMap.put("share", new ShareFunction());
        functionMap.put("applicationOpenURL", new ApplicationOpenURLFunction());
        functionMap.put("sdkVersion", new GetSDKVersion());

        return functionMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
