package app.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a title fade of SubSourceListFragment (kind 1 the fade-in, 0 the fade-out): once it is over,
 * or cancelled, the fragment may start the next one.
 */
public final class TitleAnimatorListener extends AnimatorListenerAdapter {
    public final SubSourceListFragment fragment;
    public final int kind;

    public TitleAnimatorListener(SubSourceListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.fragment.currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.fragment.currentAnimator = null;
    }
}
