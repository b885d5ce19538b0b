// Stand-in for Google Play Games' leaderboard variant (play-services-games, not served here): the time
// span and collection a score is loaded for.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
    int TIME_SPAN_WEEKLY = 1;
    int COLLECTION_PUBLIC = 0;
}
