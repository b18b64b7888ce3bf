/*
 * Applies paging results to SubListFragment's items list and footer. When items is filled it is
 * laid out as titleHeader, the entries, then bottomBean last, and bottomBean.loadState drives the
 * footer. Action 0 fetches the page after pageData and posts action 1 while the fragment is
 * attached. Action 1 appends that page. Every other action replaces the list with a first page.
 */
package sublist;

import app.api.SubscribeApi;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.subscription.list.SubListFragment;

import app.binding.FragmentSubscribeBinding;

import app.ui.util.UiHelpers;

import app.util.ResponseUtils;

import dataitems.BottomBarItem;
import dataitems.BottomState;

import extensions.ContentUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class SubListPageHandler implements Function0 {
    public final int action;
    /**
     * Page to apply for actions 1 and 2, which may be null; for action 0 it is the current page
     * and must be non-null.
     */
    public final PagingDataVO pageData;
    public final SubListFragment fragment;

    public SubListPageHandler(SubListFragment subListFragment, PagingDataVO pagingDataVO, int i) {
        this.action = i;
        this.fragment = subListFragment;
        this.pageData = pagingDataVO;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                SubListFragment subListFragment = this.fragment;
                SubscribeApi subscribeApi = subListFragment.api;
                PagingDataVO pagingDataVO = this.pageData;
                // Requests the next page with the same size: pageIndex 2 and pageSize 10 request
                // page 3 with size 10.
                PagingDataVO nextPage = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(subscribeApi.getSubscribeList(pagingDataVO.getPageIndex() + 1, pagingDataVO.getPageSize())), subListFragment.getActivity());
                ResponseUtils.runIfAttached(subListFragment, new SubListPageHandler(subListFragment, nextPage, 1));
                // Loading is cleared on this thread right after posting, whether or not the
                // fragment was attached.
                subListFragment.setLoading(false);
                break;
            case 1:
                SubListFragment subListFragment2 = this.fragment;
                ArrayList items = subListFragment2.items;
                BottomBarItem bottomBean = subListFragment2.bottomBean;
                PagingDataVO pagingDataVO2 = this.pageData;
                // A failed fetch marks the footer Error and only notifies the last item, leaving
                // the entries untouched.
                if (pagingDataVO2 == null) {
                    BottomState bottomState = BottomState.Error;
                    bottomBean.getClass();
                    bottomBean.loadState = bottomState;
                    Adapter adapter = ((FragmentSubscribeBinding) subListFragment2.getB()).rv.getAdapter();
                    if (adapter != null) {
                        ContentUtils.notifyLastItemChanged(adapter);
                    }
                } else if (!items.isEmpty()) {
                    // An empty page ends paging: the footer becomes NoMoreData and currentPage
                    // stays unchanged.
                    if (pagingDataVO2.getList().isEmpty()) {
                        BottomState bottomState2 = BottomState.NoMoreData;
                        bottomBean.getClass();
                        bottomBean.loadState = bottomState2;
                        Adapter adapter2 = ((FragmentSubscribeBinding) subListFragment2.getB()).rv.getAdapter();
                        if (adapter2 != null) {
                            ContentUtils.notifyLastItemChanged(adapter2);
                        }
                    } else {
                        // Removing the footer and adding it back keeps it last: [header, a, b,
                        // footer] plus [c, d] becomes [header, a, b, c, d, footer].
                        CollectionsKt.removeLast(items);
                        items.addAll(pagingDataVO2.getList());
                        items.add(bottomBean);
                        if (pagingDataVO2.getHasMore()) {
                            BottomState bottomState3 = BottomState.Ready;
                            bottomBean.getClass();
                            bottomBean.loadState = bottomState3;
                        } else {
                            BottomState bottomState4 = BottomState.NoMoreData;
                            bottomBean.getClass();
                            bottomBean.loadState = bottomState4;
                        }
                        UiHelpers.refreshAdapter(((FragmentSubscribeBinding) subListFragment2.getB()).rv);
                        // currentPage only advances when a page was applied, so the next action 0
                        // asks for the page after it.
                        subListFragment2.currentPage = pagingDataVO2;
                    }
                }
                return Unit.INSTANCE;
            default:
                SubListFragment subListFragment3 = this.fragment;
                BottomBarItem bottomBean2 = subListFragment3.bottomBean;
                ArrayList items2 = subListFragment3.items;
                ((FragmentSubscribeBinding) subListFragment3.getB()).refreshLayout.setRefreshing(false);
                PagingDataVO pagingDataVO3 = this.pageData;
                // On a null page the existing items are kept and the error state is shown.
                if (pagingDataVO3 == null) {
                    subListFragment3.setError();
                } else {
                    // Clearing before the empty check leaves items empty after setEmpty, so later
                    // action 1 results are ignored until a non-empty first page arrives.
                    items2.clear();
                    if (pagingDataVO3.getList().isEmpty()) {
                        subListFragment3.setEmpty();
                    } else {
                        items2.add(subListFragment3.titleHeader);
                        items2.addAll(pagingDataVO3.getList());
                        items2.add(bottomBean2);
                        // Ready is set first, then overridden by NoMoreData when the page reports
                        // no more entries.
                        BottomState bottomState5 = BottomState.Ready;
                        bottomBean2.getClass();
                        bottomBean2.loadState = bottomState5;
                        if (!pagingDataVO3.getHasMore()) {
                            BottomState bottomState6 = BottomState.NoMoreData;
                            bottomBean2.loadState = bottomState6;
                        }
                        RecyclerView recyclerView = ((FragmentSubscribeBinding) subListFragment3.getB()).rv;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                        UiHelpers.refreshAdapter(recyclerView);
                        // The state layout is hidden only when entries exist; the error and empty
                        // branches leave it to setError or setEmpty.
                        subListFragment3.hideStateLayout();
                        subListFragment3.currentPage = pagingDataVO3;
                    }
                }
                // Loading is cleared on every outcome of this branch.
                subListFragment3.setLoading(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
