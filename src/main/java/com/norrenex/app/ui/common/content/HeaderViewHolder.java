package com.norrenex.app.ui.common.content;

import android.view.View;

import w4.d1_2;

/**
 * Holds a header row view and adds nothing to the base holder.
 */
public final class HeaderViewHolder extends d1_2 {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
