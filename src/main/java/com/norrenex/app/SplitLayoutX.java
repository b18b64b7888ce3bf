/*
 * Lays out exactly three children along one axis: a first pane, a second pane, and a handle view
 * centred on a draggable split position, with an optional handle drawable painted over them.
 * onMeasure picks up the children and derives splitPosition from splitRatio when it is unset or
 * the main-axis size jumped. It then clamps the position and sizes both panes around the current
 * handle size, and onLayout places the children from the same values. Touches on the handle are
 * intercepted and, once past the touch slop, fed to dragBy, which moves the split, updates
 * splitRatio and requests layout again. A tap on the drawable handle starts animateHandleMode
 * toward the view handle, a tap on the handle view calls the click listener, and ratio,
 * orientation and handle mode are kept across instance-state save and restore.
 */
package com.norrenex.app;

import app.callbacks.DimenUtils;
import app.callbacks.TaskRunner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.network.MathUtils;
import app.transition.MultiModeAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.Locale;

public final class SplitLayoutX extends ViewGroup {

    /**
     * Applied to handleDrawable on touch down on the handle, and on release or cancel, so the
     * drawable can show a pressed look during a drag.
     */
    public static final int[] STATE_PRESSED_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = {};

    // --- XML 属性 ---
    public int orientation;
    public final int minPaneSize;
    public int dividerSize;
    public float splitRatio;
    public final Drawable handleDrawable;
    public final int handleThickness;
    public Function0 dragHandleClickListener;
    public final boolean hapticFeedback;
    public final int handleViewId;

    // --- 内部状态 ---
    public View firstPane;
    public View secondPane;
    public View handleView;
    /**
     * Pixel offset of the split centre from the top or left edge. Float.MIN_VALUE marks it as
     * unset, and clampSplitPosition then replaces it with totalSize * splitRatio on the next
     * measure.
     */
    public float splitPosition = Float.MIN_VALUE;
    public boolean isDragging;
    public float downX, downY, lastDragX, lastDragY;
    public final int touchSlop;
    public boolean draggable = true;
    /**
     * Reused by every isTouchingHandleView call instead of allocating a Rect per touch event.
     */
    public final Rect touchRect = new Rect();

    // --- 上次测量时主轴方向的尺寸 ---
    public int lastMeasuredSize = -1;

    // --- 状态切换 ---
    public ListItem handleMode = ListItem.DRAWABLE;
    /**
     * While this animator is running, measure, layout and draw use currentHandleSize instead of
     * the size chosen by handleMode.
     */
    public ValueAnimator animator;
    /**
     * Handle extent on the main axis that the animation drives; it starts at handleThickness.
     */
    public float currentHandleSize;
    /**
     * Main-axis size of the handle view, set in onMeasure and used as the animation target when
     * switching to VIEW mode.
     */
    public int handleMeasuredSize;

    /**
     * Called with splitRatio when a drag ends.
     */
    public Function1 splitReleaseListener;

    public SplitLayoutX(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.splitLayoutXXAttrs, 0, 0);

        // --- 手动解析 orientation 字符串或数字 ---
        TypedValue tv = ta.peekValue(6);
        // Peeking the raw value lets orientation be given as an integer, used as is, or as a
        // string. Only "vertical" (1) and "horizontal" (0) are matched, ignoring case, and any
        // other string keeps the default 0.
        int resolvedOrientation = 0; // 默认为 0 (horizontal)
        if (tv != null) {
            if (tv.type >= TypedValue.TYPE_FIRST_INT && tv.type <= TypedValue.TYPE_LAST_INT) {
                resolvedOrientation = tv.data;
            } else if (tv.type == TypedValue.TYPE_STRING) {
                String v = tv.string != null ? tv.string.toString().toLowerCase(Locale.ROOT) : null;
                if ("vertical".equals(v)) {
                    resolvedOrientation = 1;
                } else if ("horizontal".equals(v)) {
                    resolvedOrientation = 0;
                }
            }
        }
        this.orientation = resolvedOrientation;
        // ---------------------------------------

