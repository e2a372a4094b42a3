// Stand-in for Google Sign-In (no Google account exists here): the account that a sign-in result
// carries (the extra AccountManager.KEY_ACCOUNT_NAME) is remembered in the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static Context context;

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context c) {
        String name = prefs(c).getString("account", null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return new Task<GoogleSignInAccount>(null, new b_2("Sign in cancelled"));
        }
        // Play services keeps the signed-in account itself; this stub stores only the name, in the
        // preferences of the context saved by the last getClient call.
        prefs(context).edit().putString("account", name).apply();
        return new Task<GoogleSignInAccount>(new GoogleSignInAccount(name), null);
    }
}
