/*
 * Holds two process-wide timestamps, lastEventTime and lastActionTime, as static fields any code
 * can read or write.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppGlobals {

    public static long lastEventTime;

    public static long lastActionTime;

    static {
        new AtomicInteger(0);
        new Handler(Looper.getMainLooper());
    }
}
