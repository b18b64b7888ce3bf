// Stand-in for the NiftySlider library, which no registry serves; what it does is in the class comment.
package com.litao.slider;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for the NiftySlider library, which no registry serves: an extra drawing that a slider
 * makes over its track and thumb, such as a label (set with NiftySlider.setEffect).
 */
public interface SliderEffect {
    /**
     * Called after the slider drew itself. track holds the track's bounds, thumbX the thumb's
     * centre; pressed is true while a finger is down on the slider.
     */
    default void onDrawAfter(Canvas canvas, RectF track, float thumbX, boolean pressed) {
    }
}