        this.minPaneSize = ta.getDimensionPixelSize(0, dpToPx(32f));
        if (this.dividerSize == 0) this.dividerSize = this.minPaneSize;
        // The ratio is clamped to 0..1 here, so 1.3 becomes 1. The pixel position is clamped again
        // later against the pane minimums.
        this.splitRatio = ta.getFloat(2, 0.5f);
        if (this.splitRatio < 0f) this.splitRatio = 0f;
        else if (this.splitRatio > 1f) this.splitRatio = 1f;
        Drawable drawable = ta.getDrawable(3);
        // Fallback with no drawable attribute: one colour layer for the pressed state and one for
        // all other states. The empty state set matches everything, so it must be added after the
        // pressed set or the pressed layer would never be chosen.
        if (drawable == null) {
            drawable = new StateListDrawable();
            ((StateListDrawable) drawable).addState(STATE_PRESSED_SET, new ColorDrawable(0xAA000000));
            ((StateListDrawable) drawable).addState(EMPTY_STATE_SET, new ColorDrawable(0x11000000));
        }
        this.handleDrawable = drawable;
        // Registering this view as callback lets the setState calls in onTouchEvent invalidate and
        // redraw the layout.
        this.handleDrawable.setCallback(this);
        this.handleThickness = DimenUtils.roundToInt(ta.getDimension(5, dpToPx(16f)));
        this.currentHandleSize = this.handleThickness;
        this.hapticFeedback = ta.getBoolean(4, false);
        // -1 means no id was given, and hit testing then uses the whole handle view.
        this.handleViewId = ta.getResourceId(1, -1);
        ta.recycle();
        // Clears the will-not-draw flag that ViewGroup sets by default, so this layout takes part
        // in drawing.
        this.setWillNotDraw(false);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 2, 32dp gives 64.5,
     * which becomes 64.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Keeps both panes at least minPaneSize on the main axis. Example: total 1000, minPaneSize 96,
     * handle 48 gives an allowed range of 120..880. Reads the measured size, which onMeasure sets before
     * it clamps (the laid-out size is still 0 on the first measure); does nothing before that.
     */
    public final void clampSplitPosition() {
        int totalSize;
        if (SplitLayoutX.this.orientation == 1) {
            totalSize = SplitLayoutX.this.getMeasuredHeight();
        } else {
            totalSize = SplitLayoutX.this.getMeasuredWidth();
        }
        if (totalSize <= 0) return;
        // With ratio 0.3 and a total of 1000, an unset position becomes 300 before clamping. The
        // range uses currentHandleSize, so it shifts while the handle size animates.
        if (SplitLayoutX.this.splitPosition == Float.MIN_VALUE) {
            SplitLayoutX.this.splitPosition = totalSize * SplitLayoutX.this.splitRatio;
        }
        float minAllowedPosition = this.minPaneSize + (SplitLayoutX.this.currentHandleSize / 2);
        float maxAllowedPosition = totalSize - this.minPaneSize - (SplitLayoutX.this.currentHandleSize / 2);
        if (SplitLayoutX.this.splitPosition < minAllowedPosition) {
            SplitLayoutX.this.splitPosition = minAllowedPosition;
        } else if (SplitLayoutX.this.splitPosition > maxAllowedPosition) {
            SplitLayoutX.this.splitPosition = maxAllowedPosition;
        }
    }

    public final boolean isTouchingDrawableHandle(float x, float y, float touchThickness) {
        // Only the main axis is checked, and the hit band spans half the thickness plus 12dp on
        // each side. At density 2 with thickness 48 and the split at 500, x from 452 to 548 counts
        // as a hit.
        int touchPaddingDp = dpToPx(12f);
        float halfTouchThickness = touchThickness / 2;
        if (SplitLayoutX.this.orientation == 1) {
            return y >= (SplitLayoutX.this.splitPosition - halfTouchThickness - touchPaddingDp) &&
                    y <= (SplitLayoutX.this.splitPosition + halfTouchThickness + touchPaddingDp);
        } else {
            return x >= (SplitLayoutX.this.splitPosition - halfTouchThickness - touchPaddingDp) &&
                    x <= (SplitLayoutX.this.splitPosition + halfTouchThickness + touchPaddingDp);
        }
    }

