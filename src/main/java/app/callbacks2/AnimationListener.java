/*
 * Animator listener for the sub-source list fragment: when an animation ends, for any kind, it
 * resets the fragment's currentAnimator to null, while cancel, repeat and start do nothing.
 */
package app.callbacks2;

import android.animation.Animator;

/** Clears the fragment's running animator once the animation ends. */
public final class AnimationListener implements Animator.AnimatorListener {
    /**
     * Selects a branch, but every callback acts the same for each value of kind.
     */
    public final int kind;
    public final SubSourceListFragment owner;

    public AnimationListener(SubSourceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0: {
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                // Clearing the reference tells the fragment that no animator is running, and since
                // Animator also calls onAnimationEnd after a cancel, cancelled animations are
                // cleared here as well.
                owner.currentAnimator = null;
                break;
            }
            default: {
                owner.currentAnimator = null;
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0: {
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
            }
            default: {
                return;
            }
        }
    }
}
