// Stand-in for Google Sign-In (no Google account exists here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** Sign-in for games. */
    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    public static class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
        }

        /**
         * Returns the given options object itself.
         */
        public GoogleSignInOptions c() {
            return options;
        }
    }
}
