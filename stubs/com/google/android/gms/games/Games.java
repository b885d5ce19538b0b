// Stand-in for Google Play Games (play-services-games, not served here): the clients of the signed-in
// account. The stand-in game service keeps its data in the app's SharedPreferences.
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("Games", Context.MODE_PRIVATE);
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(store(context), account.getId());
    }

    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(store(context), account.getId());
    }
}
