/*
 * An animator listener whose int mode picks what it does, and only mode 1 acts. In mode 1 it fades
 * a SplitLayoutX handle view when the animation starts. When the animation ends it stores the
 * ListItem payload as the layout's handle mode, settles the handle's visibility or alpha and
 * requests a layout. Every other mode falls back to the adapter's empty callbacks on start and
 * cancel, and does nothing on end.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norrenex.app.ListItem;
import com.norrenex.app.SplitLayoutX;

/**
 * Mode 1 fades a SplitLayoutX handle in or out and sets its handle mode at the end. The modes that
 * copy library internals stand apart in MultiModeAnimatorListenerLibraryKinds.java.
 */
public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
	public final int mode;
	public final Object payload;
	public final Object target;

	/**
	 * The first argument is kept as payload and the View as target. In mode 1 target is cast to
	 * SplitLayoutX and payload to ListItem, so any other types throw ClassCastException.
	 */
	public MultiModeAnimatorListener(Object target, View view,
							  int mode) {
		super();
		this.mode = mode;
		this.payload = target;
		this.target = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1 -> {
                SplitLayoutX layout = (SplitLayoutX) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // VIEW shows the handle at alpha 0 and fades it in over 150 ms. Any other payload
                // fades the existing handle out over the same time. Each step skips a null
                // handleView.
                if ((ListItem) payload == ListItem.VIEW) {
                    View handle = layout.handleView;
                    if (handle != null) handle.setVisibility(View.VISIBLE);
                    View handle2 = layout.handleView;
                    if (handle2 != null) handle2.setAlpha(0.0f);
                    View handle3 = layout.handleView;
                    android.view.ViewPropertyAnimator are;
                    if (handle3 != null && (are = handle3.animate()) != null) {
                        android.view.ViewPropertyAnimator are2;
                        if ((are2 = are.alpha(1.0f)) != null) {
                            android.view.ViewPropertyAnimator are3;
                            if ((are3 = are2.setDuration(150L)) != null) are3.start();
                        }
                    }
                } else {
                    View handle = layout.handleView;
                    android.view.ViewPropertyAnimator are;
                    if (handle != null && (are = handle.animate()) != null) {
                        android.view.ViewPropertyAnimator are2;
                        if ((are2 = are.alpha(0.0f)) != null) {
                            android.view.ViewPropertyAnimator are3;
                            if ((are3 = are2.setDuration(150L)) != null) are3.start();
                        }
                    }
                }
            }
            default -> super.onAnimationStart(animator);
        }

	}

	@Override
	public void onAnimationCancel(Animator animator) {
        // Cancel runs no mode 1 logic here; a cancelled ValueAnimator still reports onAnimationEnd
        // afterwards, where the payload is applied.
        switch (mode) {
            default -> super.onAnimationCancel(animator);
        }

	}

	@Override
	public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 1 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                SplitLayoutX layout = (SplitLayoutX) target;
                // Only DRAWABLE hides the handle. Any other payload, VIEW included, forces alpha
                // 1, which also finishes a fade-in cut short by a cancel.
                if ((layout.handleMode =
                        (ListItem) payload) == ListItem.DRAWABLE) {
                    View handle = layout.handleView;
                    if (handle != null) handle.setVisibility(View.GONE);
                } else {
                    View handle = layout.handleView;
                    if (handle != null) handle.setAlpha(1.0f);
                }
                int[] is = SplitLayoutX.STATE_PRESSED_SET;
                // splitPosition is reset before requestLayout, so the layout pass that this call
                // schedules reads the new value.
                layout.splitPosition = Float.MIN_VALUE;
                layout.requestLayout();
            }
        }

	}

}
