// Stand-in for Google Sign-In (no Google account exists here): the account a sign-in result carried.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }
}
