/*
 * Measures and places child views in one horizontal row capped at a fixed pixel width, treating
 * the last child as the counter. onMeasure measures tags left to right, and at the first tag that
 * would pass the cap it hands over to layoutOverflow. layoutOverflow recursively drops trailing
 * tags until the counter fits, and records the last kept tag in visibleIndex. onLayout reads that
 * shared field, so a measure pass must come before layout. It hides every child, then shows the
 * kept tags with space between them, and shows the counter after them when any tag is hidden.
 */
package com.norrenex.app.ui.edit_note_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import ui.binding.CardTextBinding;

import app.annotation.list.ListUtils;

import app.callbacks.DimenUtils;

/**
 * Lays out tag views on a single line; the last child is a counter that shows
 * how many tags did not fit into the width limit.
 */
public final class TagSingleLineLayout extends ViewGroup {

    /**
     * -1 means every tag fits and the counter stays hidden; otherwise it is the index of the last
     * tag shown.
     */
    public int visibleIndex = -1;
    public int space;
    public final int limitWidth;

    public TagSingleLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // The gap defaults to 8dp in pixels and can be replaced through setSpace; the new value is
        // used on the next measure and layout pass.
        space = DimenUtils.roundToInt(DimenUtils.dpToPx(context, 8));
        // The row cap is 180dp converted to pixels and rounded; it is fixed once here.
        limitWidth = DimenUtils.roundToInt(DimenUtils.dpToPx(this, 180));
    }

    /**
     * Binds the view through CardTextBinding, so the counter child must match that layout. Counts
     * above 99 show as "99+", for example 120 shows "99+", while smaller counts are passed with
     * "+" to ListUtils.concatWithInt.
     */
    public static void setCountText(View view, int count) {
        ((TextView) CardTextBinding.bind(view).first).setText(count > 99 ? "99+" : ListUtils.concatWithInt(count, "+"));
    }

    /**
     * Drops tags from the end until the remaining ones plus the counter fit into the limit.
     */
    public final void layoutOverflow(int index, int usedWidth, int widthMeasureSpec, int heightMeasureSpec, int height) {
        // index is the first tag that did not fit, and usedWidth is the width of tags 0 to
        // index-1, including the spaces between them; lastVisible is the tag to try keeping.
        int lastVisible = index - 1;
        int limitWidth = this.limitWidth;
        // No earlier tag can be kept, so the first tag is shown, and it is shrunk if needed.
        if (lastVisible == -1) {
            // Every tag after the first is hidden; with a single tag, hiddenCount is 0 and no
            // counter width is reserved.
            int hiddenCount = getChildCount() - 2;
            View counterView = getChildAt(getChildCount() - 1);
            int counterWidth;
            if (hiddenCount > 0) {
                setCountText(counterView, hiddenCount);
                measureChild(counterView, widthMeasureSpec, heightMeasureSpec);
                int space = this.space;
                counterWidth = counterView.getMeasuredWidth() + space;
            } else {
                counterWidth = 0;
            }
            View firstTag = getChildAt(0);
            measureChild(firstTag, widthMeasureSpec, heightMeasureSpec);
            int totalWidth = firstTag.getMeasuredWidth() + counterWidth;
            // Example: with a limit of 400px, a counter of 80px including space, and a first tag
            // of 450px, the tag is remeasured at exactly 320px and the row reports 400px.
            if (totalWidth > limitWidth) {
                // Shrink the only visible tag so that it fits next to the counter
                firstTag.measure(View.MeasureSpec.makeMeasureSpec(limitWidth - counterWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
                setMeasuredDimension(limitWidth, height);
            } else {
                setMeasuredDimension(totalWidth, height);
            }
            this.visibleIndex = 0;
            return;
        }
        // Tags from index to the end are hidden. For example, with 6 children (5 tags) and index
        // 3, hiddenCount is 2.
        int hiddenCount = getChildCount() - 1 - index;
        View counterView = getChildAt(getChildCount() - 1);
        setCountText(counterView, hiddenCount);
        measureChild(counterView, widthMeasureSpec, heightMeasureSpec);
        int totalWidth = counterView.getMeasuredWidth() + this.space + usedWidth;
        // Example: with a limit of 400, two 150px tags and a space of 10, usedWidth is 310; a 60px
        // counter gives 380, which fits, while a 90px counter gives 410, which does not.
        if (totalWidth > limitWidth) {
            int measuredWidth = getChildAt(lastVisible).getMeasuredWidth();
            // Drops lastVisible as well and retries; its width comes off together with its leading
            // space, except for tag 0, which has none. In the 410 case above, usedWidth becomes
            // 150 with index 1.
            layoutOverflow(lastVisible, usedWidth - (lastVisible > 0 ? measuredWidth + this.space : measuredWidth), widthMeasureSpec, heightMeasureSpec, height);
            return;
        }
        // Fits: the recorded width covers the kept tags, one space and the counter.
        this.visibleIndex = lastVisible;
        setMeasuredDimension(totalWidth, height);
    }

    public final int getLimitWidth() {
        return this.limitWidth;
    }

    public final int getSpace() {
        return this.space;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Everything is hidden first, so children dropped since the previous pass do not stay
        // visible.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setVisibility(View.GONE);
        }
        // A lone counter child, or no children, leaves everything hidden.
        if (getChildCount() > 1) {
            int visibleIndex = this.visibleIndex;
            if (visibleIndex == -1) {
                // All tags fit; the counter stays hidden
                int tagCount = getChildCount() - 1;
                int x = 0;
                for (int i = 0; i < tagCount; i++) {
                    View childAt = getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                    // Each child sits at the top edge with its own measured height; there is no
                    // vertical centering.
                    childAt.layout(x, 0, childAt.getMeasuredWidth() + x, childAt.getMeasuredHeight());
                    x += childAt.getMeasuredWidth() + space;
                }
            } else {
                int x;
                if (visibleIndex >= 0) {
                    int i = 0;
                    x = 0;
                    while (true) {
                        View childAt = getChildAt(i);
                        childAt.setVisibility(View.VISIBLE);
                        childAt.layout(x, 0, childAt.getMeasuredWidth() + x, childAt.getMeasuredHeight());
                        x += childAt.getMeasuredWidth() + space;
                        if (i == visibleIndex) {
                            break;
                        }
                        i++;
                    }
                } else {
                    x = 0;
                }
                // Tags after visibleIndex are counted; for example, with 2 children and
                // visibleIndex 0 (one shrunk tag), the count is 0 and the counter stays hidden.
                if (getChildCount() - 1 - this.visibleIndex - 1 > 0) {
                    View counterView = getChildAt(getChildCount() - 1);
                    counterView.setVisibility(View.VISIBLE);
                    counterView.layout(x, 0, counterView.getMeasuredWidth() + x, counterView.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View.MeasureSpec.getMode(widthMeasureSpec);
        View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getMode(heightMeasureSpec);
        // The height comes straight from the spec's size, whatever its mode, and is reported as
        // the row height.
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        int i = 0;
        // With only the counter or no children, the reported width is 0.
        if (childCount <= 1) {
            setMeasuredDimension(0, height);
            return;
        }
        int tagCount = getChildCount() - 1;
        int usedWidth = 0;
        while (i < tagCount) {
            View childAt = getChildAt(i);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = childAt.getMeasuredWidth();
            // A space counts before every tag except the first.
            if (i != 0) {
                measuredWidth += space;
            }
            int nextWidth = usedWidth + measuredWidth;
            // The first tag that would pass the cap triggers the overflow pass, with usedWidth
            // covering only the tags already accepted.
            if (nextWidth > limitWidth) {
                layoutOverflow(i, usedWidth, widthMeasureSpec, heightMeasureSpec, height);
                return;
            }
            i++;
            usedWidth = nextWidth;
        }
        // All tags fit, so the counter is not measured and the width covers just the tags and
        // their spaces.
        this.visibleIndex = -1;
        setMeasuredDimension(usedWidth, height);
    }

    public final void setSpace(int space) {
        this.space = space;
    }
}
