package com.norrenex.app.ui.common.overscroll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.overscroll.OverScrollState;

import com.norrenex.app.ui.common.overscroll.BaseOverScrollBehavior;
import com.norrenex.app.ui.common.overscroll.OverScrollVerticalBehavior;

import java.util.ArrayList;

import view.overscroll.DefaultOverScrollCallback;
import view.overscroll.OverScrollCallback;

/**
 * A list that its coordinator behaviour lets pull past its edges. The over-scroll hooks go to the
 * callback set on it (the default one until then), and every offset change is reported to the
 * registered over-scroll states as a progress from 0 to 1 of their threshold.
 */
@CoordinatorLayout.DefaultBehavior(OverScrollVerticalBehavior.class)
public class OverScrollVerticalRecyclerView extends RecyclerView implements OverScrollCallback {
    public OverScrollCallback overScrollCallback = new DefaultOverScrollCallback();
    /** Created on first use by the code that registers a state. */
    public ArrayList overScrollStates;

    public OverScrollVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverScrollCallback(OverScrollCallback callback) {
        this.overScrollCallback = callback != null ? callback : new DefaultOverScrollCallback();
    }

    @Override
    public boolean canOverScroll(BaseOverScrollBehavior behavior, View child) {
        return overScrollCallback.canOverScroll(behavior, child);
    }

    @Override
    public int getFlingThreshold(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        return overScrollCallback.getFlingThreshold(behavior, child, overScrollDirection);
    }

    @Override
    public float getOverScrollRatio(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        return overScrollCallback.getOverScrollRatio(behavior, child, overScrollDirection);
    }

    @Override
    public void onRelease(BaseOverScrollBehavior behavior, View child) {
        overScrollCallback.onRelease(behavior, child);
        if (overScrollStates != null) {
            for (Object state : overScrollStates) {
                ((OverScrollState) state).released = true;
            }
        }
    }

    /** Called with the new offset after each move. */
    @Override
    public void onStateChanged(BaseOverScrollBehavior behavior, View child, int offset) {
        overScrollCallback.onStateChanged(behavior, child, offset);
        if (overScrollStates == null) {
            return;
        }
        for (Object item : overScrollStates) {
            OverScrollState state = (OverScrollState) item;
            float progress = state.threshold > 0 ? Math.min(1f, Math.abs(offset) / state.threshold) : 0f;
            if (offset == 0) {
                state.released = false;
            }
            if (progress != state.progress) {
                state.progress = progress;
                state.listener.invoke(progress);
            }
        }
    }

    @Override
    public boolean canOverScrollDirection(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        return overScrollCallback.canOverScrollDirection(behavior, child, overScrollDirection);
    }

    @Override
    public int getSnapOffset(BaseOverScrollBehavior behavior, View child, int overScrollDirection) {
        return overScrollCallback.getSnapOffset(behavior, child, overScrollDirection);
    }
}
