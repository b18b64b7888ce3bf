package com.norrenex.app.ui.common.content;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the next page when a downward scroll brings one of the last rows of the list into
 * view. The loader itself skips the call while a page is loading or when none has loaded yet.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final List data;
    public final LinearLayoutManager layoutManager;
    public final Function0 loadMore;

    public LoadMoreScrollListener(List data, LinearLayoutManager layoutManager, Function0 loadMore) {
        this.data = data;
        this.layoutManager = layoutManager;
        this.loadMore = loadMore;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Two rows before the end, so the footer row and the last item both count.
        if (dy > 0 && this.layoutManager.findLastVisibleItemPosition() >= this.data.size() - 2) {
            this.loadMore.invoke();
        }
    }
}
