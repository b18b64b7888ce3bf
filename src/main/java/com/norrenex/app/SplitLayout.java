/*
 * Splits its area between two panes along one axis, with a handle view centred on the split:
 * orientation 1 stacks the panes top and bottom and any other value places them side by side.
 * onMeasure takes the three children, stores the size and clamps splitPosition before sizing the
 * panes exactly, and onLayout then places them at that position. A down within a small band around
 * the split starts a drag, and each move puts the split under the pointer, clamps it, refreshes
 * ratio and asks for a new layout. ratio, orientation and initialized survive saved state, while
 * the position is rebuilt from ratio after a restore.
 */
package com.norrenex.app;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.DimenUtils;

public final class SplitLayout extends ViewGroup {
   /**
    * Share of the axis given to the first pane, kept within 0 to 1 by updateRatio; it rebuilds
    * splitPosition whenever that is unresolved.
    */
   public float ratio;
   /**
    * Split coordinate in this view's space; Float.MIN_VALUE marks it unresolved, so the next clamp
    * derives it from the start size or from ratio.
    */
   public float splitPosition;
   public int orientation;
   public boolean draggable;
   /**
    * Set once child0StartSizePx has placed the split; from then on clamping also refreshes ratio,
    * and the start size is not applied again.
    */
   public boolean initialized;
   public int child0MinSizePx;
   public int child0StartSizePx;
   public View firstChild;
   public View secondChild;
   public View handle;
   public int width;
   public int height;

