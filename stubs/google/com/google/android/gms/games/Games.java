// Stand-in for Google Play Games (no games service here): hands out the signed-in player's leaderboards.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
    public static LeaderboardsClient a(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity);
    }
}
