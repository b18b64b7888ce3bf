/*
 * Arranges its children left to right in rows, moving a child to a new row when it would pass the
 * right padding, and counts margins only for children whose layout params are MarginLayoutParams.
 * onMeasure measures every child and packs the children into rows of the width the parent offers.
 * It reports that width, plus a height made of the summed row heights and the vertical padding,
 * and stops counting once a row past maxLines would begin. onLayout repeats the same packing
 * against the final bounds and places each child, so the wrap tests in the two methods must stay
 * equivalent or rows will not match. setMaxLines changes the limit and asks for a new pass.
 */
package com.norrenex.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class FlowLayout extends ViewGroup {
    /**
     * Row limit used only by onMeasure, unlimited by default. The field is public, so assigning it
     * directly skips the requestLayout call that setMaxLines makes.
     */
    public int maxLines;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.maxLines = Integer.MAX_VALUE;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // From here on, paddingLeft and paddingTop act as the running x and y cursors. x moves
        // right past each placed child, and y moves down by a finished row's height.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        // Height, margins included, of the tallest child in the row being filled. It is added to
        // the y cursor only when the next row starts.
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            // When the params are not MarginLayoutParams the cast gives null, and every margin
            // read below then counts as zero.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            int childEnd = (marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0) + measuredWidth + paddingLeft;
            ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            // Wraps when the child's right edge plus its end margin would pass the content area's
            // right edge. Example: width 300 with padding 10 on each side, and the cursor at 210.
            // A 100-pixel child with no margins would end at 310, beyond 290, so it wraps.
            if (childEnd + (marginLayoutParams2 != null ? marginLayoutParams2.getMarginEnd() : 0) > (right - left) - getPaddingRight()) {
                // The child does not fit into the current row: start a new row below it
                int paddingLeft2 = getPaddingLeft() + (marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0);
                // Drops y by the height of the row just finished. If the very first child wraps,
                // rowHeight is still zero and y stays put.
                paddingTop += rowHeight;
                ViewGroup.LayoutParams layoutParams3 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
                int heightWithTopMargin = (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0) + measuredHeight;
                ViewGroup.LayoutParams layoutParams4 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
                // The new row starts with this child's full height, top and bottom margins
                // included, rather than keeping the previous row's maximum.
                rowHeight = (marginLayoutParams4 != null ? marginLayoutParams4.bottomMargin : 0) + heightWithTopMargin;
                ViewGroup.LayoutParams layoutParams5 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams5 = layoutParams5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams5 : null;
                int childTop = paddingTop + (marginLayoutParams5 != null ? marginLayoutParams5.topMargin : 0);
                int childRight = measuredWidth + paddingLeft2;
                int childBottom = measuredHeight + paddingTop;
                ViewGroup.LayoutParams layoutParams6 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams6 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
                childBottom += marginLayoutParams6 != null ? marginLayoutParams6.topMargin : 0;
                childAt.layout(paddingLeft2, childTop, childRight, childBottom);
                ViewGroup.LayoutParams layoutParams7 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams7 = layoutParams7 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams7 : null;
                // Moves the x cursor past the child and its end margin, so the next child's start
                // margin adds to the gap.
                paddingLeft = measuredWidth + (marginLayoutParams7 != null ? marginLayoutParams7.getMarginEnd() : 0) + paddingLeft2;
            } else {
                ViewGroup.LayoutParams layoutParams8 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams8 = layoutParams8 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams8 : null;
                int marginStart = paddingLeft + (marginLayoutParams8 != null ? marginLayoutParams8.getMarginStart() : 0);
                ViewGroup.LayoutParams layoutParams9 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams9 = layoutParams9 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams9 : null;
                int topMargin = (marginLayoutParams9 != null ? marginLayoutParams9.topMargin : 0) + paddingTop;
                int childRight = marginStart + measuredWidth;
                int childBottom = measuredHeight + paddingTop;
                ViewGroup.LayoutParams layoutParams10 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams10 = layoutParams10 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams10 : null;
                childBottom += marginLayoutParams10 != null ? marginLayoutParams10.topMargin : 0;
                childAt.layout(marginStart, topMargin, childRight, childBottom);
                ViewGroup.LayoutParams layoutParams11 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams11 = layoutParams11 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams11 : null;
                paddingLeft = measuredWidth + (marginLayoutParams11 != null ? marginLayoutParams11.getMarginEnd() : 0) + marginStart;
                ViewGroup.LayoutParams layoutParams12 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams12 = layoutParams12 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams12 : null;
                // Candidate row height counts both vertical margins. A 40-pixel child with 8 above
                // and 8 below counts as 56.
                int childHeight = measuredHeight + (marginLayoutParams12 != null ? marginLayoutParams12.topMargin : 0);
                ViewGroup.LayoutParams layoutParams13 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams13 = layoutParams13 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams13 : null;
                childHeight += marginLayoutParams13 != null ? marginLayoutParams13.bottomMargin : 0;
                // The row is as tall as its tallest child
                if (rowHeight < childHeight) {
                    rowHeight = childHeight;
                }
            }
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The reported width is always this size, whatever the spec's mode, and rows are packed
        // against it minus the horizontal padding.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        // lines counts rows started so far and lineWidth is the current row's used width with
        // margins. totalHeight sums the finished rows, and lineHeight is the tallest child in the
        // current row.
        int lines = 1;
        int lineWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // measureChild hands the child the parent specs less this layout's padding. Margins
            // are not subtracted here; they are added separately below.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            int childHeight;
            ViewGroup.LayoutParams fitParams = childAt.getLayoutParams();
            ViewGroup.MarginLayoutParams fitMargins = fitParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) fitParams : null;
            int fitWidth = measuredWidth + (fitMargins != null ? fitMargins.getMarginStart() + fitMargins.getMarginEnd() : 0);
            // Example: size 300 and padding 10 on each side. Two 100-pixel children give
            // 10+100+100 = 210, which is within 290; a third would reach 310 and starts a new row.
            if (getPaddingLeft() + lineWidth + fitWidth <= size - getPaddingRight()) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                int childWidth = measuredWidth + (marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0);
                ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
                lineWidth = childWidth + (marginLayoutParams2 != null ? marginLayoutParams2.getMarginEnd() : 0) + lineWidth;
                ViewGroup.LayoutParams layoutParams3 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
                childHeight = measuredHeight + (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0);
                ViewGroup.LayoutParams layoutParams4 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
                childHeight += marginLayoutParams4 != null ? marginLayoutParams4.bottomMargin : 0;
                // Skipping ahead keeps the taller lineHeight. When this child is taller, control
                // falls through to the assignment after the branches, so lineHeight ends as the
                // row maximum.
                if (lineHeight >= childHeight) {
                    continue;
                }
            } else {
                lines++;
                // Children beyond the maximum number of lines are not counted
                if (lines > this.maxLines) {
                    // Breaking leaves this row out of totalHeight and keeps lineHeight as the last
                    // counted row. Children after this one are not measured in this pass. Example:
                    // with maxLines 1, the result is the first row's height plus vertical padding.
                    break;
                }
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                int childWidth = measuredWidth + (marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0);
                ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
                lineWidth = childWidth + (marginLayoutParams2 != null ? marginLayoutParams2.getMarginEnd() : 0);
                // A finished row's height is banked only when the next row begins. The last row's
                // height is added when the size is set.
                totalHeight += lineHeight;
                ViewGroup.LayoutParams layoutParams3 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
                childHeight = measuredHeight + (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0);
                ViewGroup.LayoutParams layoutParams4 = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
                childHeight += marginLayoutParams4 != null ? marginLayoutParams4.bottomMargin : 0;
            }
            lineHeight = childHeight;
        }
        // Example: rows of heights 60 and 30 bank 60, keep 30 as current, and give 90 plus top and
        // bottom padding.
        setMeasuredDimension(size, totalHeight + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // Without this call the new limit would wait for some other trigger of measure and layout.
        requestLayout();
    }
}
