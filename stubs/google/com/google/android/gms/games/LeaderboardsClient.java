// Stand-in for Google Play Games (no games service here): each leaderboard keeps the best score
// submitted to it, in the app's preferences, and is shown by an intent that names it.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    private final SharedPreferences scores;

    LeaderboardsClient(Context context) {
        scores = context.getSharedPreferences("leaderboards", Context.MODE_PRIVATE);
    }

    /** Submits a score; the leaderboard keeps the best. */
    public void a(String leaderboardId, long score) {
        if (score > scores.getLong(leaderboardId, Long.MIN_VALUE)) {
            scores.edit().putLong(leaderboardId, score).apply();
        }
    }

    /** The intent that shows a leaderboard. */
    public Task<Intent> a(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
        intent.putExtra("leaderboard", leaderboardId);
        return new Task<Intent>(intent, null);
    }
}
