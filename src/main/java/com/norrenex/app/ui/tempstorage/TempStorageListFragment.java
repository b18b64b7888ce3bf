/*
 * Shows the temporary-storage list as pages from TempStorageApi, on top of
 * BaseContentListFragment2, which drives list display, paging and selection while this class
 * supplies bindings, a header, fetch calls and toolbar and bottom-bar wiring. The options field
 * holds sort, filter and compact-mode choices: onViewCreated loads it from ListParameterStore
 * before anything reads it, changeSort edits it and refetches, and onStop saves it. The header
 * title comes from a string resource and is set in onViewCreated and onSelectModeChanged. As an
 * EventBus subscriber it reacts to MoveToContainerRequest by finding the moved item's row and
 * scheduling an action for it.
 */
package com.norrenex.app.ui.tempstorage;

import app.coroutine.DeferredPlayerAction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.TempStorageApi;

import ui.binding.ImageViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.TempStorageListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;

import app.ui.container.ContainerPickerArgs;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;

import org.greenrobot.eventbus.Subscribe;

import app.callbacks.DimenUtils;

import java.util.Iterator;
import java.util.Objects;

import app.reader.ActionClickListener3;

import app.util.ResponseUtils;

import kotlin.Lazy;

import app.base.AppServiceProvider;

import app.home.image.MoveToContainerRequest;
import app.home.image.ThemeColors;

import app.model.RecordInfo;

import app.tempstorage.listeners.ContentBindingInflater;
import app.tempstorage.listeners.TempStorageAction;
import app.tempstorage.listeners.TempStorageValueAction;

import app.cover.ListParameterStore;

