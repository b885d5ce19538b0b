// Stand-in for Google Sign-In (play-services-auth, not served here). The sign-in screen's result
// Intent carries the chosen account as the extras "id", "displayName" and, where it has a photo,
// "photoUrl"; the account that signs in is kept in the app's SharedPreferences for silentSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The store of the app that made the last client, which started the sign-in screen. */
    private static SharedPreferences store;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        store = context.getSharedPreferences("GoogleSignIn", Context.MODE_PRIVATE);
        return new GoogleSignInClient(store);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        if (id == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        store.edit().putString("id", id).putString("displayName", data.getStringExtra("displayName"))
                .putString("photoUrl", data.getStringExtra("photoUrl")).apply();
        return GoogleSignInClient.account(store);
    }
}
