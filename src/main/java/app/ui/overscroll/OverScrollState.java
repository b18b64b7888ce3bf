/*
 * Plain holder: context, threshold and listener are fixed at construction, and progress and
 * released are the only mutable fields, starting at 0 and false.
 */
package app.ui.overscroll;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class OverScrollState {
    public final Context context;
    public float progress;
    public boolean released;
    public final float threshold;
    public final Function1 listener;

    public OverScrollState(Context context, float f, Function1 listener) {
        this.context = context;
        this.threshold = f;
        this.listener = listener;
    }
}
