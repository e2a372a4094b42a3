// Stand-in for Google Mobile Ads (no ad network here): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.noFill("interstitial", listener);
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        Log.d("Ads", "interstitial asked for: not loaded");
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
