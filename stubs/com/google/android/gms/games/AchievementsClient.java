// Stand-in for Google Play Games' achievements client (play-services-games, not served here): keeps
// the ids the player unlocked; the achievements screen is an Intent.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    private final SharedPreferences store;
    private final String playerId;

    AchievementsClient(SharedPreferences store, String playerId) {
        this.store = store;
        this.playerId = playerId;
    }

    public void unlock(String id) {
        store.edit().putBoolean(playerId + "/achievement/" + id, true).apply();
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }
}