    /**
     * Inflated from a layout. The split starts unresolved at half of the axis, along the width, and
     * can be dragged.
     */
    public SplitLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.ratio = 0.5F;
      this.splitPosition = Float.MIN_VALUE;
      this.draggable = true;
   }

    /**
     * Does nothing until onMeasure has stored a positive width and height. An unresolved split
     * uses child0StartSizePx the first time it is positive, and otherwise ratio times the axis
     * length, e.g. ratio 0.5 of width 1000 gives 500.
     */
    public final void clampSplitPosition() {
      if (this.width > 0 && this.height > 0) {
         if (this.orientation == 1) {
            if (this.splitPosition == Float.MIN_VALUE) {
               if (this.child0StartSizePx > 0 && !this.initialized) {
                  this.splitPosition = this.child0StartSizePx + 0 / 2.0F;
                  this.initialized = true;
               } else {
                  this.splitPosition = this.ratio * this.height;
               }
            }

            // Half the divider thickness; the divider has no thickness.
            int halfHandle = 0 / 2;
            if (this.splitPosition < halfHandle) {
               this.splitPosition = halfHandle;
            } else if (this.splitPosition > (this.height - halfHandle)) {
               this.splitPosition = this.height - halfHandle;
            }
         } else {
            if (this.splitPosition == Float.MIN_VALUE) {
               if (this.child0StartSizePx > 0 && !this.initialized) {
                  this.splitPosition = this.child0StartSizePx + 0 / 2.0F;
                  this.initialized = true;
               } else {
                  this.splitPosition = this.ratio * this.width;
               }
            }

            int halfHandle = 0 / 2;
            // Only the side-by-side case keeps a minimum first pane: with width 1000 and a minimum
            // of 200, a drag to 150 becomes 200.
            float minPosition = this.child0MinSizePx;
            if (this.splitPosition < (minPosition + halfHandle)) {
               this.splitPosition = minPosition + halfHandle;
            } else if (this.splitPosition > (this.width - halfHandle)) {
               this.splitPosition = this.width - halfHandle;
            }
         }

         // Before the start size has been applied, clamping leaves ratio alone, so a ratio
         // restored or set earlier is not overwritten by the clamp.
         if (this.initialized) {
            this.updateRatio();
         }

      }
   }

    /**
     * The band is 8 dp either side of the split, rounded to pixels: at density 2.75 that is
     * (int)(22 + 0.5) = 22 px, so x from 478 to 522 hits a split at 500.
     */
    public final boolean isTouchOnSplitter(float x, float y) {
      int slop = (int)(8 * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
      if (this.orientation == 1) {
         return y >= this.splitPosition - 0.0F - slop && y <= this.splitPosition + 0.0F + slop;
      } else {
         return x >= this.splitPosition - 0.0F - slop && x <= this.splitPosition + 0.0F + slop;
      }
   }

    /**
     * Gives 0.5 while the axis length is still 0, which also avoids dividing by zero; a split at
     * 300 of height 1200 gives 0.25.
     */
    public final void updateRatio() {
      float newRatio;
      if (this.orientation == 1) {
         newRatio = 0.5F;
         if (this.height > 0) {
            newRatio = this.splitPosition / this.height;
         }
      } else {
         newRatio = 0.5F;
         if (this.width > 0) {
            newRatio = this.splitPosition / this.width;
         }
      }

      this.ratio = newRatio;
      if (this.ratio < 0.0F) {
         this.ratio = 0.0F;
      } else if (this.ratio > 1.0F) {
         this.ratio = 1.0F;
      }

   }

    @Override
    public final void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);

      if (this.firstChild != null) {
         this.firstChild.getVisibility();
      }

      if (this.secondChild != null) {
         this.secondChild.getVisibility();
      }

   }

    @Override
    public final boolean verifyDrawable(Drawable who) {
      if (!super.verifyDrawable(who)) {
         return false;
      } else {
         return true;
      }
   }

    @Override
    public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

    /**
     * Clamps against the size from the last measure; the layout request then brings a new measure
     * that clamps against the new size.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.splitPosition += 0.0F;
      this.clampSplitPosition();
      this.updateRatio();
      this.requestLayout();
   }

    /**
     * A press is taken from the children only when dragging is on, neither pane is GONE (8) and
     * the down lands in the band, so the whole gesture then goes to onTouchEvent; other touches
     * reach the panes as usual.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
      if (!this.draggable) {
         return false;
      } else {
         boolean firstGone = this.firstChild != null && this.firstChild.getVisibility() == 8;
         boolean secondGone = this.secondChild != null && this.secondChild.getVisibility() == 8;

         if (!firstGone) {
            if (!secondGone) {
               if (ev.getAction() == 0 && this.isTouchOnSplitter(ev.getX(), ev.getY())) {
                  ev.getX();
                  ev.getY();
                  return true;
               }

               return super.onInterceptTouchEvent(ev);
            }
         }

         return false;
      }
   }

    /**
     * With one pane GONE the other fills the whole view and the handle is not placed; with both
     * GONE nothing is laid out.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int layoutWidth = right - left;
      int layoutHeight = bottom - top;
      boolean firstGone;
      if (this.firstChild != null && this.firstChild.getVisibility() == 8) {
         firstGone = true;
      } else {
         firstGone = false;
      }

      boolean secondGone;
      if (this.secondChild != null && this.secondChild.getVisibility() == 8) {
         secondGone = true;
      } else {
         secondGone = false;
      }

      if (!firstGone && !secondGone) {
         // Uses the same position that onMeasure sized the panes with, so the bounds set here
         // match the measured sizes.
         int position = DimenUtils.toPixels(this.splitPosition);
         if (this.orientation == 1) {
            this.firstChild.layout(0, 0, layoutWidth, position - 0 / 2);
            this.secondChild.layout(0, position + 0 / 2, layoutWidth, layoutHeight);
         } else {
            this.firstChild.layout(0, 0, position - 0 / 2, layoutHeight);
            this.secondChild.layout(position + 0 / 2, 0, layoutWidth, layoutHeight);
         }

         if (this.orientation == 1) {
            int handleHeight = this.handle.getMeasuredHeight();
            // The handle is centred on the split: a 40 px tall handle at position 500 spans 480 to
            // 520.
            int handleTop = position - handleHeight / 2;
            this.handle.layout(0, handleTop, layoutWidth, handleTop + handleHeight);
         } else {
            int handleWidth = this.handle.getMeasuredWidth();
            int handleLeft = position - handleWidth / 2;
            this.handle.layout(handleLeft, 0, handleLeft + handleWidth, layoutHeight);
         }

      } else if (!firstGone) {
         this.firstChild.layout(0, 0, layoutWidth, layoutHeight);
      } else if (!secondGone) {
         this.secondChild.layout(0, 0, layoutWidth, layoutHeight);
      }
   }

    /**
     * The children must be in the order first pane, second pane, handle, and there must be exactly
     * three, or measuring throws.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (this.getChildCount() != 3) {
         throw new IllegalStateException("SplitLayoutXX ChildCount must be 3.");
      } else {
         this.firstChild = this.getChildAt(0);
         this.secondChild = this.getChildAt(1);
         this.handle = this.getChildAt(2);
         int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
         int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

         String message = "SplitLayout with or height must not be MeasureSpec.UNSPECIFIED";
         // A zero width or height, as an unspecified spec of size 0 gives, is refused with an
         // exception rather than stored.
         if (measuredWidth > 0 && measuredHeight > 0) {
            this.width = measuredWidth;
            this.height = measuredHeight;
            this.setMeasuredDimension(measuredWidth, measuredHeight);
            if (this.handle != null) {
               this.measureChild(this.handle, widthMeasureSpec, heightMeasureSpec);
               if (this.orientation == 1) {
                  this.handle.getMeasuredHeight();
               } else {
                  this.handle.getMeasuredWidth();
               }
            }

            boolean firstGone = this.firstChild != null && this.firstChild.getVisibility() == 8;
            boolean secondGone = this.secondChild != null && this.secondChild.getVisibility() == 8;

            // Each pane is measured EXACTLY (1073741824 is MeasureSpec.EXACTLY): with height 1200
            // and position 500 the first gets 500 and the second 700.
            if (!firstGone && !secondGone) {
               this.clampSplitPosition();
               int position = DimenUtils.toPixels(this.splitPosition);
               if (this.orientation == 1) {
                  this.firstChild.measure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(position, 1073741824));
                  this.secondChild.measure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight - position, 1073741824));
               } else {
                  this.firstChild.measure(MeasureSpec.makeMeasureSpec(position, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
                  this.secondChild.measure(MeasureSpec.makeMeasureSpec(measuredWidth - position, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
               }
            } else if (!firstGone) {
               this.firstChild.measure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
            } else if (!secondGone) {
               this.secondChild.measure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
            }

         } else {
            throw new IllegalStateException(message);
         }
      }
   }

    /**
     * Restores ratio, orientation and initialized from the fields progress, count and enabled, and
     * resets the split to the sentinel so the next clamp rebuilds it from ratio at the new size;
     * since initialized comes back, a start size is not reapplied.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
      if (state instanceof SliderSavedStateLegacy) {
         SliderSavedStateLegacy savedState = (SliderSavedStateLegacy)state;
         super.onRestoreInstanceState(savedState.getSuperState());
         this.ratio = savedState.progress;
         this.orientation = savedState.count;
         this.initialized = savedState.enabled;
         this.splitPosition = Float.MIN_VALUE;
         this.requestLayout();
      } else {
         super.onRestoreInstanceState(state);
      }

   }

    /**
     * Only ratio, orientation and initialized are written; the pixel position is not kept, as it
     * depends on the size the view gets next time.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      SliderSavedStateLegacy savedState = new SliderSavedStateLegacy(superState);
      savedState.progress = this.ratio;
      savedState.count = this.orientation;
      savedState.enabled = this.initialized;
      return savedState;
   }

    /**
     * Only acts while dragging is on and both panes are shown; the masked action 0 is a down and 2
     * a move.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
      if (this.draggable) {
         boolean firstGone = this.firstChild != null && this.firstChild.getVisibility() == 8;
         boolean secondGone = this.secondChild != null && this.secondChild.getVisibility() == 8;

         if (!firstGone && !secondGone) {
            int action = ev.getAction();
            float x = ev.getX();
            float y = ev.getY();
            if ((action & 255) == 0 && this.isTouchOnSplitter(x, y)) {
               // A down inside the band starts a drag and takes the rest of the gesture.
               return true;
            }

            // Moves of a started drag place the split under the pointer.
            if ((action & 255) == 2) {
               // The raw pointer coordinate becomes the split, and clamping keeps it within the
               // allowed range before ratio is derived from it.
               this.splitPosition = this.orientation == 1 ? y : x;
               this.clampSplitPosition();
               this.updateRatio();
               this.requestLayout();
               return true;
            }

            return false;
         }
      }

      return false;
   }

    public final int getChild0MinSizePx() {
      return this.child0MinSizePx;
   }

    /**
     * Read at the next clamp; setting it does not request a layout by itself.
     */
    public final void setChild0MinSizePx(int child0MinSizePx) {
      this.child0MinSizePx = child0MinSizePx;
   }

    public final int getChild0StartSizePx() {
      return this.child0StartSizePx;
   }

    /**
     * Used only while the split is unresolved and initialized is false, so it sets the first
     * position once.
     */
    public final void setChild0StartSizePx(int child0StartSizePx) {
      this.child0StartSizePx = child0StartSizePx;
   }

    public final boolean getDraggable() {
      return this.draggable;
   }

    /**
     * When false, both touch methods return false and the children get every touch.
     */
    public final void setDraggable(boolean draggable) {
      this.draggable = draggable;
   }
}
