// Stand-in for the CardStackView library, which no registry serves; what it does is in the class comment.
package com.yuyakaido.android.cardstackview;

/**
 * Stand-in for the CardStackView library, which no registry serves: told of the stack's cards.
 * onSideSelected gets the position of a card that came to the top, onSideDeselected the position
 * of the top card once it has been swiped away.
 */
public interface CardStackListener {
    void onSideSelected(int position);

    void onSideDeselected(int position);
}
