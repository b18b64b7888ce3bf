package app.transition.librarykinds;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.transition.u_2;
import com.norrenex.app.HandleMode;
import com.norrenex.app.SplitLayoutX;

import app.view.walk.s0_2;
import app.view.walk.v0_2;
import app.view.walk.z0_2;
import t0.e_2;

/**
 * The modes of MultiModeAnimatorListener that copy library internals and that nothing in the
 * project creates (0: androidx.transition's running animators; 2 and any other mode: androidx
 * core's view property animator listener), kept apart from
 * app/transition/MultiModeAnimatorListener.java as they stood. A second copy of the class: it
 * stays out of the build.
 *
 * mode 0 tracks the animator while it runs. 1 fades a SplitLayoutX handle, and 2 forwards events
 * to s0_2. Any other mode acts only on end, through z0_2 and a View.
 */
final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
	public final int mode;
	public final Object payload;
	public final Object target;

	/**
	 * The first argument becomes payload and view becomes target.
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
            case 0 -> ((u_2) target).n.add(animator);
            case 2 -> ((s0_2) payload).c();
            case 1 -> {
                SplitLayoutX layout = (SplitLayoutX) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // In VIEW mode the handle is made visible at alpha 0 and then fades in over 150
                // ms. Otherwise it fades out.
                if ((HandleMode) payload == HandleMode.VIEW) {
                    View handle = layout.handleView;
                    if (handle != null) handle.setVisibility(0);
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
        switch (mode) {
            case 2 -> ((s0_2) payload).b();
            default -> super.onAnimationCancel(animator);
        }

	}

	@Override
	public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0 -> {
                ((e_2) payload)
                        .remove(animator);
                ((u_2) target).n.remove(animator);
            }
            case 2 -> ((s0_2) payload).a();
            // Any mode but 0, 1 and 2 lands here. Placing it before case 1 does not change
            // matching.
            default -> {
                ((z0_2) payload).a.d(1.0f);
                v0_2.e((View) target);
            }
            case 1 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                SplitLayoutX layout = (SplitLayoutX) target;
                // handleMode takes the new value only at the end, so during the animation it keeps
                // the old one. DRAWABLE hides the handle (GONE). Otherwise alpha is restored to 1.
                if ((layout.handleMode =
                        (HandleMode) payload) == HandleMode.DRAWABLE) {
                    View handle = layout.handleView;
                    if (handle != null) handle.setVisibility(8);
                } else {
                    View handle = layout.handleView;
                    if (handle != null) handle.setAlpha(1.0f);
                }
                int[] is = SplitLayoutX.STATE_PRESSED_SET;
                layout.splitPosition = Float.MIN_VALUE;
                layout.requestLayout();
            }
        }

	}

	/**
	 * Mode 0: the transition's n list and runningAnimators both hold the animator until it ends.
	 */
	public MultiModeAnimatorListener(u_2 transition, e_2 runningAnimators) {
		super();
		this.mode = 0;
		this.target = transition;
		this.payload = runningAnimators;
	}
}
