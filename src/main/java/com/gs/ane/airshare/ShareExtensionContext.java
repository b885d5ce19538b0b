/*
 * Extension context that exposes the share and init functions to the runtime and relays Android
 * activity results to the AirShareHelper singleton. It registers itself with the activity wrapper
 * on construction and unregisters on dispose, so results stop arriving once the context is
 * released.
 */
package com.gs.ane.airshare;

import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.IANEShareActivityResultCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.airshare.functions.InitFunction;
import com.gs.ane.airshare.functions.ShareFunction;
import com.gs.ane.airshare.helper.AirShareHelper;
import com.gs.ane.airshare.utils.AIR;

import java.util.HashMap;
import java.util.Map;

public class ShareExtensionContext extends FREContext implements IANEShareActivityResultCallback {

    private AndroidActivityWrapper aaw;

    public ShareExtensionContext() {

        this.aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        // Registering here means activity results the wrapper dispatches reach onActivityResult
        // below.
        this.aaw.addActivityResultListener(this);
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put("share", new ShareFunction());
        functionMap.put("init", new InitFunction());

        return functionMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AirShareHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void dispose() {
        AIR.getInstance().setContext(null);

        // The null check and reset make a second dispose call a no-op instead of a second removal.
        if( this.aaw != null) {
            this.aaw.removeActivityResultListener(this);
            this.aaw = null;
        }
    }
}
