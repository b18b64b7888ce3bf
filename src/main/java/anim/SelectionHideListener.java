package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the fade-out of a content list's selection bars: once the animation is over, the top
 * selection bar and the bottom selection bar are taken out of the layout (GONE).
 */
public final class SelectionHideListener extends AnimatorListenerAdapter {
    public final View selectionBar;
    public final View bottomBar;

    public SelectionHideListener(View selectionBar, View bottomBar) {
        this.selectionBar = selectionBar;
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        selectionBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }
}
