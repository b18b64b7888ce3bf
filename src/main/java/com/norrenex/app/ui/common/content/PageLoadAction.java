/*
 * Moves a page of results from fetching to display. Action 0 fetches the page after the one held
 * and posts a new instance with action 1, which appends it through onNextPageLoaded; any other
 * value hands the page to onFirstPageLoaded.
 */
package com.norrenex.app.ui.common.content;

import com.norrenex.app.model.common.PagingDataVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.ResponseUtils;

public final class PageLoadAction implements Function0 {
    public final int action;
    public final BaseContentListFragment fragment;
    public final PagingDataVO page;

    public PageLoadAction(BaseContentListFragment fragment, PagingDataVO page, int action) {
        this.action = action;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    // Keeps the held page size and adds one to the index, so index 2 with size 20
                    // fetches index 3 with size 20; page must be non-null.
                    int nextPageIndex = page.getPageIndex() + 1;
                    int pageSize = page.getPageSize();
                    PagingDataVO nextPage = fragment.fetchNextPageDataImpl(nextPageIndex, pageSize);
                    ResponseUtils.runOnUi(fragment, new PageLoadAction(fragment, nextPage, 1));
                    break;
                }
            case 1:
                BaseContentListFragment.onNextPageLoaded(fragment, page);
                break;
            default:
                BaseContentListFragment.onFirstPageLoaded(fragment, page);
                break;
        }
        return Unit.INSTANCE;
    }
}
