package app.content;

import androidx.recyclerview.widget.RecyclerView;

/** List helpers of the paged content screens. */
public final class ContentUtils {
    private ContentUtils() {
    }

    /** Redraws the list's last row (the footer with its load state); an empty list is left alone. */
    public static void refreshLastItem(RecyclerView.Adapter adapter) {
        int count = adapter.getItemCount();
        if (count > 0) {
            adapter.notifyItemChanged(count - 1);
        }
    }
}
