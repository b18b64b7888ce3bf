/*
 * Static helpers in which many methods are aliases of one another. The dimension helpers scale dp
 * by the display density and round with Math.round. The logging helpers derive a Logcat tag from
 * the caller, its class or a string, and then call android.util.Log. The page and share helpers
 * build intents and add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Nothing keeps
 * state between calls.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.norrenex.app.base.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Shared helpers: dp to px conversion and rounding, logging tagged with the caller's class,
 * opening a web page in the app's WebActivity and sharing plain text.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    // ---- dimensions ----

    public static float dp(Context context, float dp) {
        // Multiplies dp by the display density of the context's resources and leaves the result
        // unrounded; for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp(View view, float dp) {
        return dp(view.getContext(), dp);
    }

    /**
     * Gives the same result as dp(View, float); both go through the view's context.
     */
    public static float dimenDp(View view, float dp) {
        return dp(view.getContext(), dp);
    }

    public static float dimenDp(View view, int dp) {
        return dp(view.getContext(), (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Math.round rounds halves up; for example, 3 dp at density 1.5 is 4.5 px, which becomes
        // 5.
        return Math.round(dp(context, dp));
    }

    public static int dpToPx(View view, float dp) {
        return Math.round(dp(view.getContext(), dp));
    }

    /** Rounds an already converted pixel value. */
    public static int dpToPx(float px) {
        return Math.round(px);
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int round(double value) {
        // Math.round(double) returns a long, and the cast narrows it to int, so results beyond the
        // int range do not keep their value.
        return (int) Math.round(value);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    public static int toInt(float value) {
        return Math.round(value);
    }

    public static int toInt(double value) {
        return (int) Math.round(value);
    }

    public static int toPixels(float value) {
        return Math.round(value);
    }

    public static int toPeekHeight(float px) {
        return Math.round(px);
    }

    public static int adjustOffset(float offset) {
        return Math.round(offset);
    }

    public static String formatDecimal(float value) {
        // Formats to one decimal place with the default locale's separator; for example, 3.14159
        // gives 3.1, or 3,1 in a locale that writes a decimal comma.
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    // ---- lists ----

    public static List copyList(List list) {
        // Returns a new ArrayList with the same elements, so the caller can change it without
        // touching the input. A null list throws NullPointerException.
        return new ArrayList(list);
    }

    public static List toItems(List list) {
        return new ArrayList(list);
    }

    public static Executor directExecutor() {
        // Runs each task at once, on the thread that submits it, before execute returns.
        return Runnable::run;
    }

    // ---- logging, tagged with the caller's class ----

    private static String tag(Object owner) {
        // The tag rules are: null gives App, a String is used as the tag itself, a Class is named
        // by its own name, and any other object is named by its runtime class.
        if (owner == null) {
            return "App";
        }
        if (owner instanceof String) {
            return (String) owner;
        }
        Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        String name = cls.getSimpleName();
        // Anonymous classes have an empty simple name, so they fall back to the full binary name,
        // such as Outer$1.
        return name.isEmpty() ? cls.getName() : name;
    }

    public static void log(Object owner, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag(owner), String.valueOf(message));
    }

    public static void logDebug(Object owner, String message) {
        Log.d(tag(owner), String.valueOf(message));
    }

    public static void debugLog(Object owner, String message) {
        Log.d(tag(owner), String.valueOf(message));
    }

    public static void logMessage(Object owner, String message) {
        Log.d(tag(owner), String.valueOf(message));
    }

    /** Debug log, as called from Kotlin helper objects. */
    public static void D(Object owner, String message) {
        logDebug(owner, message);
    }

    public static void info(Object owner, String message) {
        Log.i(tag(owner), String.valueOf(message));
    }

    public static void logInfo(Object owner, String message) {
        Log.i(tag(owner), String.valueOf(message));
    }

    public static void logEvent(Object owner, String event) {
        Log.i(tag(owner), "event: " + event);
    }

    public static void trackEvent(Object owner, String event) {
        Log.i(tag(owner), "event: " + event);
    }

    public static void report(Object owner, String message) {
        Log.w(tag(owner), String.valueOf(message));
    }

    public static void logWarning(Object owner, String message) {
        Log.w(tag(owner), String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        // Unlike the other log helpers, this one passes the tag through as given instead of
        // deriving it with tag().
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logError(Object owner, String message) {
        Log.e(tag(owner), String.valueOf(message));
    }

    public static void logError(Object owner, Throwable error, String message) {
        // Log.e appends the throwable's stack trace after the message.
        Log.e(tag(owner), String.valueOf(message), error);
    }

    public static void logException(Object owner, Throwable error, String message) {
        Log.e(tag(owner), String.valueOf(message), error);
    }

    public static void handleError(Object owner, Throwable error, String message) {
        Log.e(tag(owner), String.valueOf(message), error);
    }

    /** Error log, as called from Kotlin helper objects. */
    public static void B(Object owner, Throwable error, String message) {
        logError(owner, error, message);
    }

    // ---- pages and sharing ----

    /** Opens the url in the app's own web page screen under the given title. */
    public static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This call is not wrapped in a try, unlike the one in shareText, so a failure to start
        // propagates to the caller.
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    /** Offers the text to other apps through the system share sheet. */
    public static void shareText(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, not the send intent, is the one that gets started, so the new-task flag
        // below goes on it.
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            logError(DimenUtils.class, e, "share failed");
        }
    }
}
