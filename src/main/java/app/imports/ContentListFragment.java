/*
 * Shows a dialog holding a paged list of task rows in a RecyclerView. createBinding inflates the
 * layout and checks every required child view, throwing if one is absent. initViews wires a
 * vertical layout manager, the adapter, a LoadMoreListener and a click listener, then resets
 * paging state and calls loadData(true). The page, hasMore and loading fields are shared with
 * LoadMoreListener, which reads them to decide when to call loadData(false). loadData returns at
 * once and hands the actual fetch to FragmentAction through ResponseUtils.launch.
 */
package app.imports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentItemBinder;
import app.callbacks2.TaskRunner;
import app.reader.ActionClickListener3;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import ui.base.BaseBindingDialogFragment;

import java.util.ArrayList;

public final class ContentListFragment extends BaseBindingDialogFragment<ContentItemBinder> {
    /**
     * Holds the list adapter, built once on the first getAdapter call; getAdapter casts the value
     * to TaskAdapter.
     */
    public final kotlin.Lazy adapter;
    /**
     * When false, loadData returns early unless it is a refresh, and the scroll listener stops
     * asking for pages.
     */
    public boolean hasMore;
    /**
     * Set by loadData before a fetch starts; while it is true, both loadData and the scroll
     * listener do nothing.
     */
    public boolean loading;
    /**
     * Page counter, set to 1 here and again in initViews.
     */
    public int page = 1;

    public ContentListFragment() {
        // The runner is the Lazy's initializer, so no adapter exists until getAdapter is first
        // called.
        TaskRunner runner = new TaskRunner(3, this);
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(runner);
        this.adapter = lazy;
        this.hasMore = true;
    }

    @Override
    public final ContentItemBinder createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false; the root is cast to CoordinatorLayout
        // when the binder is built.
        View view = layoutInflater.inflate(2131558497, null, false);
        // Records the first child lookup that returned null. Lookups run in a fixed order, from
        // the close icon through the four text views, and the first miss ends the chain.
        int missingId;
        ImageView ivClose = (ImageView) UiHelpers.findChildView(view, 2131362474);
        if (ivClose != null) {
            LinearLayout llEmpty = (LinearLayout) UiHelpers.findChildView(view, 2131362578);
            if (llEmpty != null) {
                ProgressBar progressBar = (ProgressBar) UiHelpers.findChildView(view, 2131362831);
                if (progressBar != null) {
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildView(view, 2131362872);
                    if (recyclerView != null) {
                        TextView textView = (TextView) UiHelpers.findChildView(view, 2131363106);
                        if (textView != null) {
                            TextView textView2 = (TextView) UiHelpers.findChildView(view, 2131363107);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) UiHelpers.findChildView(view, 2131363184);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) UiHelpers.findChildView(view, 2131363238);
                                    if (textView4 != null) {
                                        // Reached only when all eight lookups succeeded, so the
                                        // binder never holds a null view.
                                        return new ContentItemBinder((CoordinatorLayout) view, llEmpty, progressBar, recyclerView, textView, textView2, textView3);
                                    }
                                    missingId = 2131363238;
                                } else {
                                    missingId = 2131363184;
                                }
                            } else {
                                missingId = 2131363107;
                            }
                        } else {
                            missingId = 2131363106;
                        }
                    } else {
                        missingId = 2131362872;
                    }
                } else {
                    missingId = 2131362831;
                }
            } else {
                missingId = 2131362578;
            }
        } else {
            missingId = 2131362474;
        }
        // Turns the missing id into its resource name for the message; any missing view ends in
        // this NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public final void initViews(Bundle bundle) {
        requireContext();
        // Orientation 1 is vertical and the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((ContentItemBinder) viewBinding).taskList.setLayoutManager(linearLayoutManager);
        ((ContentItemBinder) viewBinding).taskList.setAdapter(getAdapter());
        ((ContentItemBinder) viewBinding).taskList.addOnScrollListener(new LoadMoreListener(this, linearLayoutManager, 0));
        ((ContentItemBinder) viewBinding).actionText.setOnClickListener(new ActionClickListener3(2, this));
        // Paging state is reset on every initViews so that a rebuilt view starts at the first
        // page.
        this.page = 1;
        this.hasMore = true;
        TaskAdapter taskAdapter = getAdapter();
        ArrayList tasks = taskAdapter.tasks;
        // Clearing and then adding an empty list leaves the rows empty; notifyDataSetChanged
        // redraws the RecyclerView.
        tasks.clear();
        tasks.addAll(kotlin.collections.EmptyList.INSTANCE);
        taskAdapter.notifyDataSetChanged();
        setEmptyVisible(false);
        // A refresh passes the hasMore check even if an earlier load set it to false.
        loadData(true);
    }

    public final void loadData(boolean z2) {
        // Returns when a fetch is already running, or when no pages remain and this is not a
        // refresh. For example, hasMore false with z2 true still proceeds.
        if (this.loading || (!this.hasMore && !z2)) {
            return;
        }
        // Set before the launch so that scroll events arriving during the fetch cannot start a
        // second one.
        this.loading = true;
        // The progress bar is shown only for a refresh; pages loaded by scrolling show none.
        if (z2) {
            androidx.viewbinding.ViewBinding viewBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
            ((ContentItemBinder) viewBinding).progressBar.setVisibility(View.VISIBLE);
        }
        // The fetch runs through ResponseUtils.launch, so this method returns before any data
        // arrives.
        ResponseUtils.launch(new FragmentAction(this, z2, 0));
    }

    public final TaskAdapter getAdapter() {
        return (TaskAdapter) this.adapter.getValue();
    }

    public final void setEmptyVisible(boolean z2) {
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((ContentItemBinder) viewBinding).emptyLayout.setVisibility(z2 ? View.VISIBLE : View.GONE);
    }
}
