// Stand-in for Google Analytics (no analytics service here): builds hits as plain maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /** A screen view hit. */
    public static class d_2 {
        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("type", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final String category;
        private final String action;

        public EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<String, String>();
            // Real Analytics hit maps use parameter keys such as "&t", "&ec" and "&ea"; the plain
            // keys in this stub differ.
            hit.put("type", "event");
            hit.put("category", category);
            hit.put("action", action);
            return hit;
        }
    }
}
