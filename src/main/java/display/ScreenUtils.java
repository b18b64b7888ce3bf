package display;

import android.content.Context;

import app.callbacks.DimenUtils;

/** Screen measures for the note editor's views. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** dp in pixels on the screen of context. */
    public static int dpToPx(Context context, float dp) {
        return DimenUtils.dpToPx(context, dp);
    }
}
