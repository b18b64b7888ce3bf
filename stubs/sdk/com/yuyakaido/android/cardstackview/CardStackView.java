// Stand-in for the CardStackView library, which no registry serves; what it does is in the class comment.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the CardStackView library, which no registry serves: a RecyclerView that shows its
 * items as a stack of cards through a CardStackLayoutManager, which lays them out and swipes them.
 */
public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
