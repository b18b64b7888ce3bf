/*
 * The static block sets DEFAULT_TYPE to 0, loads the shared LinearInterpolator and creates a
 * main-looper Handler.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {
    /**
     * A blank final assigned in the static block is not a compile-time constant, so reading it
     * runs this block.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        // reading the shared interpolator initialises its holder class
        LinearInterpolator interpolator = h7.a_2.a;
        new Handler(Looper.getMainLooper(), new MainHandlerCallback());
    }
}
