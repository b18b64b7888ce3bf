/*
 * Touch listener that consumes every event.
 */
package app.ui.handler;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    public final int kind;

    public NoopTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches return true, so the view's own onTouchEvent, and with it click handling,
        // never sees the touch.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
