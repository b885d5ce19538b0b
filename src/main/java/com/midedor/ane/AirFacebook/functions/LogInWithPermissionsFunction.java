/*
 * Extension function that starts the login activity with the requested permissions. It converts
 * the first argument into a string list, logs it, and stores it as a String array extra keyed by
 * the activity's extra prefix plus ".permissions". It then launches the activity from the
 * extension's current activity and returns null at once, before login completes.
 */
package com.midedor.ane.AirFacebook.functions;

import android.content.Intent;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirFacebook.AirFacebookExtension;
import com.midedor.ane.AirFacebook.LoginActivity;

import java.util.List;

public class LogInWithPermissionsFunction extends BaseFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        super.call(context, args);

        List<String> permissions = getListOfStringFromFREArray((FREArray) args[0]);

        AirFacebookExtension.log("LogInWithPermissionsFunction permissions:" + permissions.toString());

        Intent intent = new Intent(context.getActivity().getApplicationContext(), LoginActivity.class);

        // The list is stored as a String[] extra, so the receiving activity must read it back as a
        // string array under this same key.
        intent.putExtra(LoginActivity.extraPrefix + ".permissions", permissions.toArray(new String[permissions.size()]));

        context.getActivity().startActivity(intent);

        return null;
    }
}
