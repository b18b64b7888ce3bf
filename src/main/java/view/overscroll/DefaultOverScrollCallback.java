/*
 * Baseline OverScrollCallback whose canOverScroll returns false while every direction is allowed.
 * Snap offset scales with the child's height, the fling threshold with the system fling velocity,
 * and the drag ratio with the current offset.
 */
package view.overscroll;

import android.view.View;
import android.view.ViewConfiguration;

import com.norrenex.app.ui.common.overscroll.BaseOverScrollBehavior;

public class DefaultOverScrollCallback implements OverScrollCallback {

    /**
     * Zero until the first fling-threshold request, then kept for later calls.
     */
    public int cachedFlingThreshold;

    @Override
    public boolean canOverScroll(BaseOverScrollBehavior behavior, View child) {
        return false;
    }


    @Override
    public final void onStateChanged(BaseOverScrollBehavior behavior, View child, int state) {

    }

    @Override
    public final boolean canOverScrollDirection(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        return true;
    }

    @Override
    public int getSnapOffset(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        if (overScrollDirection != 2 && overScrollDirection != 8) {
            // Integer division: a 300 px child snaps to 100 for directions 2 and 8 and to -100
            // otherwise.
            return -child.getHeight() / 3;
        }
        return child.getHeight() / 3;
    }

    @Override
    public final void onRelease(BaseOverScrollBehavior behavior, View child) {

    }

    @Override
    public final int getFlingThreshold(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        if (cachedFlingThreshold <= 0) {
            cachedFlingThreshold = ViewConfiguration.get(child.getContext()).getScaledMinimumFlingVelocity() * 15;
        }
        return cachedFlingThreshold;
    }

    @Override
    public float getOverScrollRatio(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        // Grows linearly from 1 at zero offset to 5 when the offset equals the child's height, so
        // half the height gives 3.
        return 1 + 4 * (Math.abs(behavior.getOffset(child)) * 1.0f / child.getHeight());
    }
}