import app.ui.util.UiHelpers;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TempStorageListFragment extends BaseContentListFragment2 {
    /**
     * Built on first access; the fetch methods cast its value to TempStorageApi.
     */
    public final Lazy listApi;
    /**
     * Single FilterHeaderItem kept at the top of the list and swapped back into restored data.
     */
    public final Lazy headerBean;
    /**
     * Not assigned in the constructor; onViewCreated sets it, so fetches, isCompatMode,
     * setCompatMode and changeSort need that to have run.
     */
    public TempStorageListOptions options;
    public final ContainerPickerArgs selectContainerOptions;
    public final ListParameterStore storeHelper;

    public TempStorageListFragment() {
        super(ContentBindingInflater.INSTANCE);
        this.listApi = kotlin.LazyKt.lazy(new AppServiceProvider(16));
        this.headerBean = kotlin.LazyKt.lazy(new TempStorageAction(this, 0));
        this.selectContainerOptions = new ContainerPickerArgs(true, null,null, 24);
        this.storeHelper = ListParameterStore.INSTANCE;
    }

    @Override
    public final ViewHolder createHeaderViewHolder(View view) {
        return new TagGroupHolder(view, new TempStorageAction(this, 13));
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // The first page is always page 1 with 10 items, using the current sort field and
        // direction, unread filter, and the type-id and tag-id strings.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((TempStorageApi) this.listApi.getValue()).getTempStorage(1, 10,this.options.getSortBy(),this.options.getSort(), this.options.getFilterUnread(), this.options.filterTypeIdsToString(), this.options.filterTagIdsToString())), this.getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int id, int pageSize) {
        // The id and pageSize passed in by the base class pick the next page; the filters match
        // the first page.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((TempStorageApi) this.listApi.getValue()).getTempStorage(id, pageSize, this.options.getSortBy(), this.options.getSort(), this.options.getFilterUnread(), this.options.filterTypeIdsToString(), this.options.filterTagIdsToString())), this.getActivity());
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
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutBottomSelectionBar;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutEmpty;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        PageBinding binding = (PageBinding) this.getB();
        return binding.layoutToolbar;
    }

    @Override
    public final RecyclerView getRv() {
        PageBinding binding = (PageBinding)this.getB();
        return (RecyclerView) binding.toolbar.primaryView;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        PageBinding binding = (PageBinding)this.getB();
        return (SwipeRefreshLayout) binding.toolbar.secondaryView;
    }

    @Override
    public final boolean isCompatMode() {
        TempStorageListOptions args = this.options;
        return ((BaseListOptions)args).isCompactMode();
    }

    @Override
    public final boolean getHasMultipleFavoriteBatchOption() {
        // Always true for this list.
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(7);
        View rv = this.getRv();
        // Pads the list by the system-bar top inset plus a dimension resource, and by the bottom
        // inset plus getDp(50) rounded to an int.
        rv.setPadding(0, bars.top + this.getResources().getDimensionPixelSize(2131166074), 0, bars.bottom + DimenUtils.roundToInt(this.getDp(50)));
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Subscribe
    public final void onEvent(MoveToContainerRequest e) {
        Object next;
        // Moves whose target type is STORAGE_BOX are ignored.
        if(e.containerType == ContainerType.STORAGE_BOX) {
            return;
        }

        // i ends as the index of the first ContainerItemVO whose id equals e.noteId, counting
        // every row including the header, or -1 when none matches; with rows [header, A, B] and B
        // matching, i is 2.
        int i = 0;
        Iterator iter = this.getData().iterator();
        while(true) {
            if(iter.hasNext()) {
                next = iter.next();
                ContentItem item = (ContentItem)next;
                if(!(item instanceof ContainerItemVO) || !Objects.equals(((ContainerItemVO)item).getId(), e.noteId)) {
                    ++i;
                    continue;
                }
            } else {
                i = -1;
            }

            break;
        }

        if(i < 0) {
            return;
        }

        // The action for that row index is run through runIfAttached.
        ResponseUtils.runIfAttached(this, new DeferredPlayerAction(this, i, 1));
    }

    @Override
    public final void onSelectModeChanged(boolean selectMode) {
        FilterHeaderItem header = (FilterHeaderItem) this.headerBean.getValue();
        // Reset to the same string resource on every mode change, before the base class handles
        // it.
        String title = this.getString(2131952378);
        header.title = title;
        super.onSelectModeChanged(selectMode);
    }

    @Override
    public final void onStop() {
        TempStorageListOptions args = this.options;
        // Writes the current options back so the next onViewCreated loads them.
        ListParameterStore.save(args, null);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The empty state gets a label, a second text, an image, a further string and
        // TempStorageAction(this, 7) as its parent, all before super.onViewCreated runs.
        RecordInfo emptyInfo = this.getEmptyInfo();
        emptyInfo.label = (this.getString(2131952380));
        emptyInfo.url = (this.getString(2131952379));
        emptyInfo.position = (2131231144);
        emptyInfo.imagePath = (this.getString(2131952343));
        emptyInfo.parent = new TempStorageAction(this, 7);
        super.onViewCreated(view, savedInstanceState);
        // A missing or wrongly typed stored value falls back to default options; this runs before
        // the first fetch below reads them.
        Object o = ListParameterStore.load(null, TempStorageListOptions.class);
        TempStorageListOptions options = (TempStorageListOptions) (o instanceof TempStorageListOptions ? o : null);
        this.options = options == null ? new TempStorageListOptions() : options;
        Lazy headerLazy = this.headerBean;
        FilterHeaderItem header = (FilterHeaderItem) headerLazy.getValue();
        String title = this.getString(2131952378);
        header.title = title;
        // On recreation the loop finds the first FilterHeaderItem, i staying the count of rows
        // before it or -1 when there is none, and the lazy header replaces it so later title
        // changes reach the list.
        if(!this.isFirstTimeCreate(savedInstanceState)) {
            // Swap the restored header item for the current header bean
            Iterator iter = this.getData().iterator();
            int i = 0;
            while(true) {
                if(iter.hasNext()) {
                    o = iter.next();
                    if(!(((ContentItem)o) instanceof FilterHeaderItem)) {
                        ++i;
                        continue;
                    }
                } else {
                    i = -1;
                }

                break;
            }

            if(i > -1) {
                this.getData().set(i, (FilterHeaderItem) headerLazy.getValue());
            }
        }

        PageBinding binding = (PageBinding)this.getB();
        ActionBarBinding tb = binding.layoutToolbar;
        // The third and fourth toolbar icons get images and throttled handlers, the first icon
        // gets a handler, the subtitle is hidden and the title gets a click listener.
        ImageView startIcon = tb.iconThird;
        ImageView endIcon = tb.iconFourth;
        startIcon.setImageResource(2131231239);
        endIcon.setImageResource(2131231240);
        UiHelpers.setThrottledClickListener(endIcon, new TempStorageValueAction(this,2));
        UiHelpers.setThrottledClickListener(startIcon, new TempStorageValueAction(this,3));
        UiHelpers.setThrottledClickListener(tb.iconFirst, new TempStorageValueAction(this,4));
        UiHelpers.hide(tb.subtitleText);
        tb.titleText.setOnClickListener(new ActionClickListener3(14, this));

        MultiPanelCardBinding bar = ((PageBinding)this.getB()).layoutBottomSelectionBar;
        MaterialCardView statsPanel = bar.cardView;
        ImageViewBinding titleTool = bar.fourthPanel;
        ImageViewBinding tag = bar.thirdPanel;
        ImageViewBinding collection = bar.secondPanel;
        ImageViewBinding favorites = bar.firstPanel;

        // The bar's card and fifth panel are hidden; the other four panels each get a label, an
        // icon and a throttled handler.
        UiHelpers.hide(statsPanel);

        ((TextView)favorites.third).setText(2131952179);
        ((ImageView)favorites.first).setImageResource(2131231066);
        UiHelpers.setThrottledClickListener(favorites.root, new TempStorageValueAction(this, 5));
        ((TextView)collection.third).setText(2131951874);
        ((ImageView)collection.first).setImageResource(2131231040);
        UiHelpers.setThrottledClickListener(collection.root, new TempStorageValueAction(this, 6));
        ((TextView)tag.third).setText(2131952217);
        ((ImageView)tag.first).setImageResource(2131231037);
        UiHelpers.setThrottledClickListener(tag.root, new TempStorageValueAction(this, 7));
        ((TextView)titleTool.third).setText(ThemeColors.styledLabel());
        ((ImageView)titleTool.first).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener(titleTool.root, new TempStorageValueAction(this, 8));
        UiHelpers.hide(bar.fifthPanel.root);
        // Only the first creation fetches; recreated views keep their restored rows.
        if(this.isFirstTimeCreate(savedInstanceState)) {
            this.fetchFirstPageData();
        }
    }

    public final void changeSort(SortBy order) {
        TempStorageListOptions args = this.options;

        // Choosing the current field again flips direction via reverse(), a new field starts at
        // Desc, and either way the list reloads from the first page.
        if(((BaseListOptions)args).getSortBy() == order) {
            args = this.options;
            ((BaseListOptions)args).setSort(((BaseListOptions)args).getSort().reverse());
        } else {
            args = this.options;
            ((BaseListOptions)args).setSort(Sort.Desc);
        }

        args = this.options;
        ((BaseListOptions)args).setSortBy(order);
        this.fetchFirstPageData();
    }

    @Override
    public final void setCompatMode(boolean value) {
        // Stored in options, which onStop saves.
        TempStorageListOptions args = this.options;
        ((BaseListOptions)args).setCompactMode(value);
    }
}
