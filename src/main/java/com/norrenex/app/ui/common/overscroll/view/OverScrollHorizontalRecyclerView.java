/*
 * A RecyclerView that keeps every behavior of OverScrollVerticalRecyclerView, but the
 * DefaultBehavior annotation makes CoordinatorLayout attach OverScrollHorizontalBehavior when the
 * layout names no other behavior.
 */
package com.norrenex.app.ui.common.overscroll.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norrenex.app.ui.common.overscroll.OverScrollHorizontalBehavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(OverScrollHorizontalBehavior.class)
public class OverScrollHorizontalRecyclerView extends OverScrollVerticalRecyclerView {
    public OverScrollHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
