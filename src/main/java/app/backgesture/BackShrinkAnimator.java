/*
 * Shrinks a view as a back gesture progresses and builds an animation that returns it to full
 * size. applyProgress eases the progress with the inherited interpolator and scales the view down
 * by fixed resource margins, anchored at its bottom edge. Each direct child gets a counter-scale
 * in Y. createAnimator animates the view and its children back to scale 1.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import easing.EasingInterpolator;

import math.Interpolator2;

public final class BackShrinkAnimator extends BackTransitionBase {
   public final float marginX;
   public final float marginY;
   
   public BackShrinkAnimator(View view) {
      super(view);
      Resources res = view.getResources();
      this.marginX = res.getDimension(2131165411);
      this.marginY = res.getDimension(2131165412);
   }
   
   public final AnimatorSet createAnimator() {
      AnimatorSet set = new AnimatorSet();
      set.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0f})});
      if(this.view instanceof ViewGroup) {
         ViewGroup view = (ViewGroup)this.view;
         for(int i = 0; i < view.getChildCount(); i++) {
            set.playTogether(new Animator[]{ObjectAnimator.ofFloat(view.getChildAt(i), View.SCALE_Y, new float[]{1.0f})});
         }
      }
      set.setInterpolator(new EasingInterpolator(1));
      return set;
   }
   
   public final void applyProgress(float progress) {
      float mappedProgress = this.interpolator.getInterpolation(progress);
      int width = this.view.getWidth();
      int height = this.view.getHeight();
      // A view that has not been laid out has zero size, so nothing is scaled and the divisions
      // below are never reached.
      if((float)width <= 0.0f) {
         return;
      }
      if((float)height <= 0.0f) {
         return;
      }
      // At full progress, the scale loses margin divided by size. For example, a 1000-wide view
      // with a 40 margin reaches 0.96 in X.
      float scaleX = 1.0f - Interpolator2.lerp(0.0f, this.marginX / (float)width, mappedProgress);
      float scaleY = 1.0f - Interpolator2.lerp(0.0f, this.marginY / (float)height, mappedProgress);
      this.view.setScaleX(scaleX);
      this.view.setPivotY(height);
      this.view.setScaleY(scaleY);
      if(this.view instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup)this.view;
         for(int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setPivotY((float)(-child.getTop()));
            // Each child gets scaleX divided by scaleY in Y, with its pivot at the parent's top,
            // so its combined vertical scale equals the parent's X scale. For example, 0.96 and
            // 0.98 give the child about 0.98, and 0.98 times that is 0.96.
            child.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
         }
      }
   }
}
