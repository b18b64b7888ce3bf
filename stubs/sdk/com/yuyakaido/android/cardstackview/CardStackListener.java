// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here serves.
package com.yuyakaido.android.cardstackview;

/** Hears of the card that comes to the top of the stack and of the card that is swiped away. */
public interface CardStackListener {
    void onSideSelected(int position);

    void onSideDeselected(int position);
}
