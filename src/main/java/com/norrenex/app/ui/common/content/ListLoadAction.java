/*
 * Carries one list operation on a BaseContentListFragment as a no-argument function chosen by
 * action: refresh, set loading, load the first page, scroll to top, load the next page, redraw the
 * adapter, or start a first-page fetch. Action 2 crosses threads: it calls fetchFirstPageDataImpl
 * where it runs, then posts the page through a PageLoadAction with action 2, which ends in
 * onFirstPageLoaded.
 */
package com.norrenex.app.ui.common.content;

import com.norrenex.app.model.common.PagingDataVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.ResponseUtils;
import app.ui.util.UiHelpers;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class ListLoadAction implements Function0 {
    public final int action;
    public final BaseContentListFragment fragment;

    public ListLoadAction(BaseContentListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                BaseContentListFragment.refreshList(fragment);
                break;
            case 1:
                fragment.setLoading();
                break;
            case 2:
                {
                    PagingDataVO page = fragment.fetchFirstPageDataImpl();
                    ResponseUtils.runOnUi(fragment, new PageLoadAction(fragment, page, 2));
                    break;
                }
            case 3:
                UiHelpers.scrollToTop(fragment.getRv());
                break;
            case 4:
                fragment.fetchNextPage();
                break;
            case 5:
                {
                    Adapter adapter = fragment.getRv().getAdapter();
                    // The RecyclerView may have no adapter yet; in that case nothing is redrawn.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }
            default:
                fragment.fetchFirstPageData();
                break;
        }
        return Unit.INSTANCE;
    }
}
