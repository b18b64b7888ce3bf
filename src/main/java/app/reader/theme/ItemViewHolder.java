package app.reader.theme;

import app.binding.ResDownloadBinding;
import w4.d1_2;

/**
 * Keeps the binding so its views can be reached. The item view is binding.rootLayout.
 */
public final class ItemViewHolder extends d1_2 {
    public final ResDownloadBinding item;

    public ItemViewHolder(ResDownloadBinding resDownloadBinding) {
        super(resDownloadBinding.rootLayout);
        this.item = resDownloadBinding;
    }
}
