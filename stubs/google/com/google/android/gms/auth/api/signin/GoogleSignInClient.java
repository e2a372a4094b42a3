// Stand-in for Google Sign-In (no Google account exists here): silent sign-in succeeds only once a
// sign-in result has carried an account; otherwise the sign-in screen has to be shown.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** The action of the sign-in screen's intent. */
    static final String SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The intent that shows the sign-in screen. */
    public Intent a() {
        return new Intent(SIGN_IN);
    }

    /** Signs in without a screen: works only for an account already signed in. */
    public Task<GoogleSignInAccount> b() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return new Task<GoogleSignInAccount>(null, new b_2("Sign in required"));
        }
        return new Task<GoogleSignInAccount>(account, null);
    }
}
