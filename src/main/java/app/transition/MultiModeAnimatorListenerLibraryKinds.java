// The kinds of MultiModeAnimatorListener that copy library internals and that nothing in the project creates, kept apart as they stood:
// mode 0 (androidx.transition's running animators) and mode 2 and any other mode (androidx core's view property animator
// listener). The class in MultiModeAnimatorListener.java keeps mode 1; this class stays out of the build.
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.transition.u_2;

import app.view.walk.s0_2;
import app.view.walk.v0_2;
import app.view.walk.z0_2;
import t0.e_2;

public final class MultiModeAnimatorListenerLibraryKinds extends AnimatorListenerAdapter {

	@Override
	public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0 -> ((u_2) target).n.add(animator);
            case 2 -> ((s0_2) payload).c();
        }
	}

	@Override
	public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 2 -> ((s0_2) payload).b();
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
        }
	}

	/**
	 * Mode 0: the transition's n list and runningAnimators both hold the animator until it ends.
	 */
	public MultiModeAnimatorListenerLibraryKinds(u_2 transition, e_2 runningAnimators) {
		super();
		this.mode = 0;
		this.target = transition;
		this.payload = runningAnimators;
	}
}
