// Stand-in for Google Analytics (no analytics service here): keeps and logs each hit it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Every hit sent, in order. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;

    /** Sets the screen that the next hits belong to. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Stores and logs hits; nothing reaches Analytics.
     */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (screenName != null) {
            hit.put("screen", screenName);
        }
        hits.add(hit);
        Log.i("Tracker", hit.toString());
    }
}
