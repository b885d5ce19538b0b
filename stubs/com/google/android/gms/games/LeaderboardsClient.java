// Stand-in for Google Play Games' leaderboards client (play-services-games, not served here): keeps
// the player's best score per leaderboard (one score for every time span and collection) and gives
// it back with rank 1; the leaderboard screen is an Intent.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final SharedPreferences store;
    private final String playerId;

    LeaderboardsClient(SharedPreferences store, String playerId) {
        this.store = store;
        this.playerId = playerId;
    }

    public void submitScore(String leaderboardId, long score) {
        String key = playerId + "/score/" + leaderboardId;
        if (!store.contains(key) || store.getLong(key, 0) < score) {
            store.edit().putLong(key, score).apply();
        }
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int span,
            int leaderboardCollection) {
        String key = playerId + "/score/" + leaderboardId;
        LeaderboardScore score = null;
        if (store.contains(key)) {
            final long rawScore = store.getLong(key, 0);
            score = new LeaderboardScore() {
                public long getRawScore() {
                    return rawScore;
                }

                public long getRank() {
                    return 1;
                }
            };
        }
        return Tasks.forResult(new AnnotatedData<LeaderboardScore>(score));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("leaderboardId", leaderboardId));
    }
}
