package android.support.v4.view.a;

import android.view.accessibility.AccessibilityRecord;

/** The AccessibilityRecord setters of API 15, for {@link l}. */
class n {
    public static void a(Object obj, int i) {
        ((AccessibilityRecord) obj).setMaxScrollX(i);
    }

    public static void b(Object obj, int i) {
        ((AccessibilityRecord) obj).setMaxScrollY(i);
    }
}
