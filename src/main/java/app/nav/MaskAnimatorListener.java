/*
 * Clears its owner fragment's maskAnimator reference when the animation ends, so a finished
 * animator is not kept. Start, repeat and cancel do nothing, and cancel itself leaves the
 * reference set.
 */
package app.nav;

import android.animation.Animator;

public final class MaskAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final BaseBindingFragment owner;

    public MaskAnimatorListener(BaseBindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onPrepare(Animator animator) {
    }

    private final void onReset(Animator animator) {
    }

    private final void onShow(Animator animator) {
    }

    private final void onDismiss(Animator animator) {
    }

    private final void onHide(Animator animator) {
    }

    private final void onLayout(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        BaseBindingFragment baseBindingFragment = this.owner;
        // Both kinds do the same thing, so kind has no effect on the result.
        switch (kind) {
            case 0:
                baseBindingFragment.maskAnimator = null;
                return;
            default:
                baseBindingFragment.maskAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
    }
}
