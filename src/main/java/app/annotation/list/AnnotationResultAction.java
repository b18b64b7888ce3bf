/*
 * Applies paged annotation results to the list fragment, as a Function0 whose kind picks the step.
 * Kind 0 fetches the page after vo and wraps it in a kind 2 action that runs only while the
 * fragment is attached. Kind 1 replaces the whole list with a header, the page's items and the
 * shared footer row. Kind 2 appends a page before the footer. Every path but kind 0 ends by
 * clearing the loading flag.
 */
package app.annotation.list;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AnnotationService;
import app.binding.AnnotationListBinding;
import app.content.ContentUtils;
import dataitems.BottomBarItem;
import dataitems.BottomState;
import app.network.MathUtils;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class AnnotationResultAction implements Function0 {
    public final int kind;
    public final Annotation1stListFragment owner;
    public final PagingDataVO vo;

    public AnnotationResultAction(Annotation1stListFragment annotation1stListFragment, PagingDataVO pagingDataVO, int i10) {
        this.kind = i10;
        this.owner = annotation1stListFragment;
        this.vo = pagingDataVO;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Annotation1stListFragment annotation1stListFragment = this.owner;
                PagingDataVO pagingDataVO = this.vo;
                // vo must be non-null here because its index and size are read; sort and sortBy
                // are passed as null rather than the fragment's current values.
                ResponseUtils.runIfAttached(annotation1stListFragment, new AnnotationResultAction(annotation1stListFragment, (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((AnnotationService) this.owner.api.getValue()).listAnnotations(pagingDataVO.getPageIndex() + 1, pagingDataVO.getPageSize(), null, null)), this.owner.getActivity()), 2));
                return unit;
            case 1:
                BottomBarItem bottomBarItem = this.owner.footer;
                ((AnnotationListBinding) this.owner.getB()).refreshLayout.setRefreshing(false);
                this.owner.items.clear();
                PagingDataVO pagingDataVO2 = this.vo;
                // A null page shows the error state and an empty one the empty state; in both
                // cases items stay cleared and no adapter refresh is triggered here.
                if (pagingDataVO2 == null) {
                    this.owner.setError();
                } else if (pagingDataVO2.getList().isEmpty()) {
                    this.owner.setEmpty();
                } else {
                    this.owner.hideStateLayout();
                    this.owner.items.add(this.owner.header);
                    this.owner.items.addAll(this.vo.getList());
                    this.owner.items.add(bottomBarItem);
                    // Starts as Ready and is lowered to NoMoreData when the page reports no more
                    // data.
                    bottomBarItem.loadState = BottomState.Ready;
                    if (!this.vo.getHasMore()) {
                        bottomBarItem.loadState = BottomState.NoMoreData;
                    }
                    RecyclerView recyclerView = ((AnnotationListBinding) this.owner.getB()).rv;
                    UiHelpers.refreshAdapter(recyclerView);
                    this.owner.setCurrentPage(this.vo);
                }
                this.owner.setLoading(false);
                Context context = this.owner.getContext();
                if (context != null) {
                    MathUtils.onListLoaded(context);
                }
                return unit;
            default:
                ArrayList arrayList = this.owner.items;
                BottomBarItem bottomBarItem2 = this.owner.footer;
                PagingDataVO pagingDataVO3 = this.vo;
                // A failed load keeps the items and only marks the footer as Error, rebinding the
                // last row, which is the footer.
                if (pagingDataVO3 == null) {
                    bottomBarItem2.loadState = BottomState.Error;
                    RecyclerView.Adapter adapter = ((AnnotationListBinding) this.owner.getB()).rv.getAdapter();
                    if (adapter != null) {
                        ContentUtils.refreshLastItem(adapter);
                    }
                } else if (!arrayList.isEmpty()) {
                    if (pagingDataVO3.getList().isEmpty()) {
                        bottomBarItem2.loadState = BottomState.NoMoreData;
                        RecyclerView.Adapter adapter2 = ((AnnotationListBinding) this.owner.getB()).rv.getAdapter();
                        if (adapter2 != null) {
                            ContentUtils.refreshLastItem(adapter2);
                        }
                    } else {
                        // size is taken before the footer is removed. With a header, 10 items and
                        // the footer, size is 12; removing the footer leaves 11, 10 new items make
                        // 21, and the footer returns at position 21. The insert is therefore
                        // reported at 11 for 10 rows, and refreshLastItem rebinds the moved
                        // footer.
                        int size = arrayList.size();
                        CollectionsKt.removeLast(arrayList);
                        arrayList.addAll(this.vo.getList());
                        arrayList.add(bottomBarItem2);
                        if (!this.vo.getHasMore()) {
                            bottomBarItem2.loadState = BottomState.NoMoreData;
                        } else {
                            bottomBarItem2.loadState = BottomState.Ready;
                        }
                        RecyclerView.Adapter adapter3 = ((AnnotationListBinding) this.owner.getB()).rv.getAdapter();
                        if (adapter3 != null) {
                            adapter3.notifyItemRangeInserted(size - 1, pagingDataVO3.getList().size());
                        }
                        RecyclerView.Adapter adapter4 = ((AnnotationListBinding) this.owner.getB()).rv.getAdapter();
                        if (adapter4 != null) {
                            ContentUtils.refreshLastItem(adapter4);
                        }
                        this.owner.setCurrentPage(pagingDataVO3);
                    }
                }
                this.owner.setLoading(false);
                return unit;
        }
    }
}
