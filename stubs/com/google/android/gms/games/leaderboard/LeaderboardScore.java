// Stand-in for Google Play Games' leaderboard score (play-services-games, not served here).
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRawScore();

    long getRank();
}
