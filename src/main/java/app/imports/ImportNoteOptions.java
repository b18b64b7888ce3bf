package app.imports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.ContentOptions;
import com.norrenex.app.ui.common.content.TagTreeHolder;

/**
 * How the import-result notes list shows its rows: full cards, no selection. It holds notes only,
 * so it has no header, tag or tree rows; its retry row loads the next page again.
 */
public final class ImportNoteOptions implements ContentOptions {
    public final ImportListFragment fragment;

    public ImportNoteOptions(ImportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isCompatMode() {
        return false;
    }

    @Override
    public boolean isSelectMode() {
        return false;
    }

    @Override
    public void onRetryClick(View view) {
        fragment.fetchPage(false);
    }

    @Override
    public void onExpandClick(TagTreeHolder holder) {
        throw new IllegalStateException("the import list has no tag rows");
    }

    @Override
    public void onTagClick(ListTagVO data) {
        throw new IllegalStateException("the import list has no tag rows");
    }

    @Override
    public int getHeaderLayout() {
        // no header row: no item reports the header type
        return View.NO_ID;
    }

    @Override
    public ViewHolder createHeaderViewHolder(View view) {
        throw new IllegalStateException("the import list has no header row");
    }

    @Override
    public void onItemSelectChanged(ContentItem data) {
        throw new IllegalStateException("the import list has no selection");
    }
}
