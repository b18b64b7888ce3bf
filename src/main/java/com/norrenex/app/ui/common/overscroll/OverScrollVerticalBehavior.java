/*
 * Applies the base overscroll handling on the vertical axis. The offset is translationY truncated
 * to an int, the limit is the view height, and only nested scrolls that the child itself runs on
 * the vertical axis are started.
 */
package com.norrenex.app.ui.common.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class OverScrollVerticalBehavior extends BaseOverScrollBehavior {
    public OverScrollVerticalBehavior(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public OverScrollVerticalBehavior() {
    }

    @Override
    public final int getOffset(final View view) {
        return (int)view.getTranslationY();
    }

    @Override
    public final void setOffset(final View view, final int n) {
        view.setTranslationY((float)n);
    }

    @Override
    public final int getViewSize(final View view) {
        return view.getHeight();
    }

    @Override
    public final int getReverseSize(final View view) {
        return -view.getHeight();
    }

    /**
     * Feeds velocityY to the velocity tracker and returns false, so the child still performs its
     * own fling.
     */
    @Override
    public final boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final View child, final View target, final float n, final float n2, final boolean consumed) {
        super.fling(coordinatorLayout, child, target, n2);
        return false;
    }

    @Override
    public final void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target, final int n, final int n2, final int[] array, final int n3) {
        // Writes the consumed amount into the y slot, so the child scrolls only the remainder.
        array[1] = this.consumeScroll(child, target, n2);
    }

    @Override
    public final void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target, final int n, final int n2, final int n3, final int n4, final int n5) {
        // Passes dyUnconsumed and the scroll type on to the base handling.
        this.overScroll(coordinatorLayout, child, target, n4, n5);
    }

    @Override
    public final boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View directTargetChild, final View target, final int n, final int n2) {
        // Bit 0x2 is the vertical axis flag; the child must be the scrolling target itself.
        return child == target && (n & 0x2) != 0x0;
    }
}
