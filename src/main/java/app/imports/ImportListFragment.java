/*
 * Dialog that shows a paged list for a keyword. initViews sets the title and wires the
 * RecyclerView with a touch listener, a load-more scroll listener and the action button. It then
 * either shows the empty state for a blank keyword, or resets paging and calls fetchPage(true).
 * fetchPage is guarded by isLoading and hasMore and passes the work to a background runner through
 * FragmentAction. onDestroy cancels the presenter.
 */
package app.imports;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ImportListBinding;
import app.helpers.ImportViewUtils;
import app.reader.ActionClickListener3;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import com.norrenex.app.ui.common.content.ContentAdapter;
import androidx.viewbinding.ViewBinding;
import ui.base.BaseBindingDialogFragment;

public final class ImportListFragment extends BaseBindingDialogFragment<ImportListBinding> {
    /**
     * May be null; onDestroy cancels it and then drops the reference.
     */
    public ImportListPresenter presenter;
    /**
     * Page counter, reset to 1 whenever a non-blank keyword starts a fresh load.
     */
    public int page = 1;
    /**
     * When false, fetchPage ignores calls unless its argument forces a first-page load.
     */
    public boolean hasMore = true;
    /**
     * Set by fetchPage before the background work starts, so that further calls, e.g. from the
     * scroll listener, return early while it stays true.
     */
    public boolean isLoading = false;

    /**
     * keyword, title and adapter are each computed on first getValue through NoteDetailFragment,
     * with modes 0, 1 and 2.
     */
    public final kotlin.Lazy keyword = kotlin.LazyKt.lazy(new NoteDetailFragment(this, 0));
    public final kotlin.Lazy title = kotlin.LazyKt.lazy(new NoteDetailFragment(this, 1));
    /**
     * Cleared together with the adapter's items whenever a fresh load starts.
     */
    public final ArrayList items = new ArrayList();
    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(new NoteDetailFragment(this, 2));
    public final ImportViewUtils viewUtils = new ImportViewUtils();

    @Override
    public final ImportListBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558498, null, false);
        // i holds the id being looked up so a missing view can be reported by name
        int i = 2131362474;
        // The image is only checked for presence; every later view that is found goes into
        // ImportListBinding.
        if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
            i = 2131362578;
            LinearLayout layout = (LinearLayout) UiHelpers.findChildViewById(view, 2131362578);
            if (layout != null) {
                i = 2131362831;
                ProgressBar bar = (ProgressBar) UiHelpers.findChildViewById(view, 2131362831);
                if (bar != null) {
                    i = 2131362872;
                    RecyclerView view1 = (RecyclerView) UiHelpers.findChildViewById(view, 2131362872);
                    if (view1 != null) {
                        i = 2131363106;
                        TextView view2 = (TextView) UiHelpers.findChildViewById(view, 2131363106);
                        if (view2 != null) {
                            i = 2131363107;
                            TextView view3 = (TextView) UiHelpers.findChildViewById(view, 2131363107);
                            if (view3 != null) {
                                i = 2131363184;
                                TextView view4 = (TextView) UiHelpers.findChildViewById(view, 2131363184);
                                if (view4 != null) {
                                    i = 2131363238;
                                    TextView view5 = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                                    if (view5 != null) {
                                        return new ImportListBinding((CoordinatorLayout) view, layout, bar, view1, view2,
                                                view3, view4, view5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. i then holds the id of the first missing view, and
        // getResourceName turns that id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        ImportListPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            // Nothing is cancelled when no presenter was ever set.
            mPresenter.cancel();
        }
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public final void initViews(Bundle bundle) {
        ImportListBinding importListBinding = (ImportListBinding) this.binding;
        TextView textView = importListBinding.titleText;
        String str = (String) title.getValue();
        // A blank title argument falls back to a string resource.
        if (kotlin.text.StringsKt.isBlank(str)) {
            str = getString(2131951953);
        }
        textView.setText(str);
        requireContext();

        // Orientation 1 is vertical and not reversed. The same manager instance is also given to
        // LoadMoreListener below.
        LinearLayoutManager l = new LinearLayoutManager(requireContext(), 1, false);
        ImportListBinding importListBinding2 = (ImportListBinding) this.binding;
        importListBinding2.recyclerView.setLayoutManager(l);

        ImportListBinding importListBinding3 = (ImportListBinding) this.binding;
        importListBinding3.recyclerView.setAdapter((ContentAdapter) adapter.getValue());

        ImportListBinding importListBinding4 = (ImportListBinding) this.binding;
        importListBinding4.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(new GestureDetector(requireContext(), new SimpleGestureListener()), this));

        ImportListBinding importListBinding5 = (ImportListBinding) this.binding;
        importListBinding5.recyclerView.addOnScrollListener(new LoadMoreListener(this, l, 1));

        ImportListBinding importListBinding6 = (ImportListBinding) this.binding;
        importListBinding6.actionButton.setOnClickListener(new ActionClickListener3(4, this));

        String str2 = (String) this.keyword.getValue();
        // A blank keyword fetches nothing: the empty layout shows a title string and an empty
        // description, and the action button is hidden.
        if (kotlin.text.StringsKt.isBlank(str2)) {
            setLoadingVisible(true);
            ImportListBinding importListBinding7 = (ImportListBinding) this.binding;
            importListBinding7.emptyTitle.setText(getString(2131951954));
            ImportListBinding importListBinding8 = (ImportListBinding) this.binding;
            importListBinding8.emptyDescription.setText("");
            ImportListBinding importListBinding9 = (ImportListBinding) this.binding;
            importListBinding9.actionButton.setVisibility(View.GONE);
            return;
        }
        // A fresh load resets paging and clears both the item list and the adapter before the
        // first fetch.
        this.page = 1;
        this.hasMore = true;
        this.items.clear();

        ((ContentAdapter) this.adapter.getValue()).clearItems();

        setLoadingVisible(false);
        // true marks a first page, which shows the progress bar and bypasses the hasMore check.
        fetchPage(true);
    }

    public final void fetchPage(final boolean z) {
        // Example: while a fetch is running every call returns here, and with hasMore false only
        // fetchPage(true) gets through.
        if (this.isLoading || (!this.hasMore && !z)) {
            return;
        }
        this.isLoading = true;
        if (z) {
            ImportListBinding importListBinding = (ImportListBinding) this.binding;
            importListBinding.progressBar.setVisibility(View.VISIBLE);
        }
        // FragmentAction carries this fragment and z into the background task.
        ResponseUtils.runInBackground(new FragmentAction(this, z, 1));
    }

    public final void setLoadingVisible(boolean z) {
        ImportListBinding importListBinding = (ImportListBinding) this.binding;
        // GONE takes the hidden empty layout out of the layout entirely.
        importListBinding.emptyLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
