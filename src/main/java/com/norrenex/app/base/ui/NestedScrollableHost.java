/*
 * Frame layout that wraps one scrollable child inside a ViewPager2 and decides, per touch, whether
 * the pager may take the gesture. On down it stores the start point and stops ancestors from
 * intercepting. On move past the touch slop, it hands the gesture to the pager if the drag runs
 * across the pager's axis or the child cannot scroll further that way. Otherwise it keeps the
 * gesture for the child.
 */
package com.norrenex.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {
    public float startX;
    public float startY;
    /**
     * System touch slop in pixels; drags shorter than this change nothing.
     */
    public final int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Walks up the ancestors to the nearest ViewPager2, or null if there is none.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent parent2 = view.getParent();
            view = parent2 instanceof View ? (View) parent2 : null;
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }

    /**
     * The direction is the opposite sign of the drag delta: a finger moving right (positive) asks
     * whether the child can scroll toward its start (-1). Orientation 0 checks horizontal
     * scrolling and 1 vertical; any other value throws, and with no child the answer is false.
     */
    public final boolean canScrollInDirection(float f, int orientation) {
        int direction = -((int) Math.signum(f));
        if (orientation != 0) {
            if (orientation == 1) {
                View child = getChild();
                return child != null && child.canScrollVertically(direction);
            }
            throw new IllegalArgumentException();
        }
        View child2 = getChild();
        return child2 != null && child2.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, the host does not
            // interfere.
            if (!canScrollInDirection(-1.0f, orientation) && !canScrollInDirection(1.0f, orientation)) {
                return super.onInterceptTouchEvent(e);
            }
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE.
            if (e.getAction() == 0) {
                this.startX = e.getX();
                this.startY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == 2) {
                float x = e.getX();
                float y = e.getY();
                float f = x - this.startX;
                float f2 = y - this.startY;
                int i = orientation == 0 ? 1 : 0;
                int i2 = i != 0 ? 1 : 0;
                float abs = Math.abs(f);
                // Drag along the pager's axis is halved before the comparison, so that axis needs
                // twice the movement to win. Example for a horizontal pager with slop 16: dx 40
                // and dy 10 give 20 against 10, which passes the slop and counts as along the
                // axis.
                float f3 = i2 != 0 ? 0.5f : 1.0f;
                float abs2 = Math.abs(f2);
                float f4 = i != 0 ? 1.0f : 0.5f;
                float abs3 = Math.abs(f3 * abs);
                float abs4 = Math.abs(f4 * abs2);
                float f5 = this.touchSlop;
                if (abs3 > f5 || abs4 > f5) {
                    // Movement across the pager's axis: let the pager handle it
                    if ((abs4 > abs3 ? 1 : 0) == i2) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (canScrollInDirection(i2 == 0 ? f2 : f, orientation)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        // Always returns the FrameLayout default; the decisions above act only through the
        // ancestors' interception flag.
        return super.onInterceptTouchEvent(e);
    }
}
