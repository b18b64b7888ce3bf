// Stand-in for the CardStackView library, which no registry serves; what it does is in the class comment.
package com.yuyakaido.android.cardstackview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.side.Side;

/**
 * Stand-in for the CardStackView library, which no registry serves: lays a RecyclerView's items
 * out as a stack, the card at the top position in front and the next visibleCount - 1 behind it,
 * smaller and shifted as the CardStackSetting says. The top card can be dragged with a finger
 * (the RecyclerView's scrolling moves it) and is swiped away when let go past the threshold in an
 * allowed direction, else it returns; smoothScrollToPosition swipes cards away up to a later
 * position, or brings an earlier one back. The listener (a CardStackListener) hears of each swiped card and of each
 * card that comes to the top.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;
    private final CardStackSetting setting = new CardStackSetting();
    private int topPosition;
    private int targetPosition = -1;
    private float dragX;
    private float dragY;
    private ValueAnimator animator;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public CardStackSetting getCardStackSetting() {
        return setting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        int last = Math.min(count, topPosition + Math.max(1, setting.visibleCount)) - 1;
        // the deepest card first, so the top card is drawn last, in front
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card), top + getDecoratedMeasuredHeight(card));
            place(card, position - topPosition);
        }
    }

    private void place(View card, int depth) {
        if (depth == 0) {
            card.setTranslationX(dragX);
            card.setTranslationY(dragY);
            card.setScaleX(1.0f);
            card.setScaleY(1.0f);
            card.setRotation(getWidth() > 0 ? setting.maxDegree * dragX / getWidth() : 0.0f);
            return;
        }
        float scale = (float) Math.pow(setting.scaleInterval, depth);
        float shift = setting.translationInterval * depth * context.getResources().getDisplayMetrics().density;
        card.setTranslationX(0.0f);
        card.setTranslationY(setting.stackFrom == CardStackSetting.STACK_FROM_TOP ? -shift
                : setting.stackFrom == CardStackSetting.STACK_FROM_BOTTOM ? shift : 0.0f);
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setRotation(0.0f);
    }

    private void moveTopCard() {
        View card = findViewByPosition(topPosition);
        if (card != null) {
            place(card, 0);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return setting.canSwipeManually && setting.canScrollHorizontal && animator == null && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return setting.canSwipeManually && setting.canScrollVertical && animator == null && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        moveTopCard();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        moveTopCard();
        return dy;
    }

    /** A finger let go of the top card: swipe it away or bring it back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dragX == 0 && dragY == 0)) {
            return;
        }
        float ratioX = getWidth() > 0 ? Math.abs(dragX) / getWidth() : 0.0f;
        float ratioY = getHeight() > 0 ? Math.abs(dragY) / getHeight() : 0.0f;
        Side side = ratioX >= ratioY ? (dragX < 0 ? Side.Left : Side.Right) : (dragY < 0 ? Side.Top : Side.Bottom);
        if (Math.max(ratioX, ratioY) > setting.swipeThreshold && setting.directions.contains(side)) {
            swipe(side);
        } else {
            animateTopCard(0.0f, 0.0f, false);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position > getItemCount()) {
            return;
        }
        cancelAnimation();
        topPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position > state.getItemCount() || position == topPosition) {
            return;
        }
        if (position < topPosition) {
            scrollToPosition(position);
            listener.onSideSelected(position);
            return;
        }
        targetPosition = position;
        if (animator == null) {
            swipe(nextSide());
        }
    }

    /** The direction smoothScrollToPosition swipes in: right where allowed, else the first allowed one. */
    private Side nextSide() {
        return setting.directions.contains(Side.Right) || setting.directions.isEmpty() ? Side.Right : setting.directions.get(0);
    }

    private void swipe(Side side) {
        float distanceX = getWidth() * 1.5f;
        float distanceY = getHeight() * 1.5f;
        switch (side) {
            case Left:
                animateTopCard(-distanceX, dragY, true);
                break;
            case Right:
                animateTopCard(distanceX, dragY, true);
                break;
            case Top:
                animateTopCard(dragX, -distanceY, true);
                break;
            default:
                animateTopCard(dragX, distanceY, true);
                break;
        }
    }

    private void animateTopCard(float toX, float toY, boolean swipedAway) {
        float fromX = dragX;
        float fromY = dragY;
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            dragX = fromX + (toX - fromX) * fraction;
            dragY = fromY + (toY - fromY) * fraction;
            moveTopCard();
            if (fraction >= 1.0f && animator == animation) {
                animator = null;
                dragX = 0.0f;
                dragY = 0.0f;
                if (swipedAway) {
                    swiped();
                } else {
                    moveTopCard();
                }
            }
        });
        animator.start();
    }

    private void swiped() {
        int swiped = topPosition;
        topPosition++;
        requestLayout();
        listener.onSideDeselected(swiped);
        if (topPosition < getItemCount()) {
            listener.onSideSelected(topPosition);
        }
        if (targetPosition > topPosition && topPosition < getItemCount()) {
            swipe(nextSide());
        } else {
            targetPosition = -1;
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        dragX = 0.0f;
        dragY = 0.0f;
        targetPosition = -1;
    }
}
