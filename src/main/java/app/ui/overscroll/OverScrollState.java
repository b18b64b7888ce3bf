package app.ui.overscroll;

import android.content.Context;

import dh.l_2;

/**
 * Only context, threshold and listener are fixed at construction. progress and released start at 0
 * and false.
 */
public final class OverScrollState {
    public final Context context;
    public float progress;
    public boolean released;
    public final float threshold;
    public final l_2 listener;

    public OverScrollState(Context context, float f, l_2 listener) {
        this.context = context;
        this.threshold = f;
        this.listener = listener;
    }
}
