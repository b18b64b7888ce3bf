/*
 * Keeps a ResDownloadBinding with its row, so binding code reaches the row's views through it; the
 * binding's rootLayout becomes the item view.
 */
package app.reader.theme;

import app.binding.ResDownloadBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ResDownloadBinding item;

    public ItemViewHolder(ResDownloadBinding resDownloadBinding) {
        super(resDownloadBinding.rootLayout);
        this.item = resDownloadBinding;
    }
}
