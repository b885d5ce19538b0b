// Stand-in for Google Sign-In's client (play-services-auth, not served here): the Intent of the
// sign-in screen, and silent sign-in with the account that last signed in through that screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final SharedPreferences store;

    GoogleSignInClient(SharedPreferences store) {
        this.store = store;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (!store.contains("id")) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return account(store);
    }

    static Task<GoogleSignInAccount> account(SharedPreferences store) {
        return Tasks.forResult(new GoogleSignInAccount(store.getString("id", null),
                store.getString("displayName", null), store.getString("photoUrl", null)));
    }
}
