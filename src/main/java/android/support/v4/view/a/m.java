/*
 * Static helpers that cast an opaque object to AccessibilityRecord and set its scroll offsets,
 * index range, item count or scrollability on it; each one throws ClassCastException when given
 * any other kind of object.
 */
package android.support.v4.view.a;

import android.view.accessibility.AccessibilityRecord;

/** The AccessibilityRecord setters of API 14, for {@link l}. */
class m {
    public static void a(Object obj, int i) {
        ((AccessibilityRecord) obj).setFromIndex(i);
    }

    public static void a(Object obj, boolean z) {
        ((AccessibilityRecord) obj).setScrollable(z);
    }

    public static void b(Object obj, int i) {
        ((AccessibilityRecord) obj).setItemCount(i);
    }

    public static void c(Object obj, int i) {
        ((AccessibilityRecord) obj).setScrollX(i);
    }

    public static void d(Object obj, int i) {
        ((AccessibilityRecord) obj).setScrollY(i);
    }

    public static void e(Object obj, int i) {
        ((AccessibilityRecord) obj).setToIndex(i);
    }
}