    public final boolean isTouchingHandleView(float x, float y) {
        // A hidden or gone handle view never counts as touched.
        if (SplitLayoutX.this.handleView == null || SplitLayoutX.this.handleView.getVisibility() != View.VISIBLE) return false;
        // With an id set, only that descendant of the handle view acts as the touch target.
        View targetView = SplitLayoutX.this.handleViewId != -1 ?
                SplitLayoutX.this.handleView.findViewById(SplitLayoutX.this.handleViewId) :
                SplitLayoutX.this.handleView;
        if (targetView == null) return false;
        targetView.getHitRect(this.touchRect);
        // Hit rects are relative to the target's parent. Shifting by the handle view's left and
        // top moves the rect into this layout's coordinates, matching the event x and y.
        if (targetView != SplitLayoutX.this.handleView) this.touchRect.offset(SplitLayoutX.this.handleView.getLeft(), SplitLayoutX.this.handleView.getTop());
        // A negative inset enlarges the rect, so at density 2 the target is 8px larger on every
        // side.
        int touchPaddingDp = -dpToPx(4f);
        this.touchRect.inset(touchPaddingDp, touchPaddingDp);
        return this.touchRect.contains((int) x, (int) y);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int totalWidth = right - left;
        int totalHeight = bottom - top;
        int splitPos = DimenUtils.roundToInt(SplitLayoutX.this.splitPosition);
        // Half the handle extent the panes leave free: the animated size during animation,
        // otherwise the measured handle view size in VIEW mode, or currentHandleSize in DRAWABLE
        // mode.
        int halfVisualThickness = DimenUtils.roundToInt((SplitLayoutX.this.animator != null && SplitLayoutX.this.animator.isRunning() ? SplitLayoutX.this.currentHandleSize : (SplitLayoutX.this.handleMode == ListItem.VIEW ? SplitLayoutX.this.handleMeasuredSize : SplitLayoutX.this.currentHandleSize))) / 2;

        if (SplitLayoutX.this.orientation == 1) {
            // With splitPos 500 and a handle extent of 48, the first pane ends at 476 and the
            // second starts at 524.
            if (SplitLayoutX.this.firstPane != null) SplitLayoutX.this.firstPane.layout(0, 0, totalWidth, splitPos - halfVisualThickness);
        } else {
            if (SplitLayoutX.this.firstPane != null) SplitLayoutX.this.firstPane.layout(0, 0, splitPos - halfVisualThickness, totalHeight);
        }

        if (SplitLayoutX.this.orientation == 1) {
            if (SplitLayoutX.this.secondPane != null) SplitLayoutX.this.secondPane.layout(0, splitPos + halfVisualThickness, totalWidth, totalHeight);
        } else {
            if (SplitLayoutX.this.secondPane != null) SplitLayoutX.this.secondPane.layout(splitPos + halfVisualThickness, 0, totalWidth, totalHeight);
        }

        if (SplitLayoutX.this.handleView != null) {
            if (SplitLayoutX.this.orientation == 1) {
                int handleHeight = SplitLayoutX.this.handleView.getMeasuredHeight();
                // The handle view is centred on the split and stretched across the whole cross
                // axis.
                int handleTop = splitPos - handleHeight / 2;
                SplitLayoutX.this.handleView.layout(0, handleTop, totalWidth, handleTop + handleHeight);
            } else {
                int handleWidth = SplitLayoutX.this.handleView.getMeasuredWidth();
                int handleLeft = splitPos - handleWidth / 2;
                SplitLayoutX.this.handleView.layout(handleLeft, 0, handleLeft + handleWidth, totalHeight);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child order is fixed: index 0 and 1 are the panes and index 2 is the handle view.
        if (this.getChildCount() != 3) throw new IllegalStateException("SplitLayoutX must have exactly 3 children (Child0, Child1, HandleView). Current: " + this.getChildCount());
        this.firstPane = this.getChildAt(0);
        this.secondPane = this.getChildAt(1);
        this.handleView = this.getChildAt(2);
        // The spec sizes are taken whatever the mode, so this layout always reports the full size
        // offered by its parent.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(parentWidth, parentHeight);
        int totalSize = this.orientation == 1 ? parentHeight : parentWidth;

        // 尺寸变化较大时丢弃当前分割位置，按比例重新计算
        if (this.lastMeasuredSize >= 0) {
            if (this.splitPosition != Float.MIN_VALUE) {
                int dimensionDelta = Math.abs(totalSize - this.lastMeasuredSize);
                // At density 2 and a size of 1000, the threshold is max(40, 80) = 80. A change of
                // 80px or more discards the pixel position, and the next clamp recomputes it from
                // splitRatio.
                int threshold = Math.max(DimenUtils.roundToInt(totalSize * 0.04f), dpToPx(40f));
                if (dimensionDelta >= threshold) {
                    this.splitPosition = Float.MIN_VALUE;
                }
            }
        }
        // Stored after the comparison, so each measure is compared against the previous one.
        this.lastMeasuredSize = totalSize;

        if (this.handleView != null) {
            // The handle is measured first because handleMeasuredSize feeds the pane sizes
            // computed below.
            this.measureChild(this.handleView, widthMeasureSpec, heightMeasureSpec);
            this.handleMeasuredSize = (this.orientation == 1 ? this.handleView.getMeasuredHeight() : this.handleView.getMeasuredWidth());
        }
        if (this.firstPane != null && this.secondPane != null) {
            int availableWidthForChildren = parentWidth;
            int availableHeightForChildren = parentHeight;
            // Must run after setMeasuredDimension, since clampSplitPosition reads the measured
            // size.
            this.clampSplitPosition();
            int splitPos = DimenUtils.roundToInt(this.splitPosition);
            int currentVisualSize = DimenUtils.roundToInt(this.animator != null && this.animator.isRunning() ? this.currentHandleSize : (this.handleMode == ListItem.VIEW ? this.handleMeasuredSize : this.currentHandleSize));
            if (this.orientation == 1) {
                // Each pane gets the space on its side minus half the handle. Negative results,
                // possible on very small layouts, are measured as 0.
                int firstPaneHeight = splitPos - currentVisualSize / 2;
                int secondPaneHeight = availableHeightForChildren - splitPos - currentVisualSize / 2;
                this.firstPane.measure(View.MeasureSpec.makeMeasureSpec(availableWidthForChildren, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(firstPaneHeight < 0 ? 0 : firstPaneHeight, MeasureSpec.EXACTLY));
                this.secondPane.measure(View.MeasureSpec.makeMeasureSpec(availableWidthForChildren, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(secondPaneHeight < 0 ? 0 : secondPaneHeight, MeasureSpec.EXACTLY));
            } else {
                int firstPaneWidth = splitPos - currentVisualSize / 2;
                int secondPaneWidth = availableWidthForChildren - splitPos - currentVisualSize / 2;
                this.firstPane.measure(View.MeasureSpec.makeMeasureSpec(firstPaneWidth < 0 ? 0 : firstPaneWidth, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(availableHeightForChildren, MeasureSpec.EXACTLY));
                this.secondPane.measure(View.MeasureSpec.makeMeasureSpec(secondPaneWidth < 0 ? 0 : secondPaneWidth, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(availableHeightForChildren, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The handle drawable is painted after the children, so it appears on top of them.
        super.dispatchDraw(canvas);
        if (this.handleDrawable != null) {
            // Drawn in DRAWABLE mode, and in VIEW mode only while the size animation runs.
            if (this.handleMode == ListItem.DRAWABLE || (this.animator != null && this.animator.isRunning())) {
                if (this.handleMode == ListItem.VIEW && (this.animator == null || !this.animator.isRunning())) return;
                int drawablePosition = DimenUtils.roundToInt(this.splitPosition);
                // Bounds use the fixed handleThickness rather than the animated size.
                int halfThickness = this.handleThickness / 2;
                if (this.orientation == 1) {
                    this.handleDrawable.setBounds(0, drawablePosition - halfThickness, this.getWidth(), drawablePosition + halfThickness);
                } else {
                    this.handleDrawable.setBounds(drawablePosition - halfThickness, 0, drawablePosition + halfThickness, this.getHeight());
                }
                // In VIEW mode the drawable stays in place but is drawn fully transparent.
                if (this.handleMode == ListItem.VIEW) {
                    this.handleDrawable.setAlpha(0);
                } else {
                    this.handleDrawable.setAlpha(255);
                }
                this.handleDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Panes are null until the first measure, so no gesture is intercepted before then.
        if (!this.draggable || this.firstPane == null || this.secondPane == null) return false;
        float x = ev.getX(), y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                this.lastDragX = x;
                this.lastDragY = y;
                // Each gesture starts from a clean drag state, with both reference points set to
                // the down position.
                this.isDragging = false;
                // 按在把手上时拦截，由本控件处理拖动
                boolean isTouchingHandle = this.handleMode == ListItem.DRAWABLE ? this.isTouchingDrawableHandle(x, y, this.handleThickness) : this.isTouchingHandleView(x, y);
                // Returning true routes the rest of the gesture to onTouchEvent, taking it away
                // from the children.
                if (isTouchingHandle) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                // isDragging is set only in onTouchEvent, so this only matters once this view
                // already receives the gesture.
                if (this.isDragging) return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!this.draggable) return false;
        float x = ev.getX(), y = ev.getY();
        int thickness = this.handleThickness;
        Drawable hd = this.handleDrawable;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a miss means this view gets no further events of the gesture.
                boolean isTouchingHandle = this.handleMode == ListItem.DRAWABLE ? this.isTouchingDrawableHandle(x, y, thickness) : this.isTouchingHandleView(x, y);
                if (isTouchingHandle) {
                    if (this.hapticFeedback) this.performHapticFeedback(1);
                    this.isDragging = false;
                    if (hd != null) hd.setState(STATE_PRESSED_SET);
                    // Prevents ancestors, such as scrolling containers, from taking the gesture
                    // while the handle is held.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return isTouchingHandle;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, but dragging applies the change since
                // the last move. With slop 16, moving 20px past downX starts the drag and
                // dragBy(20) runs, then later moves add only their own increments.
                float delta = this.orientation == 1 ? y - this.downY : x - this.downX;
                if (Math.abs(delta) > this.touchSlop) this.isDragging = true;
                if (this.isDragging) {
                    if (this.orientation == 1) this.dragBy(y - this.lastDragY);
                    else this.dragBy(x - this.lastDragX);
                    this.lastDragX = x; this.lastDragY = y; return true;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = this.isDragging;
                if (hd != null) hd.setState(EMPTY_STATE_SET);
                // A release without a drag is a tap. On the drawable it starts the switch to VIEW
                // mode, and on the handle view it invokes the click listener.
                if (!this.isDragging && ev.getAction() == MotionEvent.ACTION_UP) {
                    if (this.handleMode == ListItem.DRAWABLE) {
                        if (this.isTouchingDrawableHandle(x, y, thickness) && this.handleMode != ListItem.VIEW)
                            this.animateHandleMode(ListItem.VIEW);
                    } else {
                        if (this.isTouchingHandleView(x, y) && this.dragHandleClickListener != null)
                            this.dragHandleClickListener.invoke();
                    }
                }
                this.isDragging = false;
                // The release listener fires only after an actual drag and gets the ratio computed
                // by the last dragBy.
                if (wasDragging && this.splitReleaseListener != null) {
                    this.splitReleaseListener.invoke(this.splitRatio);
                    return true;
                }
                return true;
            default:
                return true;
        }
    }

    public final void dragBy(float deltaPosition) {
        // The new position is clamped before the ratio is derived, so the ratio always reflects
        // the position the panes can take.
        this.splitPosition += deltaPosition;
        this.clampSplitPosition();
        // The ratio is relative to the laid-out size. requestLayout then measures again, which
        // clamps and resizes the panes.
        this.splitRatio = (this.orientation == 1 ? this.splitPosition / this.getHeight() : this.splitPosition / this.getWidth());
        this.requestLayout();
    }

    public final void animateHandleMode(ListItem toState) {
        // Cancelling first means only one size animation runs at a time, starting from wherever
        // the previous one stopped.
        if (this.animator != null) this.animator.cancel();
        // VIEW mode animates toward the measured handle view size; any other state animates back
        // to handleThickness.
        float toSize = toState == ListItem.VIEW ? this.handleMeasuredSize : this.handleThickness;
        ValueAnimator animator = ValueAnimator.ofFloat(this.currentHandleSize, toSize);
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(0, this));
        // Both listeners receive this view; this method does not assign handleMode itself.
        animator.addListener(new MultiModeAnimatorListener(toState, this, 1));
        animator.start();
        this.animator = animator;
    }

    // --- Getter/Setter ---
    public final void setOnSplitReleaseListener(Function1 listener) { this.splitReleaseListener = listener; }
    public final void setOnDragHandleClickListener(Function0 listener) { this.dragHandleClickListener = listener; }
    public final float getSplitRatio() { return this.splitRatio; }
    public final boolean getDraggable() { return this.draggable; }
    public final void setDraggable(boolean draggable) { this.draggable = draggable; }
    public final void setSplitRatio(float ratio) {
        // Resetting the pixel position makes the next measure derive it from the new ratio before
        // clamping.
        this.splitRatio = MathUtils.coerceIn(ratio, 0f, 1f);
        this.splitPosition = Float.MIN_VALUE;
        this.requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ProgressSavedState savedState = new ProgressSavedState(superState);
        // The saved state's progress, count and enabled fields carry the ratio, orientation and
        // whether VIEW mode is active.
        savedState.progress = this.splitRatio;
        savedState.count = this.orientation;
        savedState.enabled = this.handleMode == ListItem.VIEW;
        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ProgressSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            ProgressSavedState savedState = (ProgressSavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.splitRatio = savedState.progress;
            this.orientation = savedState.count;
            this.handleMode = savedState.enabled ? ListItem.VIEW : ListItem.DRAWABLE;
            // Clearing the position and lastMeasuredSize makes the next measure rebuild the split
            // from the restored ratio and skip the size-change check.
            this.splitPosition = Float.MIN_VALUE;
            this.lastMeasuredSize = -1;
            this.requestLayout();
            this.post(new TaskRunner(16, this));
        }
    }
}
