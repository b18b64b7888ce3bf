/*
 * Wraps one object in value. obtainCollectionInfo fills it with a platform CollectionInfo; the int
 * constructor fills it with a fresh Object that HandlerCallback later locks on.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollection {
    public static AccessibilityCollection instance;
    public final Object value;

    public AccessibilityCollection(Object obj) {
        this.value = obj;
    }

    public static AccessibilityCollection obtainCollectionInfo(int i, int i2, int i3) {
        // The third argument marks the collection as not hierarchical; i and i2 are the row and
        // column counts and i3 the selection mode.
        return new AccessibilityCollection(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3));
    }

    public AccessibilityCollection(int i) {
        switch (i) {
            case 3:
                this.value = new Object();
                return;
            default:
                this.value = new Object();
                // For any code other than 3, a main-looper Handler is made with a callback
                // pointing back at this instance; the Handler itself is not stored.
                new Handler(Looper.getMainLooper(), new HandlerCallback(this));
                return;
        }
    }
}
