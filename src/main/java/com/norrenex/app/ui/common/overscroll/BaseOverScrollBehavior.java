/*
 * Lets a CoordinatorLayout child that is itself the nested-scrolling target be dragged past its
 * edge by translating it, then animates it back to rest. The child must implement
 * OverScrollCallback, which decides per direction whether overscroll is allowed and supplies
 * ratios, snap offsets and fling thresholds. onNestedScrollAccepted picks the direction pair for
 * the gesture; subclasses route pre-scroll to consumeScroll, unconsumed scroll to overScroll and
 * fling velocity to fling, and onStopNestedScroll finishes with springBack. Subclasses fix the
 * axis through the four abstract offset and size methods.
 */
package com.norrenex.app.ui.common.overscroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import a5.OffsetUpdateListener;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

import java.util.WeakHashMap;

import androidx.core.view.NestedScrollingChild2;

import view.overscroll.OverScrollCallback;

import app.network.MathUtils;

public abstract class BaseOverScrollBehavior extends Behavior {
    /**
     * Created lazily by springBack and reused; its update listener stays bound to the view passed
     * on that first call.
     */
    public ValueAnimator animator;
    /**
     * Created lazily by fling and consulted only for whether a fling is still running and at what
     * velocity.
     */
    public OverScroller scroller;
    /**
     * Set in onNestedScrollAccepted and passed to the callback; both stay 0 until the first
     * accepted scroll.
     */
    public int positiveDirection;
    public int negativeDirection;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);

    public BaseOverScrollBehavior() {}

    public BaseOverScrollBehavior(final Context context, final AttributeSet set) {}

    /**
     * Starts the scroller at 0 with unbounded limits purely to track velocity decay; its position
     * is never read.
     */
    public final void fling(final CoordinatorLayout coordinatorLayout, final View child, final View target, final float n) {
        if (child != target) {
            return;
        }
        if (this.scroller == null) {
            this.scroller = new OverScroller(coordinatorLayout.getContext());
        }
        this.scroller.fling(0, 0, 0, (int)n, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Before the child scrolls, moves an already displaced view back toward zero and returns how
     * much of n that used. For n < 0 the range is [offset, 0]: offset -30 with n -10 clamps to -20
     * and returns -10, all consumed; with n -50 it clamps to 0 and returns -30, leaving -20 for
     * the child. For n > 0 the range is [0, offset].
     */
    public final int consumeScroll(final View child, final View target, final int n) {
        if (child != target) {
            return 0;
        }
        final OverScrollCallback overScrollCallback = (OverScrollCallback) child;
        if (n != 0) {
            int n2;
            int n3;
            if (n < 0) {
                if (!overScrollCallback.canOverScrollDirection(this, child, this.negativeDirection)) {
                    return 0;
                }
                n2 = this.getOffset(child);
                n3 = 0;
            } else {
                if (!overScrollCallback.canOverScrollDirection(this, child, this.positiveDirection)) {
                    return 0;
                }
                n2 = 0;
                n3 = this.getOffset(child);
            }
            if (n2 != n3) {
                final int clamp = MathUtils.clamp(this.getOffset(child) - n, n2, n3);
                final int offset = this.getOffset(child);
                // Yields 0 when the offset lies on the other side of zero from the scroll, since
                // the range then fails this check.
                if (offset >= n2 && offset <= n3 && offset != clamp) {
                    this.setOffset(child, clamp);
                    overScrollCallback.onStateChanged(this, child, this.getOffset(child));
                    return offset - clamp;
                }
            }
        }
        return 0;
    }

    /**
     * Handles scroll the child left unconsumed: n is that amount and n2 the nested-scroll type,
     * where 0 means touch.
     */
    public final void overScroll(final CoordinatorLayout coordinatorLayout, final View view, final View view2, final int n, final int n2) {
        if (view != view2) {
            return;
        }
        final OverScrollCallback overScrollCallback = (OverScrollCallback) view;
        if (n != 0) {
            // Keeps the parent from taking over the gesture while the view may be displaced.
            coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        }
        if (n < 0) {
            if (overScrollCallback.canOverScrollDirection(this, view, this.negativeDirection)) {
                if (n2 == 0) {
                    // A touch drag this way can push the view positive up to its full size, range
                    // [0, size].
                    this.applyOverScroll(n, 0, this.getViewSize(view), view);
                    return;
                }
                // During a fling the view moves only toward the snap offset, and only while the
                // scroller still runs at or above the callback's threshold speed.
                if (this.scroller != null && this.scroller.computeScrollOffset() && !(Math.abs(this.scroller.getCurrVelocity()) < Math.abs(overScrollCallback.getFlingThreshold(this, view, this.negativeDirection))) && this.getOffset(view) < overScrollCallback.getSnapOffset(this, view, this.negativeDirection)) {
                    this.applyOverScroll(n, this.getOffset(view), overScrollCallback.getSnapOffset(this, view, this.negativeDirection), view);
                    return;
                }
                // Otherwise the non-touch scroll (type 1) is stopped, so the fling stops driving
                // the child.
                if (view2 instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) view2).stopNestedScroll(1);
                    return;
                }
            }
        } else if (n > 0 && overScrollCallback.canOverScrollDirection(this, view, this.positiveDirection)) {
            if (n2 == 0) {
                // Mirror of the touch case above: range [-size, 0], so the view moves negative.
                this.applyOverScroll(n, this.getReverseSize(view), 0, view);
                return;
            }
            if (this.scroller != null && this.scroller.computeScrollOffset() && !(Math.abs(this.scroller.getCurrVelocity()) < Math.abs(overScrollCallback.getFlingThreshold(this, view, this.positiveDirection))) && this.getOffset(view) > overScrollCallback.getSnapOffset(this, view, this.positiveDirection)) {
                this.applyOverScroll(n, overScrollCallback.getSnapOffset(this, view, this.positiveDirection), this.getOffset(view), view);
                return;
            }
            if (view2 instanceof NestedScrollingChild2) {
                ((NestedScrollingChild2) view2).stopNestedScroll(1);
            }
        }
    }

    /**
     * Divides the raw delta by the direction's ratio (0 treated as 1), adds 0.5 and truncates,
     * then clamps into [n2, n3]. Example: offset 0, n -20, ratio 2 gives (int)(-9.5) = -9, so the
     * target is 9. Nothing changes if the current offset already lies outside the range.
     */
    public final void applyOverScroll(final int n, final int n2, final int n3, final View view) {
        final int offset = this.getOffset(view);
        final OverScrollCallback overScrollCallback = (OverScrollCallback) view;
        final float overScrollRatio = overScrollCallback.getOverScrollRatio(this, view, (n > 0) ? this.positiveDirection : this.negativeDirection);
        final int target = offset - (int)(n / ((overScrollRatio == 0.0f) ? 1.0f : overScrollRatio) + 0.5f);
        final int offset2 = this.getOffset(view);
        if (offset2 >= n2 && offset2 <= n3) {
            final int clamp = MathUtils.clamp(target, n2, n3);
            if (offset2 != clamp) {
                this.setOffset(view, clamp);
                overScrollCallback.onStateChanged(this, view, this.getOffset(view));
            }
        }
    }

    /**
     * Animates the offset back to 0 unless it is already 0 or the callback still allows
     * overscroll; an animation already started is left to finish.
     */
    public final void springBack(final View view) {
        final OverScrollCallback overScrollCallback = (OverScrollCallback) view;
        final int offset = this.getOffset(view);
        if (offset == 0 || overScrollCallback.canOverScroll(this, view)) {
            return;
        }
        if (this.animator == null) {
            this.animator = ValueAnimator.ofInt();
            this.animator.addUpdateListener(new OffsetUpdateListener(this, 1, view));
        }
        if (!this.animator.isStarted()) {
            // Duration scales with distance, 300 ms for a full view size and never under 150:
            // offset 200 of size 1000 gives 60, raised to 150, while 800 gives 240.
            final float duration = Math.abs(offset) * 1.0f / this.getViewSize(view) * 300.0f;
            this.animator.setDuration(Math.max((int) duration, 150));
            this.animator.setInterpolator(this.interpolator);
            this.animator.setIntValues(offset, 0);
            this.animator.start();
        }
    }

    /**
     * A new touch scroll cancels any spring-back, reports the release to the callback, then stops
     * tracking the earlier fling.
     */
    @Override
    public final void onNestedScrollAccepted(final CoordinatorLayout coordinatorLayout, final View child, final View directTargetChild, final View target, final int axes, final int type) {
        if (child != target) {
            return;
        }
        if (type == 0) {
            if (this.animator != null && this.animator.isRunning()) {
                this.animator.cancel();
            }
            ((OverScrollCallback) child).onRelease(this, child);
        }
        if (type == 0 && this.scroller != null) {
            this.scroller.forceFinished(true);
        }
        // Bit 0x2 is the vertical axis flag: vertical gestures use directions 2 and 1, all others
        // 8 and 4.
        if ((axes & 0x2) != 0x0) {
            this.negativeDirection = 2;
            this.positiveDirection = 1;
        }
        else {
            this.negativeDirection = 8;
            this.positiveDirection = 4;
        }
    }

    /**
     * When a touch ends, spring back only if no fling is still running; the fling's own non-touch
     * stop springs back instead.
     */
    @Override
    public final void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View view, final int n) {
        if (child != view) {
            return;
        }
        if (n == 0) {
           if (this.getOffset(child) != 0) {
               if (this.scroller == null || !this.scroller.computeScrollOffset()) {
                   this.springBack(child);
               }
           }
        }
        else if (this.getOffset(child) != 0) {
            this.springBack(child);
        }
    }

    /**
     * Current displacement along the subclass's axis, in whole pixels.
     */
    public abstract int getOffset(final View p0);

    public abstract void setOffset(final View p0, final int p1);

    /**
     * Full extent used as the drag limit and to scale spring-back time.
     */
    public abstract int getViewSize(final View p0);

    /**
     * Negative limit used when scrolling in the positive direction.
     */
    public abstract int getReverseSize(final View p0);
}
