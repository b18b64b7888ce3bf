/*
 * Feeds each touch on the floating window to a GestureDetector driven by FloatingGestureListener.
 * On release or cancel, it snaps a window that is in neither state 2 nor state 3 to one of four
 * states based on its horizontal position. It owns the main-thread handler, the single-tap
 * runnable and the last tap time that the gesture listener uses to tell single taps from double
 * taps.
 */
package app.floating;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.callbacks.TaskRunner;

import com.norrenex.app.base.medai.MediaSessionService;

import kotlin.jvm.internal.Intrinsics;

import app.shared.CompositeAdapter;

public final class FloatingTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public final CompositeAdapter controller;

    /**
     * Bound to the main looper, so the delayed single-tap runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Elapsed-realtime of the last lone tap, or 0 after a double tap.
     */
    public long lastTapTime = 0L;

    public final TaskRunner singleTapRunnable = new TaskRunner(21, this);

    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event != null) {
            gestureDetector.onTouchEvent(event);
        }

        Integer act = event != null ? event.getAction() : null;
        // Action 1 is ACTION_UP and action 3 is ACTION_CANCEL.
        if (act != null && act == 1 || act != null && act == 3) {
            Intrinsics.checkNotNullParameter(event, "e");

            FloatingPlayerWindow primary = (FloatingPlayerWindow) controller.primary;
            Integer handle;
            int state = primary.state;
            View root = primary.rootView;
            float sideMargin = primary.bottomMargin;

            // On release or cancel, pick the target state from the horizontal position.
            if (state != 3 && state != 2) {
                int displayX = primary.service.getResources().getDisplayMetrics().widthPixels;
                int posX = primary.x;
                float centerX = displayX / 2 - root.getWidth() / 2;

                // Example with display 1080, root width 200 and margin 20: centerX is 440 and the
                // right limit is 900. So x -30 gives 3, x 300 gives 1, x 900 gives 0 and x 901
                // gives 2.
                handle =
                        posX < -sideMargin ?
                                3 :
                        posX < centerX ?
                                1 :
                        primary.x <= displayX - root.getWidth() + sideMargin ?
                                0 :
                                2;

                primary.pendingState = handle;
                primary.animateToState();
            }
        }
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    public FloatingTouchListener(MediaSessionService service, CompositeAdapter adapter) {
        this.controller = adapter;
        GestureDetector.OnGestureListener listener = new FloatingGestureListener(this);
        GestureDetector detector = new GestureDetector(service, listener);
        // With long-press detection off, onLongPress never fires and a held finger can go straight
        // into a scroll.
        detector.setIsLongpressEnabled(false);
        this.gestureDetector = detector;
    }
}
