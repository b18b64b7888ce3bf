package com.norrenex.app.ui.common.overscroll.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norrenex.app.ui.common.overscroll.OverScrollHorizontalBehavior;

import e1.c_2;

/**
 * Differs from its parent only by the behavior class named in this annotation.
 */
@c_2(OverScrollHorizontalBehavior.class)
public class OverScrollHorizontalRecyclerView extends OverScrollVerticalRecyclerView {
    public OverScrollHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
