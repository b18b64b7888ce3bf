/*
 * Scales a view sideways and down as a back gesture progresses. The direction comes from the
 * gesture edge and the configured gesture side. Margins read from resources are divided by the
 * view's size to give scale deltas, and each direct child is counter-scaled about the parent's
 * edges.
 */
package app.backgesture;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import math.Interpolator2;

import app.view.walk.ViewCompatTags;

public final class BackSlideAnimator extends BackTransitionBase {
   public final float offsetStart;
   public final float offsetEnd;
   public final float offsetY;
   
   public BackSlideAnimator(View view) {
      super(view);
      Resources res = view.getResources();
      this.offsetStart = res.getDimension(2131165416);
      this.offsetEnd = res.getDimension(2131165415);
      this.offsetY = res.getDimension(2131165417);
   }
   
   public void applyProgress(float progress, boolean fromLeftEdge, int backGestureSide) {
      float mappedProgress = this.interpolator.getInterpolation(progress);
      WeakHashMap tags = ViewCompatTags.tags;
      // Masking the absolute gravity with 3 tests for left, so fromStartEdge is true when the side
      // resolves to the left under the current layout direction. slideToStart is true when the
      // gesture edge and that side agree.
      boolean fromStartEdge = (Gravity.getAbsoluteGravity(backGestureSide, this.view.getLayoutDirection()) & 3) == 3;
      boolean slideToStart = fromLeftEdge == fromStartEdge;
      int width = this.view.getWidth();
      int height = this.view.getHeight();
      if((float)width <= 0.0f) {
         return;
      }
      if((float)height <= 0.0f) {
         return;
      }
      float allowedMarginX = this.offsetStart / (float)width;
      float marginXEnd = this.offsetEnd / (float)width;
      float allowedMarginY = this.offsetY / (float)height;
      this.view.setPivotX(fromStartEdge ? 0.0f : (float)width);
      // When they agree, X grows by offsetEnd divided by width at full progress; otherwise X
      // shrinks by offsetStart divided by width. For example, width 1000 and offsetStart 20 end at
      // 0.98.
      float scaleXDelta = Interpolator2.lerp(0.0f, slideToStart ? marginXEnd : -allowedMarginX, mappedProgress);
      this.view.setScaleX(1.0f + scaleXDelta);
      float scaleY = 1.0f - Interpolator2.lerp(0.0f, allowedMarginY, mappedProgress);
      this.view.setScaleY(scaleY);
      if(this.view instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup)this.view;
         for(int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setPivotX(fromStartEdge ? (float)(width - child.getRight()) + (float)child.getWidth() : (float)(-child.getLeft()));
            child.setPivotY((float)(-child.getTop()));
            float childScaleX = slideToStart ? 1.0f - scaleXDelta : 1.0f;
            // The child's Y scale is (1 + delta) / scaleY times its X scale, so its combined
            // vertical scale equals the parent's X scale times the child's own X scale.
            float childScaleY = scaleY != 0.0f ? (1.0f + scaleXDelta) / scaleY * childScaleX : 1.0f;
            child.setScaleX(childScaleX);
            child.setScaleY(childScaleY);
         }
      }
   }
}
