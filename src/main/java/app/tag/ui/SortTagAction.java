/*
 * Finishes a tag reorder in the host fragment's cached TagDataBean and redraws it with showTags.
 * When pinned is true, the sort value already held by tag is copied onto every entry with the same
 * id, at top level and one level of children, in both the pin list and the all list. The affected
 * child lists and the top-level all list are then re-sorted. When pinned is false, a warning toast
 * is shown and the tag gets back the sort value passed to the constructor. Nothing happens at all
 * if originData is null.
 */
package app.tag.ui;

import app.tag.ui.ListOrderComparator;

import app.ui.ToastUtils;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SortTagAction implements Function0 {
    public final TagListFragment host;
    public final boolean pinned;
    /**
     * Written back onto tag only when pinned is false; the true branch reads tag.getSort()
     * instead.
     */
    public final double sort;
    public final ListTagVO tag;

    public SortTagAction(TagListFragment tagListFragment, boolean pinned, ListTagVO listTagVO, double sort) {
        this.host = tagListFragment;
        this.pinned = pinned;
        this.tag = listTagVO;
        this.sort = sort;
    }

    @Override
    public final Object invoke() {
        TagListFragment tagListFragment = this.host;
        TagDataBean tagDataBean = tagListFragment.originData;
        if (tagDataBean != null) {
            boolean pinned = this.pinned;
            ListTagVO listTagVO = this.tag;
            if (pinned) {
                Iterator<ListTagVO> it = tagDataBean.getPinTagList().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ListTagVO listTagVO2 = (ListTagVO) next;
                    // Ids are compared with areEqual, so two null ids count as a match.
                    if (Intrinsics.areEqual(listTagVO2.getId(), listTagVO.getId())) {
                        listTagVO2.setSort(listTagVO.getSort());
                    }
                    if (listTagVO2.getHasChildren()) {
                        ArrayList<ListTagVO> children = listTagVO2.getChildren();
                        // An entry whose getHasChildren is true but whose child list is null makes
                        // checkNotNull throw, so these two values must agree.
                        Intrinsics.checkNotNull(children);
                        Iterator<ListTagVO> it2 = children.iterator();
                        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            ListTagVO listTagVO3 = (ListTagVO) next2;
                            if (Intrinsics.areEqual(listTagVO3.getId(), listTagVO.getId())) {
                                listTagVO3.setSort(listTagVO.getSort());
                            }
                        }
                        List<ListTagVO> children2 = listTagVO2.getChildren();
                        Intrinsics.checkNotNull(children2);
                        List<ListTagVO> list = children2;
                        // Lists with zero or one entry are already in order, so the sort is
                        // skipped.
                        if (list.size() > 1) {
                            CollectionsKt.sortWith(list, new ListOrderComparator(3));
                        }
                    }
                }
                // The all list is kept separately from the pin list, so the same id is searched
                // and updated there as well.
                Iterator<ListTagVO> it3 = tagDataBean.getAllTagList().iterator();
                Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                    ListTagVO listTagVO4 = (ListTagVO) next3;
                    if (Intrinsics.areEqual(listTagVO4.getId(), listTagVO.getId())) {
                        listTagVO4.setSort(listTagVO.getSort());
                    }
                    if (listTagVO4.getHasChildren()) {
                        ArrayList<ListTagVO> children3 = listTagVO4.getChildren();
                        Intrinsics.checkNotNull(children3);
                        Iterator<ListTagVO> it4 = children3.iterator();
                        Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
                        while (it4.hasNext()) {
                            Object next4 = it4.next();
                            Intrinsics.checkNotNullExpressionValue(next4, "next(...)");
                            ListTagVO listTagVO5 = (ListTagVO) next4;
                            if (Intrinsics.areEqual(listTagVO5.getId(), listTagVO.getId())) {
                                listTagVO5.setSort(listTagVO.getSort());
                            }
                        }
                        List<ListTagVO> children4 = listTagVO4.getChildren();
                        Intrinsics.checkNotNull(children4);
                        List<ListTagVO> list2 = children4;
                        if (list2.size() > 1) {
                            // Each child list is sorted with its own ListOrderComparator kind: 3
                            // under pinned entries, 4 here.
                            CollectionsKt.sortWith(list2, new ListOrderComparator(4));
                        }
                    }
                }
                // Only the all list is re-sorted at top level; the top-level pin list keeps its
                // current order.
                List<ListTagVO> allTagList = tagDataBean.getAllTagList();
                List<ListTagVO> list3 = allTagList;
                if (list3.size() > 1) {
                    CollectionsKt.sortWith(list3, new ListOrderComparator(5));
                }
            } else {
                ToastUtils.showWarningToast("排序失败");
                listTagVO.setSort(this.sort);
            }
            // Runs in both branches, so the screen shows either the new order or the sort value
            // written back in the else branch.
            tagListFragment.showTags(tagDataBean);
        }
        return Unit.INSTANCE;
    }
}
