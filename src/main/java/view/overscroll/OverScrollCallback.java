/*
 * Contract that DefaultOverScrollCallback implements. Every method receives a
 * BaseOverScrollBehavior and its child view, four also take an int direction, and onRelease and
 * onStateChanged return nothing.
 */
package view.overscroll;

import android.view.View;

import com.norrenex.app.ui.common.overscroll.BaseOverScrollBehavior;

public interface OverScrollCallback {
    boolean canOverScroll(BaseOverScrollBehavior behavior, View child);

    int getFlingThreshold(BaseOverScrollBehavior behavior, View child, int overScrollDirection);

    float getOverScrollRatio(BaseOverScrollBehavior behavior, View child, int overScrollDirection);

    void onRelease(BaseOverScrollBehavior behavior, View child);

    void onStateChanged(BaseOverScrollBehavior behavior, View child, int state);

    boolean canOverScrollDirection(BaseOverScrollBehavior behavior, View child, int overScrollDirection);

    int getSnapOffset(BaseOverScrollBehavior behavior, View child, int overScrollDirection);
}
