/*
 * Shows the content list of a tag that isMyContentList marks as not the user's own, filling in the
 * paging, header, context-menu, toolbar and compact-mode hooks of BaseContentListFragment2. Both
 * fetch methods send the tag id and container id from bean, plus sort, unread and type filters
 * from options, to the lazily created TagApi, then pass the parsed response to
 * ResponseUtils.consumeResult with the host activity. bean and options must be assigned before any
 * fetch, compact-mode call or onViewCreated, since each read of them throws while null.
 * onViewCreated titles the header, trims the toolbar and may start background work.
 */
package com.norrenex.app.ui.tag.content;

import app.callbacks.DimenUtils;

import app.api.TagApi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppServiceProvider;

import app.reader.ActionClickListener3;

import bf.OtherPeopleTagClickCallback;

import bf.OtherPeopleTagSupplier;

import app.ui.space.UniversalContentInflater;

import com.norrenex.app.model.common.IdNameBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.list_option.OtherPeopleTagContentListOptions;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;

import app.ui.util.UiHelpers;

import java.util.ArrayList;

import app.util.ResponseUtils;

import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;
import app.binding.PageBinding;
import app.binding.MultiPanelCardBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import androidx.core.view.WindowInsetsCompat;

import app.ui.container.ContainerPickerArgs;


import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;

import app.model.RecordInfo;

import app.layout.PageSpec;

import app.layout.ItemList;

import kotlin.text.StringsKt;

public class OtherPeopleTagContentListFragment extends BaseContentListFragment2 {
    /**
     * Holds the TagApi used by both fetch methods, built on first access from
     * AppServiceProvider(2).
     */
    public final Lazy viewModel;
    /**
     * Lazily built FilterHeaderItem; getHeaderBean and onViewCreated read the same instance, so
     * the title set in onViewCreated lands on the object getHeaderBean returns.
     */
    public final Lazy headerBean;
    public final ContainerPickerArgs selectContainerOptions;
    /**
     * Nothing in this class assigns bean or options; every read checks for null and throws
     * UninitializedPropertyAccessException, as a Kotlin lateinit property would.
     */
    public IdNameBean bean;
    public OtherPeopleTagContentListOptions options;

