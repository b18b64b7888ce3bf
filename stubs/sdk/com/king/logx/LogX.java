// Stand-in for the LogX library, which no registry serves; what it does is in the class comment.
package com.king.logx;

import android.util.Log;

/**
 * Stand-in for the LogX logging library, which no registry serves (the app and the camera-scan
 * library log through it): writes to the Android log under the tag "LogX"; a message with
 * arguments is formatted as String.format does.
 */
public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }
}
