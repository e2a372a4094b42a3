/*
 * Under Robolectric, sets every field of an AccessibilityRecord through an l wrapped around it,
 * then reads each one back from the record itself.
 */
package android.support.v4.view.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityRecordCompatTest {
    @Test
    public void eachSetterReachesTheRecord() {
        AccessibilityRecord record = AccessibilityRecord.obtain();
        l compat = new l(record);
        // Each call gets its own number from 11 to 17, so every assertion ties one getter to
        // exactly one call.
        compat.a(11);
        compat.a(true);
        compat.b(12);
        compat.c(13);
        compat.d(14);
        compat.e(15);
        compat.f(16);
        compat.g(17);

        assertEquals(11, record.getItemCount());
        assertTrue(record.isScrollable());
        assertEquals(12, record.getFromIndex());
        assertEquals(13, record.getToIndex());
        assertEquals(14, record.getScrollX());
        assertEquals(15, record.getScrollY());
        assertEquals(16, record.getMaxScrollX());
        assertEquals(17, record.getMaxScrollY());
    }
}
