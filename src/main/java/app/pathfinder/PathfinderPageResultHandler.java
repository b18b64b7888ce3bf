/*
 * Applies Pathfinder paging results to PathfinderListFragment, with kind choosing the step. Kind 0
 * requests the page after the stored one and schedules kind 2 with the result. Kind 1 replaces the
 * whole list with a first page, and any other kind appends a further page. fragment.items is kept
 * as the header, then the entries, then bottomBean last. Kinds 1 and 2 end by clearing the loading
 * flag, and on success they save the page as currentPage.
 */
package app.pathfinder;

import app.api.SpaceApi;
import app.net.ApiHolder;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentPathfinderBinding;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;

import dataitems.BottomBarItem;
import dataitems.BottomState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


public final class PathfinderPageResultHandler implements Function0 {

    public final int kind;
    public final PathfinderListFragment me;
    public final PagingDataVO page;

    public PathfinderPageResultHandler(PathfinderListFragment pathfinderListFragment, PagingDataVO pagingDataVO, int i) {
        this.kind = i;
        this.me = pathfinderListFragment;
        this.page = pagingDataVO;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Request the page after the current one
                    PagingDataVO pagingDataVO = this.page;
                    // page must be non-null in this case. The next request keeps the page size;
                    // for example, a stored page 3 of 70 asks for page 4 of 70.
                    int pageIndex = pagingDataVO.getPageIndex() + 1;
                    int pageSize = pagingDataVO.getPageSize();
                    PathfinderListFragment pathfinderListFragment = this.me;
                    DalreNiaInfoVO dalreNiaInfoVO = pathfinderListFragment.moduleInfo;
                    PagingDataVO next = dalreNiaInfoVO == null ? null
                            : (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(
                                    SpaceApi.getAuthorModulePage((SpaceApi) ApiHolder.api.create(SpaceApi.class), dalreNiaInfoVO.getId(), pageIndex, pageSize)),
                            pathfinderListFragment.getActivity());
                    // Kind 2 receives a null page when moduleInfo is missing, and then marks the
                    // bottom item as Error.
                    ResponseUtils.runIfAttached(pathfinderListFragment, new PathfinderPageResultHandler(pathfinderListFragment, next, 2));
                    break;
                }
            case 1:
                {
                    PathfinderListFragment pathfinderListFragment = this.me;
                    BottomBarItem bottomBarItem = pathfinderListFragment.bottomBean;
                    ArrayList arrayList = pathfinderListFragment.items;
                    PagingDataVO pagingDataVO = this.page;
                    // A null page means the request failed, so the old items stay untouched and
                    // the error state is shown.
                    if (pagingDataVO == null) {
                        pathfinderListFragment.setError();
                    } else {
                        // Clearing happens first, so an empty result also leaves no stale rows
                        // behind the empty state.
                        arrayList.clear();
                        if (pagingDataVO.getList().isEmpty()) {
                            pathfinderListFragment.setEmpty();
                        } else {
                            pathfinderListFragment.hideStateLayout();
                            arrayList.add(pathfinderListFragment.headerBean);
                            arrayList.addAll(pagingDataVO.getList());
                            arrayList.add(bottomBarItem);
                            bottomBarItem.loadState = BottomState.Ready;
                            if (!pagingDataVO.getHasMore()) {
                                bottomBarItem.loadState = BottomState.NoMoreData;
                            }
                            RecyclerView recyclerView = ((FragmentPathfinderBinding) pathfinderListFragment.getB()).recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                            UiHelpers.refreshAdapter(recyclerView);
                            // currentPage changes only on a non-empty result, so the next kind 0
                            // request builds on the last page that had entries.
                            pathfinderListFragment.currentPage = pagingDataVO;
                        }
                    }
                    // Loading is cleared on all three outcomes: error, empty and filled.
                    pathfinderListFragment.setLoading(false);
                    break;
                }
            default:
                {
                    // Append the next page in place of the bottom item
                    PathfinderListFragment pathfinderListFragment = this.me;
                    ArrayList arrayList = pathfinderListFragment.items;
                    BottomBarItem bottomBarItem = pathfinderListFragment.bottomBean;
                    PagingDataVO pagingDataVO = this.page;
                    if (pagingDataVO == null) {
                        bottomBarItem.loadState = BottomState.Error;
                        RecyclerView.Adapter adapter = ((FragmentPathfinderBinding) pathfinderListFragment.getB()).recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (!arrayList.isEmpty()) {
                        if (pagingDataVO.getList().isEmpty()) {
                            // An empty page keeps the list and currentPage as they are and only
                            // changes the bottom item's state.
                            bottomBarItem.loadState = BottomState.NoMoreData;
                            RecyclerView.Adapter adapter = ((FragmentPathfinderBinding) pathfinderListFragment.getB()).recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // size is read before the bottom item is removed. Example: a header,
                            // 20 entries and the bottom item give size 22. After removeLast,
                            // addAll of 20 and re-adding the bottom item there are 42 rows. size-1
                            // = 21 is where the first new entry now sits, in the old bottom slot.
                            int size = arrayList.size();
                            CollectionsKt.removeLast(arrayList);
                            arrayList.addAll(pagingDataVO.getList());
                            arrayList.add(bottomBarItem);
                            if (!pagingDataVO.getHasMore()) {
                                bottomBarItem.loadState = BottomState.NoMoreData;
                            } else {
                                bottomBarItem.loadState = BottomState.Ready;
                            }
                            RecyclerView.Adapter adapter = ((FragmentPathfinderBinding) pathfinderListFragment.getB()).recyclerView.getAdapter();
                            if (adapter != null) {
                                size--;
                                adapter.notifyItemRangeInserted(size, pagingDataVO.getList().size());
                            }
                            RecyclerView.Adapter adapter1 = ((FragmentPathfinderBinding) pathfinderListFragment.getB()).recyclerView.getAdapter();
                            if (adapter1 != null) {
                                // The full refresh also redraws the bottom item, whose state may
                                // have changed.
                                adapter1.notifyDataSetChanged();
                            }
                            pathfinderListFragment.currentPage = pagingDataVO;
                        }
                    }
                    // Runs on every outcome, including failure and the dropped-page path.
                    pathfinderListFragment.setLoading(false);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
