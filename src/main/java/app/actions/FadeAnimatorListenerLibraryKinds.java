package app.actions.librarykinds;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.binding.PlayerBinding;

/**
 * The kinds of FadeAnimatorListener that copy library internals and that nothing in the project
 * creates (1: RecyclerView's fast scroller; 2: a Material animator delegate), kept apart from
 * app/actions/FadeAnimatorListener.java as they stood. A second copy of the class: it stays out of
 * the build.
 *
 * Kind 0 swaps the play button state at the end of a fade, and kind 1 drives a w4.j scroller.
 */
final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public boolean flag;

    /**
     * flag holds the selected state to apply once the fade-out ends.
     */
    public FadeAnimatorListener(AudioPlayerDialog audioPlayerDialog, boolean selected) {
        this.kind = 0;
        this.target = audioPlayerDialog;
        this.flag = selected;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 1:
                flag = true;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                AudioPlayerDialog audioPlayerDialog = (AudioPlayerDialog) target;
                androidx.viewbinding.ViewBinding viewBinding = audioPlayerDialog.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                ((PlayerBinding) viewBinding).ivPlay.setSelected(flag);
                androidx.viewbinding.ViewBinding viewBinding2 = audioPlayerDialog.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
                View pauseButton = ((PlayerBinding) viewBinding2).ivPlay;
                ObjectAnimator resumeAnimator = ObjectAnimator.ofFloat(pauseButton, "alpha", 0f, 1f);
                resumeAnimator.setDuration(150L);
                resumeAnimator.start();
                break;
            case 1:
                w4.j scroller = (w4.j) target;
                // a cancelled animation only clears the flag
                if (flag) {
                    flag = false;
                } else if (((Float) scroller.z.getAnimatedValue()).floatValue() == 0.0f) {
                    scroller.A = 0;
                    scroller.l(0);
                } else {
                    scroller.A = 2;
                    scroller.s.invalidate();
                }
                break;
            default:
                throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 2:
                throw null;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    public FadeAnimatorListener(z7.d_2 owner, boolean selected, v2.b_2 delegate) {
        this.kind = 2;
        this.flag = selected;
        this.target = delegate;
    }

    /**
     * Kind 1 starts with flag false, so the first normal end is not mistaken for a cancel.
     */
    public FadeAnimatorListener(w4.j scroller) {
        this.kind = 1;
        this.target = scroller;
        this.flag = false;
    }
}
