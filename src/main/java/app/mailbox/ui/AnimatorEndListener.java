/*
 * Clears the owning fragment's currentAnimator when a header animation ends, so that
 * MailBoxListFragment.onScrollChange can start the next fade. The fragment passes mode 1 for its
 * fade-in set and mode 0 for its fade-out set, and both modes do the same thing at the end.
 */
package app.mailbox.ui;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    /**
     * Chosen by the fragment when it builds each animation set: 1 for fade-in and 0 for fade-out.
     */
    public final int mode;
    public final MailBoxListFragment owner;

    private final void onAnimationCancelHook(Animator animator) {
    }

    private final void onAnimationFinishHook(Animator animator) {
    }

    private final void onAnimationPause(Animator animator) {
    }

    private final void onAnimationResume(Animator animator) {
    }

    private final void onAnimationReverse(Animator animator) {
    }

    private final void onAnimationStartHook(Animator animator) {
    }

    public AnimatorEndListener(MailBoxListFragment mailBoxListFragment, int i) {
        this.mode = i;
        this.owner = mailBoxListFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both cases reset the lock. Without this, the null check in onScrollChange would block
        // every later fade. Android also calls onAnimationEnd after a cancel, so a cancelled set
        // frees the slot as well.
        switch (this.mode) {
            case 0:
                this.owner.currentAnimator = null;
                return;
            default:
                this.owner.currentAnimator = null;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
        }
    }
}
