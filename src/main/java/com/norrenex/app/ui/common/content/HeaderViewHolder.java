/*
 * Holds a header row's view for a RecyclerView adapter, adding nothing to the base ViewHolder.
 */
package com.norrenex.app.ui.common.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HeaderViewHolder extends ViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
