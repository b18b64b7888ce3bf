package extensions;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter helpers of the paged lists. */
public final class ContentUtils {
    private ContentUtils() {
    }

    /** Redraws the last row, where a paged list keeps its footer. An empty adapter is left alone. */
    public static void notifyLastItemChanged(RecyclerView.Adapter adapter) {
        int count = adapter.getItemCount();
        if (count > 0) {
            adapter.notifyItemChanged(count - 1);
        }
    }
}
