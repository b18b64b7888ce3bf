/*
 * Shows the tag list: a header row, the pinned tags, an optional divider and the remaining tags,
 * each parent followed by its children when it is expanded. loadTags starts a background load
 * through TagLoadCallback, and showTags turns a TagDataBean into the flat tagList after stamping
 * group types and parent links. That list is shared with DetailAdapter and TagDragCallback, so
 * drag reordering changes the same rows the adapter shows, and sort changes go to sortListener.
 * Rows and the source data are saved with instance state and restored in onViewCreated, which also
 * wires the toolbar, refresh and empty-state views. The static helpers attach a tag to its parent
 * and copy a pin value to every tag with a given id.
 */
package app.tag.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tag.ui.ListOrderComparator;
import app.annotation.list.ListUtils;
import app.api.TagApi;
import app.base.ActionHandler;
import app.binding.ActionBarBinding;
import app.binding.ActivityTagListBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.callbacks.AppUtils;
import app.callbacks.CallbackAdapter;
import app.callbacks.DimenUtils;
import app.model.RecordInfo;
import app.nav.BaseBindingFragment;
import app.net.ApiHolder;
import app.reader.ActionClickListener3;
import app.tag.serializer.GroupType;
import app.ui.core.BottomItem;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;
import com.norrenex.app.ui.common.content.TitleHeaderItem;

