// Stand-in for Google Mobile Ads (no ad network here): a banner view that never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner: no ad network, no fill");
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.NO_FILL);
        }
    }
}
