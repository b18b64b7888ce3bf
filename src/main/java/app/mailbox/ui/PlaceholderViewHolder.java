/*
 * Wraps a row view that carries no data. It keeps the view type it was created for, and bindItem
 * returns without changing the view for any type.
 */
package app.mailbox.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;

public final class PlaceholderViewHolder extends ViewHolder implements BottomItemBinder {
    /**
     * Recorded when the holder is created. bindItem's switch has only a default branch, so every
     * value behaves the same.
     */
    public final int viewType;

    public PlaceholderViewHolder(View view, int i) {
        super(view);
        this.viewType = i;
    }

    @Override // app.ui.core.BottomItemBinder
    public final void bindItem(BottomItem bottomItem) {
        switch (this.viewType) {
            default:
                return;
        }
    }
}
