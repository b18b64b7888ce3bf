/*
 * Turns gestures on the floating player into window moves and state changes. onDown records the
 * raw pointer position and stops any running animation. onScroll then moves the window by the raw
 * pointer change since the previous event. onFling sends state 3 to state 1 on a fast rightward
 * fling and state 2 to state 0 on a fast leftward one. onSingleTapUp tells single taps from double
 * taps using the owner's handler, runnable and timestamp. All shared state lives on the owner
 * FloatingTouchListener and on the FloatingPlayerWindow reached through its controller.
 */
package app.floating;

import android.animation.Animator;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import app.shared.CompositeAdapter;

public final class FloatingGestureListener implements GestureDetector.OnGestureListener {

    /**
     * Supplies the shared controller, main-thread handler, single-tap runnable and last tap time.
     */
    public final FloatingTouchListener owner;

    public FloatingGestureListener(FloatingTouchListener touchListener) {
        this.owner = touchListener;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Raw screen coordinates stay fixed relative to the display while the window itself is
        // being moved.
        downX = e.getRawX();
        downY = e.getRawY();
        String msg = "onDown";
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);
        CompositeAdapter controller = owner.controller;
        controller.getClass();
        Animator animator = ((FloatingPlayerWindow) controller.primary).animator;
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        String msg;
        Intrinsics.checkNotNullParameter(e2, "e2");
        msg = "onFling(" + velocityX + ", " + velocityY + ")";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);
        FloatingPlayerWindow window = (FloatingPlayerWindow) owner.controller.primary;
        int state = window.state;
        // The expanded width in pixels doubles as the fling speed threshold in pixels per second.
        // For example, with a width of 300, state 3 needs more than 300 px/s to the right, and
        // state 2 needs less than -300 px/s.
        float threshold = window.expandedWidth;
        // Only states 3 and 2 react; any other state, or a slower fling, leaves the window alone.
        if (state == 3) {
            if (velocityX > threshold) {
                window.pendingState = 1;
                window.animateToState();
            }
        } else if (state == 2 && velocityX < (-threshold)) {
            window.pendingState = 0;
            window.animateToState();
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String msg = "onLongPress";
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distX, float distY) {
        String msg;

        Intrinsics.checkNotNullParameter(e2, "e2");
        // The delta is taken against the previous raw position instead of using distX and distY,
        // which GestureDetector reports as previous minus current. For example, previous x 100 and
        // current x 130 give 30, moving the window 30 px right. A null start counts as 0.
        float distXRaw = e2.getRawX() - (downX != null ? downX.floatValue() : 0.0f);
        downX = e2.getRawX();
        float distYRaw = e2.getRawY() - (downY != null ? downY.floatValue() : 0.0f);
        downY = e2.getRawY();
        msg = "onScroll(" + distX + ", " + distY + ")";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);

        FloatingPlayerWindow window = (FloatingPlayerWindow) owner.controller.primary;
        int state = window.state;
        // In states 3 and 2 the window only slides vertically. Otherwise it follows the finger in
        // both axes, shows the container and hides both side panels.
        if (state == 3 || state == 2) {
            int y = window.y + (int) distYRaw;
            window.updatePosition(window.x, y);
        } else {
            window.updatePosition(window.x + (int) distXRaw, window.y + (int) distYRaw);
            window.container.setVisibility(View.VISIBLE);
            window.leftPanel.setVisibility(View.GONE);
            window.rightPanel.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String msg = "onShowPress";
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String msg = "onSingleTapUp";
        Log.i("FloatingFrameOnTouchListener", "i: " + msg);
        // elapsedRealtime is monotonic, so wall-clock changes cannot distort the gap between taps.
        long now = SystemClock.elapsedRealtime();
        FloatingTouchListener touchListener = owner;

        TaskRunner actualF = touchListener.singleTapRunnable;
        Handler handlerF = touchListener.handler;

        // A second tap within the double-tap timeout cancels the pending single-tap action.
        if (now - touchListener.lastTapTime <= FloatingTouchListener.doubleTapTimeout) {
            handlerF.removeCallbacks(actualF, null);
            // Resetting to 0 makes a third tap count as a new first tap. Example with a 300 ms
            // timeout: taps at 1000 and 1200 are 200 apart, so the pending runnable is removed.
            touchListener.lastTapTime = 0L;
        } else {
            // The first tap schedules the single-tap runnable one timeout later and records its
            // time, so it runs only if no second tap arrives in time.
            handlerF.postDelayed(actualF, FloatingTouchListener.doubleTapTimeout);
            touchListener.lastTapTime = now;
        }
        return true;
    }

    /**
     * Last raw pointer position; null until the first onDown, then updated by every onScroll.
     */
    public Float downX;
    public Float downY;
}
