// Stand-in for Google Play Games' player (play-services-games, not served here): the player of a
// signed-in account, with the account's id, display name and photo as icon.
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Player {
    private final GoogleSignInAccount account;

    Player(GoogleSignInAccount account) {
        this.account = account;
    }

    public String getPlayerId() {
        return account.getId();
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public boolean hasIconImage() {
        return account.getPhotoUrl() != null;
    }

    public Uri getIconImageUri() {
        return account.getPhotoUrl();
    }
}
