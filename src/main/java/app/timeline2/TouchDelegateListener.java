/*
 * Forwards touch events to an ActionHandler. The view and event are passed to delegate.invoke, and
 * its result is unboxed as the consumed flag. Both branches forward in the same way, so the mode
 * does not change behaviour.
 */
package app.timeline2;

import android.view.MotionEvent;
import android.view.View;

import app.base.ActionHandler;

public final class TouchDelegateListener
implements View.OnTouchListener {
    public final int mode;
    public final ActionHandler delegate;

    public TouchDelegateListener(ActionHandler actionHandler, int mode) {
        this.mode = mode;
        this.delegate = actionHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        ActionHandler delegate = this.delegate;
        switch (mode) {
            default: {
                // The delegate must return a Boolean; a null result throws on unboxing, and any
                // other type throws ClassCastException.
                return (Boolean) delegate.invoke(view, motionEvent);
            }
            // Mode 0 has no body and falls out of the switch to the identical forwarding call
            // below.
            case 0:
        }
        return (Boolean) delegate.invoke(view, motionEvent);
    }
}
