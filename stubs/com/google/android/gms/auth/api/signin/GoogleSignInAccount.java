// Stand-in for Google Sign-In's account (play-services-auth, not served here): the id, display name
// and photo URI (null where the account has none) of a signed-in account; zzaap() gives it as JSON.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String photoUrl;

    GoogleSignInAccount(String id, String displayName, String photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public String zzaap() {
        try {
            return new JSONObject().put("id", id).put("displayName", displayName).putOpt("photoUrl", photoUrl).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
