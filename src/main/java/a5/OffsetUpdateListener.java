package a5;

import android.animation.ValueAnimator;
import android.view.View;

import com.norrenex.app.ui.common.overscroll.BaseOverScrollBehavior;

import view.overscroll.OverScrollCallback;

/**
 * Kind 1 drives an over-scroll spring-back: each animated offset is applied to the view and
 * reported to the view's over-scroll callback, as a drag step is.
 */
public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseOverScrollBehavior behavior;
    public final int kind;
    public final View view;

    public OffsetUpdateListener(BaseOverScrollBehavior behavior, int kind, View view) {
        this.behavior = behavior;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind == 1) {
            int offset = (Integer) animation.getAnimatedValue();
            this.behavior.setOffset(this.view, offset);
            ((OverScrollCallback) this.view).onStateChanged(this.behavior, this.view, offset);
        }
    }
}
