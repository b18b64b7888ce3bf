package app.imports;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the import-result notes list: it takes every gesture from its first touch,
 * so that the detector follows the whole gesture.
 */
public final class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
