package app.helpers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View rules of the import-result notes sheet.
 */
public final class ImportViewUtils {
    /**
     * A touch on the list stays with the list, rather than dragging the sheet, while the list can
     * still scroll back up.
     */
    public boolean keepsTouch(RecyclerView list) {
        return list.canScrollVertically(-1);
    }
}
