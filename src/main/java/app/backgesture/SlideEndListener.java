/*
 * Resets a slide animator's view when an animation ends. Translation X goes back to 0, and
 * applyProgress runs again with progress 0 and the edge and side captured at construction. If the
 * view's width or height is zero, that call returns without changing the scale.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
   public final BackSlideAnimator animator;
   public final boolean fromLeftEdge;
   public final int backGestureSide;
   
   public SlideEndListener(BackSlideAnimator animatorHelper, boolean fromLeftEdge, int backGestureSide) {
      super();
      this.animator = animatorHelper;
      this.fromLeftEdge = fromLeftEdge;
      this.backGestureSide = backGestureSide;
   }
   
   @Override
   public final void onAnimationEnd(Animator animation) {
      BackSlideAnimator helper = this.animator;
      helper.view.setTranslationX(0.0f);
      helper.applyProgress(0.0f, this.fromLeftEdge, this.backGestureSide);
   }
}
