// Stand-in for Google Mobile Ads (no ad network here): the ad events that AndroidLauncher listens to.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad was left. */
    public void b() {
    }

    /** An ad was loaded. */
    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
