// Stand-in for Google Mobile Ads (no ad network here): a request for an ad, which never fills.
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {
    /** The network had no ad to give. */
    static final int NO_FILL = 3;

    /** Answers the request as the network would here: no fill. */
    void noFill(String ad, AdListener listener) {
        Log.d("Ads", ad + ": no ad network, no fill");
        if (listener != null) {
            listener.onAdFailedToLoad(NO_FILL);
        }
    }

    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