import dataitems.DividerItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class TagListFragment extends BaseBindingFragment {

    /**
     * Last loaded tag data, saved with instance state under "originData" and restored in
     * onViewCreated.
     */
    public TagDataBean originData;

    /**
     * Flat list of rows for the recycler, shared by reference with the adapter and
     * TagDragCallback, so all three see each insert, move and clear.
     */
    public final ArrayList tagList = new ArrayList();

    public final TagApi tagService;

    /**
     * Single header instance; showTags puts it first, and a restore swaps it back in so that the
     * title set in onViewCreated is the one shown.
     */
    public final TitleHeaderItem headerItem;

    /**
     * Given to TagDragCallback as its onSort, so it receives each tag whose sort changed together
     * with the old sort value.
     */
    public final ActionHandler sortListener;

    public TagListFragment() {
        super(TagListBindingInflater.INSTANCE);
        ApiHolder apiHolder = ApiHolder.INSTANCE;

        this.tagService = (TagApi) apiHolder.create(TagApi.class);
        this.headerItem = new TitleHeaderItem(3);

        this.sortListener = new ActionHandler(3, this);
    }

    /**
     * Attaches tagVO to every tag in list whose id equals its parent id. For each match the parent
     * link is set, tagVO is appended to the children (a new one-element list if there were none)
     * and, with two or more children, they are re-sorted with ListOrderComparator(1). The loop
     * does not stop at a match, so with repeated ids the tag joins each parent and its parent
     * field ends at the last one. Returns true if at least one matched, and false for an empty
     * list or no match.
     */
    public static boolean attachToParent(ArrayList list, ListTagVO tagVO) {
        Iterator it = list.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");

        boolean attached = false;
        while (it.hasNext()) {

            Object next = it.next();

            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ListTagVO parent = (ListTagVO) next;
            if (Intrinsics.areEqual(tagVO.getParentId(), parent.getId())) {
                tagVO.setParent(parent);
                if (parent.getChildren() == null) {
                    parent.setChildren(CollectionsKt.arrayListOf(new ListTagVO[]{tagVO}));
                } else {
                    ArrayList<ListTagVO> children = parent.getChildren();
                    Intrinsics.checkNotNull(children);
                    children.add(tagVO);
                }
                List childrenList = parent.getChildren();
                Intrinsics.checkNotNull(childrenList);
                if (childrenList.size() > 1) {
                    CollectionsKt.sortWith(childrenList, new ListOrderComparator(1));
                }
                attached = true;
            }
        }
        return attached;
    }

    /**
     * Requires a non-null children list. Each child gets this tag as its parent and takes its
     * group type, and only the final child is flagged last: with three children lastIndex is 2, so
     * only the third gets true. An empty list gives lastIndex -1 and the loop does nothing.
     */
    public static void linkChildren(ListTagVO listTagVO) {

        ArrayList<ListTagVO> childList = listTagVO.getChildren();
        Intrinsics.checkNotNull(childList);
        int lastIndex = childList.size() - 1;
        Iterable children = listTagVO.getChildren();
        Intrinsics.checkNotNull(children);
        Iterator it = children.iterator();
        int i = 0;
        while (it.hasNext()) {
            int nextIndex = i + 1;
            ListTagVO child = (ListTagVO) it.next();
            child.setParent(listTagVO);
            child.setLastChild(i == lastIndex);
            child.setGroupType(listTagVO.getGroupType());
            i = nextIndex;
        }
    }

    /**
     * Copies listTagVO's pin value onto every tag with the same id in both the pinned and the full
     * list, checking top-level tags and one level of their children. A tag reporting children must
     * have a non-null children list, or checkNotNull throws.
     */
    public static void updatePinState(TagDataBean tagDataBean, ListTagVO listTagVO) {

        Iterator<ListTagVO> pinTagsIterator = tagDataBean.getPinTagList().iterator();
        Intrinsics.checkNotNullExpressionValue(pinTagsIterator, "iterator(...)");


        while (pinTagsIterator.hasNext()) {

            Object next = pinTagsIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ListTagVO tagVO = (ListTagVO) next;
            if (Intrinsics.areEqual(tagVO.getId(), listTagVO.getId())) {
                tagVO.setPin(listTagVO.getPin());
            }
            if (tagVO.getHasChildren()) {


                ArrayList<ListTagVO> children = tagVO.getChildren();
                Intrinsics.checkNotNull(children);
                Iterator<ListTagVO> childIterator = children.iterator();
                Intrinsics.checkNotNullExpressionValue(childIterator, "iterator(...)");


                while (childIterator.hasNext()) {
                    Object childObj = childIterator.next();
                    Intrinsics.checkNotNullExpressionValue(childObj, "next(...)");
                    ListTagVO child = (ListTagVO) childObj;
                    if (Intrinsics.areEqual(child.getId(), listTagVO.getId())) {
                        child.setPin(listTagVO.getPin());
                    }
                }

            }
        }
        Iterator<ListTagVO> allTagsIterator = tagDataBean.getAllTagList().iterator();
        Intrinsics.checkNotNullExpressionValue(allTagsIterator, "iterator(...)");

        while (allTagsIterator.hasNext()) {

            Object next = allTagsIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");

            ListTagVO tagVO = (ListTagVO) next;
            if (Intrinsics.areEqual(tagVO.getId(), listTagVO.getId())) {
                tagVO.setPin(listTagVO.getPin());
            }
            if (tagVO.getHasChildren()) {

                ArrayList<ListTagVO> children = tagVO.getChildren();
                Intrinsics.checkNotNull(children);
                Iterator<ListTagVO> childIterator = children.iterator();
                Intrinsics.checkNotNullExpressionValue(childIterator, "iterator(...)");

                while (childIterator.hasNext()) {

                    Object childObj = childIterator.next();
                    Intrinsics.checkNotNullExpressionValue(childObj, "next(...)");

                    ListTagVO child = (ListTagVO) childObj;
                    if (Intrinsics.areEqual(child.getId(), listTagVO.getId())) {
                        child.setPin(listTagVO.getPin());
                    }
                }

            }
        }

    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        // This screen has no bottom selection bar.
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        ActivityTagListBinding binding = (ActivityTagListBinding) getB();


        // The empty and other state views come from the layoutEmpty include.
        CardItemBinding stateBinding = binding.layoutEmpty;
        Intrinsics.checkNotNullExpressionValue(stateBinding, "layoutEmpty");
        return stateBinding;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActivityTagListBinding binding = (ActivityTagListBinding) getB();
        ActionBarBinding toolbarBinding = binding.layoutToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarBinding, "layoutToolbar");
        return toolbarBinding;
    }

    @Override
    public final View getScrollableView() {
        ActivityTagListBinding binding = (ActivityTagListBinding) getB();
        RecyclerView imDrawableViewPage = binding.rv;
        Intrinsics.checkNotNullExpressionValue(imDrawableViewPage, "rv");
        return imDrawableViewPage;
    }

    public final void loadTags() {
        // Guards against overlapping loads, so a call made while a load is running returns at
        // once; the work itself runs through ResponseUtils.runInBackground.
        if (isLoading()) {
            return;
        }
        setLoading(true);
        setLoading();
        ResponseUtils.runInBackground(new TagLoadCallback(this, 1));
    }

    public final void showTags(TagDataBean tagDataBean) {
        boolean isEmpty = tagDataBean.getAllTagList().isEmpty();
        ArrayList arrayList = this.tagList;
        // With both lists empty, the empty state is shown, the rows are cleared and no rows are
        // built.
        if (isEmpty && tagDataBean.getPinTagList().isEmpty()) {
            setEmpty();
            arrayList.clear();
            return;
        }
        hideStateLayout();


        ArrayList pinTagList = tagDataBean.getPinTagList();

        // Group types are stamped before any rows are built, and linkChildren copies each parent's
        // type to its children; TagDragCallback compares these to keep drags within one group.
        for (Object obj : pinTagList) {

            ListTagVO listTagVO = (ListTagVO) obj;
            listTagVO.setGroupType(GroupType.Pin);
            if (listTagVO.getHasChildren()) {
                linkChildren(listTagVO);
            }
        }
        for (ListTagVO normalTag : tagDataBean.getAllTagList()) {
            normalTag.setGroupType(GroupType.Normal);
            if (normalTag.getHasChildren()) {
                linkChildren(normalTag);
            }

        }

        // Rows are rebuilt from scratch: header, each pinned tag followed by its children when
        // expanded, a divider when both groups have entries, then each normal tag the same way.
        // Two pins, one expanded with two children, plus three normal tags give 1 + 2 + 2 + 1 + 3
        // = 9 rows.
        arrayList.clear();
        arrayList.add(this.headerItem);
        // A divider separates the pinned group from the rest only when both have entries
        boolean hasBothGroups = (tagDataBean.getPinTagList().isEmpty() || tagDataBean.getAllTagList().isEmpty()) ? false : true;
        Iterator<ListTagVO> pinIterator = tagDataBean.getPinTagList().iterator();
        Intrinsics.checkNotNullExpressionValue(pinIterator, "iterator(...)");
        while (pinIterator.hasNext()) {
            Object next = pinIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ListTagVO pinTag = (ListTagVO) next;
            arrayList.add(pinTag);
            if (pinTag.isExpanded() && pinTag.getChildren() != null) {
                ArrayList pinChildren = pinTag.getChildren();
                Intrinsics.checkNotNull(pinChildren);
                arrayList.addAll(pinChildren);
            }
        }
        if (hasBothGroups) {
            arrayList.add(new DividerItem());
        }
        Iterator<ListTagVO> allIterator = tagDataBean.getAllTagList().iterator();
        Intrinsics.checkNotNullExpressionValue(allIterator, "iterator(...)");
        while (allIterator.hasNext()) {
            Object next = allIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ListTagVO tag = (ListTagVO) next;
            arrayList.add(tag);
            if (tag.isExpanded() && tag.getChildren() != null) {
                ArrayList tagChildren = tag.getChildren();
                Intrinsics.checkNotNull(tagChildren);
                arrayList.addAll(tagChildren);
            }
        }
        // The list was changed in place, so the adapter is refreshed before the recycler is shown
        // and the state layout hidden.
        UiHelpers.refreshAdapter(((ActivityTagListBinding) getB()).rv);

        UiHelpers.show(((ActivityTagListBinding) getB()).rv);

        UiHelpers.hide(getLayoutStateBinding().root);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 7 = system bars
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        ActivityTagListBinding binding = (ActivityTagListBinding) getB();
        // Top padding is the system bar inset plus a dimension resource; bottom padding is the
        // inset plus 100 dp converted to pixels, leaving room below the last row.
        binding.rv.setPadding(0, insets.top + getResources().getDimensionPixelSize(2131166074), 0, insets.bottom + DimenUtils.dpToPx(getDp(100)));
        super.onApplyWindowInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Rows and source data are stored under these keys; onViewCreated reads them back with the
        // scope key plus ":data" and ":originData".
        saveState("data", this.tagList);
        safeSaveState("originData", this.originData);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int size = 0;

        ArrayList arrayList = this.tagList;
        TitleHeaderItem titleHeaderItem = this.headerItem;
        // On recreation the rows come back from ScopeRegistry.scopes under the scope key plus
        // ":data"; a missing entry leaves the list empty.
        if (bundle != null) {
            arrayList.clear();
            String concatStrings = AppUtils.concatStrings(getScopeKey(), ":data");
            LinkedHashMap linkedHashMap = ScopeRegistry.scopes;
            Object stored = linkedHashMap.get(concatStrings);
            arrayList.addAll(stored == null ? EmptyList.INSTANCE : (Collection) stored);
            Object objFromMap = ListUtils.getFromMap(getScopeKey(), ":originData", linkedHashMap);
            this.originData = objFromMap == null ? null : (TagDataBean) objFromMap;

            // Swap the restored header for this fragment's own header instance
            final Iterator it = arrayList.iterator();
            int headerIndex = 0;

            while (true) {
                if (!it.hasNext()) {
                    headerIndex = -1;
                    break;
                }
                final BottomItem item = (BottomItem) it.next();
                if (item instanceof TitleHeaderItem) {
                    break;
                }
                headerIndex++;
            }


            // -1 means no header row was stored; only the first header found is replaced.
            if (headerIndex > -1) {
                arrayList.set(headerIndex, titleHeaderItem);
            }
        }
        String string = getString(2131952363);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        titleHeaderItem.getClass();
        // The header title, the empty-state texts and image, and the retry callback
        // TagLoadCallback(this, 0) are set on every creation, restored or not.
        titleHeaderItem.title = string;
        RecordInfo recordInfo = getEmptyInfo();
        recordInfo.label = getString(2131952373);
        recordInfo.url = getString(2131952371);
        recordInfo.position = 2131231145;
        recordInfo.imagePath = getString(2131952366);
        recordInfo.parent = new TagLoadCallback(this, 0);
        ActionHandler actionHandler = this.sortListener;
        // The callback, the adapter and this fragment all hold the same arrayList. The adapter
        // also receives the helper, and the helper is attached to the same recycler after the
        // adapter is set.
        TagDragCallback tagDragCallback = new TagDragCallback(arrayList, actionHandler);
        ItemTouchHelper dragTouchHelper = new ItemTouchHelper(tagDragCallback);
        ActivityTagListBinding binding = (ActivityTagListBinding) getB();
        RecyclerView imDrawableViewPage = binding.rv;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        imDrawableViewPage.setAdapter(new DetailAdapter(arrayList, dragTouchHelper, childFragmentManager, new TagListActions(this, 0), new TagListActions(this, 1), new TagListActions(this, 2)));
        dragTouchHelper.attachToRecyclerView(((ActivityTagListBinding) getB()).rv);
        ActionBarBinding layoutToolbar = ((ActivityTagListBinding) getB()).layoutToolbar;
        // Toolbar: the third icon gets an image and a throttled click, the fourth icon and the
        // left row are hidden, the first icon gets a throttled click and the divider view gets a
        // click listener.
        ImageView imDrawableButtonPage = layoutToolbar.iconThird;
        imDrawableButtonPage.setImageResource(2131231232);
        UiHelpers.setThrottledClickListener(imDrawableButtonPage, new TagListActions(this, 3));
        UiHelpers.hide(layoutToolbar.iconFourth);
        UiHelpers.setThrottledClickListener(layoutToolbar.iconFirst, new TagListActions(this, 4));
        UiHelpers.hide(layoutToolbar.leftRow);
        layoutToolbar.divider.setOnClickListener(new ActionClickListener3(8, this));


        ((ActivityTagListBinding) getB()).refreshLayout.setOnRefreshListener(new CallbackAdapter(6, this));
        // A first creation loads tags; a recreation keeps the restored rows and only checks
        // whether any tag is among them.
        if (isFirstTimeCreate(bundle)) {
            loadTags();
            return;
        }
        if (!arrayList.isEmpty()) {
            Iterator countIterator = arrayList.iterator();

            while (countIterator.hasNext()) {

                BottomItem item = (BottomItem) countIterator.next();
                // Only ListTagVO rows count, so a restored list holding just the header or a
                // divider still shows the empty state; the negative check guards against the count
                // overflowing.
                if ((item instanceof ListTagVO) && ++size < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }

        }
        if (size == 0) {
            setEmpty();
        }
    }
}
