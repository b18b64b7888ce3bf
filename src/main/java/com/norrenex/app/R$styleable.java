/*
 * Pairs int arrays with index constants. Each splitLayout array lists int values, and the
 * SplitLayout_ and SplitLayoutXX_ fields give the position of each named entry in the matching
 * array.
 */
package com.norrenex.app;

public final class R$styleable {
    public static final int SplitLayoutXX_splitChildMinSize = 0;
    public static final int SplitLayoutXX_splitDragHandleId = 1;
    public static final int SplitLayoutXX_splitFraction = 2;
    public static final int SplitLayoutXX_splitHandleDrawable = 3;
    public static final int SplitLayoutXX_splitHandleHapticFeedback = 4;
    public static final int SplitLayoutXX_splitHandleSize = 5;
    public static final int SplitLayoutXX_splitOrientation = 6;
    public static final int SplitLayoutX_splitChildMinSize = 0;
    public static final int SplitLayoutX_splitDragHandleId = 1;
    public static final int SplitLayoutX_splitFraction = 2;
    public static final int SplitLayoutX_splitHandleDrawable = 3;
    public static final int SplitLayoutX_splitHandleHapticFeedback = 4;
    public static final int SplitLayoutX_splitHandleSize = 5;
    public static final int SplitLayoutX_splitOrientation = 6;
    public static final int SplitLayout_splitChildMinSize = 0;
    public static final int SplitLayout_splitFraction = 1;
    public static final int SplitLayout_splitHandleDrawable = 2;
    public static final int SplitLayout_splitHandleHapticFeedback = 3;
    public static final int SplitLayout_splitHandleSize = 4;
    public static final int SplitLayout_splitOrientation = 5;
    /**
     * The arrays are not compile-time constants, so they are read at run time rather than copied
     * into callers. For example, SplitLayout_splitFraction is 1 and selects 2130969768 here.
     * SplitLayoutXX_splitFraction is 2 and selects the same 2130969768 below, because
     * splitLayoutXXAttrs inserts 2130969767 at position 1.
     */
    public static final int[] splitLayoutAttrs = {2130969766, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
    public static final int[] splitLayoutXXAttrs = {2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
}
