package app.callbacks;

import android.content.Context;
import android.util.Log;

/**
 * Reports a failure that a deferred UI callback raised: the callback's error is logged under the
 * tag of the screen it ran for, and the screen carries on.
 */
public final class EntrySource {
    private EntrySource() {
    }

    public static void reportError(Context context, Throwable error, String tag) {
        Log.e(tag, "A deferred callback failed on " + context.getClass().getName(), error);
    }
}
