// Stand-in for Google Mobile Ads (no ad network here): a request for an ad, which never fills.
package com.google.android.gms.ads;

public class AdRequest {
    /** The network had no ad to give. */
    static final int NO_FILL = 3;

    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
