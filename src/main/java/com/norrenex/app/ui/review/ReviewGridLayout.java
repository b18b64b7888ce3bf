/*
 * Lays its children out as equal square cells inside a square whose side is the smaller of the
 * width and height offered. onMeasure picks the spacing and the cell side from the child count,
 * and onLayout repeats the same spacing choice and places each child by column and row, so the two
 * must change together. A lone child fills the whole square. Grids of two children, or of five or
 * six, are moved down by half a cell height.
 */
package com.norrenex.app.ui.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.DimenUtils;


import androidx.core.view.ViewGroupKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ReviewGridLayout extends ViewGroup {
    public ReviewGridLayout(final Context context, final AttributeSet set) {
        super(context, set, 0, 0);
        Intrinsics.checkNotNullParameter((Object)context, "context");
    }
    // Up to four children form a two-column grid, more children a three-column grid;
    // an incomplete last row is centred horizontally.
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Must stay in step with onMeasure: 10 dp below five children, 7 dp from five on, because
        // the cell sizes there were cut using the same spacing.
        final short largeSpacingDp = 10;
        int spacingDp;
        if (((ViewGroup)this).getChildCount() < 5) {
            spacingDp = largeSpacingDp;
        }
        else {
            spacingDp = 7;
        }
        final Context context = ((View)this).getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "getContext(...)");
        final float spacing = DimenUtils.dpToPx(context, spacingDp);
        // A single child sits at the origin with the full-square size onMeasure gave it.
        if (((ViewGroup)this).getChildCount() == 1) {
            final View child = ((ViewGroup)this).getChildAt(0);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        else if (((ViewGroup)this).getChildCount() < 5) {
            float topOffset;
            // Two children use only one row, so that row is pushed down by half a cell height;
            // three or four children fill two rows from the top.
            if (((ViewGroup)this).getChildCount() == 2) {
                topOffset = ((ViewGroup)this).getChildAt(0).getMeasuredHeight() / 2.0f;
            }
            else {
                topOffset = 0.0f;
            }
            for (int i = 0; i < ((ViewGroup)this).getChildCount(); ++i) {
                final View child = ((ViewGroup)this).getChildAt(i);
                final int column = i % 2;
                final int row = i / 2;
                // Each step right or down adds one cell plus one spacing; e.g. with 20 px spacing
                // and 140 px cells, child 3 (column 1, row 1) lands at (160, 160).
                final float x = column * spacing + child.getMeasuredWidth() * column;
                final float y = row * spacing + child.getMeasuredHeight() * row + topOffset;
                float childX = x;
                if (((ViewGroup)this).getChildCount() == 3) {
                    childX = x;
                    if (i == 2) {
                        // The lone child of the second row is centred against the whole measured
                        // width of this layout.
                        childX = this.getMeasuredWidth() / 2.0f - child.getMeasuredWidth() / 2.0f;
                    }
                }
                // The position is rounded once and the measured size added to it, so each child
                // keeps exactly its measured width and height.
                child.layout(DimenUtils.roundToInt(childX), DimenUtils.roundToInt(y), DimenUtils.roundToInt(childX) + child.getMeasuredWidth(), DimenUtils.roundToInt(y) + child.getMeasuredHeight());
            }
        }
        else {
            int hasPartialRow;
            // A count not divisible by three leaves a last row of one or two children, given by
            // the remainder; fullRows is also the row index of that partial row.
            if (((ViewGroup)this).getChildCount() % 3 != 0) {
                hasPartialRow = 1;
            }
            else {
                hasPartialRow = 0;
            }
            final int lastRowCount = ((ViewGroup)this).getChildCount() % 3;
            final int fullRows = ((ViewGroup)this).getChildCount() / 3;
            final float topOffset;
            // Five or six children fill two rows, which are pushed down by half a cell height;
            // seven or more start at the top.
            if (((ViewGroup)this).getChildCount() < 7) {
                topOffset = ((ViewGroup)this).getChildAt(0).getMeasuredHeight() / 2.0f;
            }
            else {
                topOffset = 0.0f;
            }
            for (int i = 0; i < ((ViewGroup)this).getChildCount(); ++i) {
                final View child = ((ViewGroup)this).getChildAt(i);
                final int column = i % 3;
                final int row = i / 3;
                final float x = column * spacing + child.getMeasuredWidth() * column;
                final float y = row * spacing + child.getMeasuredHeight() * row + topOffset;
                float rowShift;
                // Only the partial row is shifted: one child moves a whole step into the middle
                // column, two children move half a step so the pair is centred. E.g. a 300 px
                // square with 20 px spacing gives 87 px cells, so with seven children the last
                // lands at x = 107, and with five children the last two move right by 53.5 px.
                if (hasPartialRow != 0 && fullRows == row) {
                    float shift;
                    if (lastRowCount == 1) {
                        shift = spacing + child.getMeasuredWidth();
                    }
                    else {
                        shift = (spacing + child.getMeasuredWidth()) / 2;
                    }
                    rowShift = 0.0f + shift;
                }
                else {
                    rowShift = 0.0f;
                }
                child.layout(DimenUtils.roundToInt(x + rowShift), DimenUtils.roundToInt(y), DimenUtils.roundToInt(x + rowShift) + child.getMeasuredWidth(), DimenUtils.roundToInt(y) + child.getMeasuredHeight());
            }
        }
    }
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        View.MeasureSpec.getMode(widthMeasureSpec);
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getMode(heightMeasureSpec);
        final int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int spacingDp;
        final int largeSpacingDp = spacingDp = 10;
        if (((ViewGroup)this).getChildCount() < 5) {
            spacingDp = largeSpacingDp;
        }
        else {
            spacingDp = 7;
        }
        final Context context = ((View)this).getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "getContext(...)");
        final float spacing = DimenUtils.dpToPx(context, spacingDp);
        // Children fit a square whose side is the smaller of the offered width and height sizes;
        // the measure modes are not consulted.
        final int min = Math.min(size, size2);
        if (((ViewGroup)this).getChildCount() == 1) {
            final View child = ((ViewGroup)this).getChildAt(0);
            // Using one spec for both width and height makes the single child a square as large as
            // that side.
            final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(min, 1073741824);
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }
        else if (((ViewGroup)this).getChildCount() < 5) {
            // Two cells and one gap span the side: 300 px with 20 px spacing gives round(280 / 2)
            // = 140 px per cell.
            final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(DimenUtils.roundToInt((min - spacing) / 2), 1073741824);
            final Iterator iterator = ViewGroupKt.iterator(this);
            while (iterator.hasNext()) {
                ((View)iterator.next()).measure(makeMeasureSpec, makeMeasureSpec);
            }
        }
        else {
            // Three cells and two gaps span the side: 300 px with 20 px spacing gives round(260 /
            // 3) = 87 px per cell.
            final int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(DimenUtils.roundToInt((min - 2 * spacing) / 3), 1073741824);
            final Iterator iterator2 = ViewGroupKt.iterator(this);
            while (iterator2.hasNext()) {
                ((View)iterator2.next()).measure(makeMeasureSpec2, makeMeasureSpec2);
            }
        }
        // Children are measured first; the superclass call then sets this layout's own measured
        // size from the incoming specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
