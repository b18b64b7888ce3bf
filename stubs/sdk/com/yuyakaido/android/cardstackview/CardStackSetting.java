// Stand-in for the CardStackView library, which no registry serves; what it does is in the class comment.
package com.yuyakaido.android.cardstackview;

import java.util.List;

import app.layout.side.Side;

/**
 * Stand-in for the CardStackView library, which no registry serves: how a CardStackLayoutManager
 * stacks and swipes its cards. stackFrom is one of the STACK_FROM values; translationInterval is
 * in dp; scaleInterval is the scale of the card below the top one (the next one down takes it
 * again); swipeThreshold is the part of the view's width (or height) that a card must be dragged
 * for a swipe; maxDegree is the rotation of a card dragged by the view's whole width.
 */
public final class CardStackSetting {
    public static final int STACK_FROM_NONE = 0;
    public static final int STACK_FROM_TOP = 1;
    public static final int STACK_FROM_BOTTOM = 2;

    public int stackFrom = STACK_FROM_NONE;
    public int visibleCount = 3;
    public float translationInterval = 8.0f;
    public float scaleInterval = 0.95f;
    public float swipeThreshold = 0.3f;
    public float maxDegree = 20.0f;
    /** The directions a card may be swiped away in. */
    public List<Side> directions = Side.HORIZONTAL;
    public boolean canScrollHorizontal = true;
    public boolean canScrollVertical = true;
    /** Whether a finger may drag the top card; smoothScrollToPosition swipes cards either way. */
    public boolean canSwipeManually = true;
}
