/*
 * Watches a RecyclerView and acts according to listenerType. Types 0 and 1 ask ContentListFragment
 * or ImportListFragment for the next page when the user scrolls down near the end. Type 2 runs a
 * SearchLoadTask on each scroll-state change while its list is non-empty. target and helper hold
 * the objects each type needs.
 */
package app.imports;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchLoadTask;
import com.norrenex.app.ui.common.content.ContentAdapter;
import ui.base.BaseBindingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class LoadMoreListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final int listenerType;
    public final Object target;
    public final Object helper;

    /**
     * Always builds a type 2 listener, with the list as target and the search task as helper.
     */
    public LoadMoreListener(ArrayList arrayList, LinearLayoutManager linearLayoutManager, SearchLoadTask searchLoadTask) {
        this.listenerType = 2;
        this.target = arrayList;
        this.helper = searchLoadTask;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        switch (this.listenerType) {
            case 0:
                ContentListFragment contentListFragment = (ContentListFragment) this.target;
                // Needs a downward scroll, no fetch running, pages remaining, and the last visible
                // row within four of the end. Example: with 20 rows, position 16 triggers. With
                // none, the last position is -1, and -1 >= -4 also triggers.
                if (i3 > 0 && !contentListFragment.loading && contentListFragment.hasMore && ((LinearLayoutManager) this.helper).findLastVisibleItemPosition() >= contentListFragment.getAdapter().tasks.size() - 4) {
                    contentListFragment.loadData(false);
                    break;
                }
                break;
            case 1:
                ImportListFragment importListFragment = (ImportListFragment) this.target;
                // Same rule for the import list, counted against the ContentAdapter's data.
                if (i3 > 0 && !importListFragment.isLoading && importListFragment.hasMore && ((LinearLayoutManager) this.helper).findLastVisibleItemPosition() >= ((ContentAdapter) importListFragment.adapter.getValue()).data.size() - 4) {
                    importListFragment.fetchPage(false);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i2) {
        switch (this.listenerType) {
            case 2:
                // Runs on every state change, whatever the new state, but only while the list
                // holds items.
                if (!((List) this.target).isEmpty()) {
                    ((SearchLoadTask) this.helper).invoke();
                }
                break;
        }
    }

    /**
     * Used for types 0 and 1; the helper must be the layout manager of the watched list so that
     * the position check is correct.
     */
    public LoadMoreListener(BaseBindingDialogFragment baseBindingDialogFragment, LinearLayoutManager linearLayoutManager, int i2) {
        this.listenerType = i2;
        this.target = baseBindingDialogFragment;
        this.helper = linearLayoutManager;
    }
}
