/*
 * Gives a list item press feedback and click handling for one adapter position, captured at
 * construction.
 */
package app.reader.theme;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PressScaleTouchListener implements View.OnTouchListener {
    public final MultiTypeAdapter owner;
    public final int position;

    public PressScaleTouchListener(MultiTypeAdapter multiTypeAdapter, int position) {
        this.owner = multiTypeAdapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // ACTION_DOWN shrinks the view to 95% over 100 ms, and ACTION_UP or ACTION_CANCEL scales
        // it back.
        if (action == 0) {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
        } else if (action == 1 || action == 3) {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
        }
        // Only ACTION_UP reports a click, so a cancelled gesture restores the size without calling
        // onItemClick.
        if (motionEvent.getAction() == 1) {
            ((Function1) this.owner.onItemClick).invoke(this.position);
        }
        // Returning true consumes every event, so the view's own click handling does not run.
        return true;
    }
}
