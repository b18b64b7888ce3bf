// The kind of TouchListener that nothing in the project creates and whose class the tree does not hold, kept apart as it
// stood: a double-tap gate (kind 2, gesture.TapGate). The class in TouchListener.java keeps the kinds that the views create;
// this class stays out of the build.
package app.reader.unusedkinds;

import gesture.TapGate;

public final class TouchListenerUnusedKinds implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerUnusedKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
        case 2:
            TapGate tapGate = (TapGate) target;
            if (motionEvent.getAction() == 1) {
                long elapsed = System.currentTimeMillis() - tapGate.lastTapTime;
                // armed is cleared before fire when the last tap was over 300 ms ago or the clock
                // went backwards. So fire sees armed true only for a second tap inside the window:
                // taps at 1000 and 1200 do, 1000 and 1500 do not.
                if (elapsed < 0 || elapsed > 300) tapGate.armed = false;
                tapGate.fire();
                tapGate.armed = true;
                tapGate.lastTapTime = System.currentTimeMillis();
            }
            // Returns false so the view still receives the touch.
            return false;
        }
    }
}