    public OtherPeopleTagContentListFragment() {
        super(UniversalContentInflater.INSTANCE);
        this.viewModel = LazyKt.lazy(new AppServiceProvider(2));
        this.headerBean = LazyKt.lazy(new OtherPeopleTagSupplier(this, 0));
        this.selectContainerOptions = new ContainerPickerArgs(false, null, null, 24);
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(final View view) {
        return new TagGroupHolder(view, new OtherPeopleTagSupplier(this, 3));
    }

    @Override
    public final ArrayList createContextMenus(final ContentItem contentItem) {
        final ContentItem bean = contentItem;
        Intrinsics.checkNotNullParameter((Object) bean, "bean");
        // Items that are not ContainerItemVO get null instead of a menu list.
        if (!(bean instanceof ContainerItemVO)) {
            return null;
        }
        // Every container item gets this entry; for a SUPER_LINK item a second entry is inserted
        // at index 0, so the list reads [that entry, this one]. The whole list becomes one
        // ItemList group.
        final ArrayList list = CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(2131361851, 2131231067, 2131951724, 24)});
        if (Intrinsics.areEqual(((ContainerItemVO) bean).getSuperType(), "SUPER_LINK")) {
            list.add(0, new PageSpec(2131361874, 2131231065, 2131952158, 24));
        }
        return CollectionsKt.arrayListOf(new ItemList[]{new ItemList(list)});
    }

    @Override
    public final boolean isMyContentList() {
        return false;
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        final TagApi tagApi = (TagApi) this.viewModel.getValue();
        // getBean throws here if bean was never assigned, before any request is made.
        final String id = this.getBean().getId();
        final String containerId = this.getBean().getContainerId();
        final OtherPeopleTagContentListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // The request takes getSortBy and getSort, the unread flag, and the type ids joined into
        // one string, all from the same options object.
        final SortBy sortBy = options.getSortBy();
        final OtherPeopleTagContentListOptions options2 = this.options;
        if (options2 != null) {
            // The parsed response goes through ResponseUtils.consumeResult with the host activity,
            // and the result is cast to PagingDataVO.
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(TagApi.getTagFilterNotesFirstPage(tagApi, id, containerId, sortBy, options2.getSort(), options.getFilterUnread(), options.filterTypeIdsToString())), this.getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("options");
        throw null;
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(final int n, final int n2) {
        final TagApi tagApi = (TagApi) this.viewModel.getValue();
        final String id = this.getBean().getId();
        final String containerId = this.getBean().getContainerId();
        final OtherPeopleTagContentListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        final SortBy sortBy = options.getSortBy();
        final OtherPeopleTagContentListOptions options2 = this.options;
        if (options2 != null) {
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(tagApi.getTagFilterNotes(id, containerId, n, n2, sortBy, options2.getSort(), options.getFilterUnread(), options.filterTypeIdsToString())), this.getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("options");
        throw null;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    @Override
    public final ContentItem getHeaderBean() {
        return (FilterHeaderItem) this.headerBean.getValue();
    }

    @Override
    public final int getHeaderLayout() {
        return 2131558794;
    }

    @Override
    public final RecyclerView getRv() {
        // Every binding accessor casts getB() to PageBinding, so the fragment's binding must be of
        // that type or each call throws ClassCastException.
        final RecyclerView rv = (RecyclerView) ((PageBinding) getB()).toolbar.rv;
        return rv;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        final SwipeRefreshLayout srl = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.srl;
        return srl;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        final CardItemBinding cardBinding = ((PageBinding) getB()).cardBinding;
        return cardBinding;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        final ActionBarBinding headerBinding = ((PageBinding) getB()).headerBinding;
        return headerBinding;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        final MultiPanelCardBinding contentBinding = ((PageBinding) getB()).contentBinding;
        return contentBinding;
    }

    @Override
    public final boolean isCompatMode() {
        // Compact mode lives on the options object, so it follows whichever options instance is
        // assigned; with none assigned, getter and setter both throw.
        final OtherPeopleTagContentListOptions options = this.options;
        if (options != null) {
            return options.isCompactMode();
        }
        Intrinsics.throwUninitializedPropertyAccessException("options");
        throw null;
    }

    @Override
    public final void setCompatMode(final boolean b) {
        final OtherPeopleTagContentListOptions options = this.options;
        if (options != null) {
            options.setCompactMode(b);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        final Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue((Object) insets, "getInsets(...)");
        // Top padding is the top inset plus a dimension resource, bottom padding the bottom inset
        // plus getDp(50) rounded; e.g. insets of 24 and 48 px with a 56 px dimension and 100 px
        // from getDp give 80 and 148. Sides stay 0.
        this.getRv().setPadding(0, insets.top + this.getResources().getDimensionPixelSize(2131166074), 0, insets.bottom + DimenUtils.roundToInt(this.getDp(50)));
        // Padding is applied before the superclass handles the insets, and the insets are returned
        // as received rather than consumed.
        super.onApplyWindowInsets(view, windowInsets);
        return windowInsets;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        super.onViewCreated(view, bundle);
        // The object from getEmptyInfo is changed in place: a label from a string resource, no
        // url, and a resource id stored in position.
        final RecordInfo emptyInfo = this.getEmptyInfo();
        emptyInfo.label = this.getString(2131951806);
        emptyInfo.url = null;
        emptyInfo.position = 2131231152;
        // Reading headerBean here forces its creation; the title is the tag name after a hash,
        // e.g. "travel" becomes "#travel".
        final FilterHeaderItem filterHeaderItem = (FilterHeaderItem) this.headerBean.getValue();
        final String s = "#" + this.getBean().getName();
        filterHeaderItem.getClass();
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        filterHeaderItem.title = s;
        final ActionBarBinding toolbarBinding = ((PageBinding) this.getB()).headerBinding;
        // The fourth and third icons and the left row are hidden; the first icon gets a throttled
        // click listener and the divider a plain one.
        UiHelpers.hide(toolbarBinding.iconFourth);
        UiHelpers.hide(toolbarBinding.iconThird);
        UiHelpers.setThrottledClickListener(toolbarBinding.iconFirst, new OtherPeopleTagClickCallback(this, 0));
        UiHelpers.hide(toolbarBinding.leftRow);
        toolbarBinding.divider.setOnClickListener(new ActionClickListener3(5, this));
        final String containerId = this.getBean().getContainerId();
        // Background work starts only for a non-null container id with at least one non-whitespace
        // character.
        if (containerId != null && !StringsKt.isBlank(containerId)) {
            ResponseUtils.runInBackground(new OtherPeopleTagSupplier(this, 1));
        }
    }

    /**
     * Returns the assigned bean, or throws UninitializedPropertyAccessException while it is null.
     */
    public final IdNameBean getBean() {
        final IdNameBean bean = this.bean;
        if (bean != null) {
            return bean;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }
}
