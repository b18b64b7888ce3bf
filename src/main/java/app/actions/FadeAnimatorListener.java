/*
 * Restores the play/pause button after a fade: for kind 0, the end of the animation sets the
 * button's selected state to flag and fades it back from alpha 0 to 1 over 150 ms. A cancel sets
 * flag only for kind 1, and a start throws only for kind 2; for every other kind, both callbacks
 * defer to AnimatorListenerAdapter.
 */
package app.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.binding.PlayerBinding;

/**
 * Kind 0 swaps the play button state at the end of a fade. The kinds that copy library internals
 * stand apart in FadeAnimatorListenerLibraryKinds.java.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * For kind 0, the selected state applied to the button when the fade ends.
     */
    public boolean flag;

    /**
     * The only constructor here, and it sets kind 0.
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
                ((PlayerBinding) viewBinding).playPauseButton.setSelected(flag);
                androidx.viewbinding.ViewBinding viewBinding2 = audioPlayerDialog.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
                View pauseButton = ((PlayerBinding) viewBinding2).playPauseButton;
                // Fades the button back in after the swap; 150 ms is the length of this
                // reappearance.
                ObjectAnimator resumeAnimator = ObjectAnimator.ofFloat(pauseButton, "alpha", 0f, 1f);
                resumeAnimator.setDuration(150L);
                resumeAnimator.start();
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
}
