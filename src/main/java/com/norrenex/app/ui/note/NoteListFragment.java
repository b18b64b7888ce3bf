/*
 * Shows the user's notes as a paged list with a header item, fetching pages from a NoteService
 * obtained lazily through viewModel. The list options (sort field, sort direction, filter tag,
 * compact mode) are loaded from ListParameterStore in onViewCreated and saved back in onStop.
 * Every method that reads options throws an uninitialized-property exception if it runs before
 * onViewCreated has set them. Changing the sort or creating a text note reloads from page 1, while
 * the base class asks for further pages through fetchNextPageDataImpl. onViewCreated also wires
 * the toolbar and the initially hidden bottom selection bar to NoteListClickAction handlers.
 */
package com.norrenex.app.ui.note;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;
import app.api.NoteService;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;
import app.callbacks.DimenUtils;
import app.coroutine.DeferredPlayerAction;
import app.cover.ListParameterStore;
import app.home.image.MoveToContainerRequest;
import app.home.image.ThemeColors;
import com.norrenex.app.home.view.edit.TextNoteParams;
import app.model.RecordInfo;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.NoteListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import app.notelist.BindingInflater;
import app.notelist.NoteListClickAction;
import app.reader.ActionClickListener3;
import org.greenrobot.eventbus.Subscribe;
import ui.binding.ImageViewBinding;
import com.norrenex.app.ui.common.content.BaseContentListFragment;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.TextItemHolder;
import com.norrenex.app.ui.common.content.TitleHeaderItem;
import app.ui.container.ContainerPickerArgs;
import app.ui.ServiceProvider;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.graphics.Insets;


import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import androidx.core.view.WindowInsetsCompat;

public final class NoteListFragment extends BaseContentListFragment2 {
    /**
     * The single header instance shown at the top of the list. Its title is rewritten in
     * onViewCreated and onSelectModeChanged, and onViewCreated swaps it into restored data so that
     * those writes reach the visible item.
     */
    public final TitleHeaderItem headerBean = new TitleHeaderItem(3);
    /**
     * Null until onViewCreated assigns it; updateSortBy and setCompatMode change it in place, and
     * onStop persists it.
     */
    public NoteListOptions options;
    public final ListParameterStore optionsStore;
    public final ContainerPickerArgs selectContainerOptions;
    /**
     * Resolved on the first getValue() call and cast to NoteService by the fetch methods.
     */
    public final Lazy viewModel;

    public NoteListFragment() {
        super(BindingInflater.inflater);
        ServiceProvider provider = new ServiceProvider(1);
        this.viewModel = LazyKt.lazy(provider);
        this.optionsStore = ListParameterStore.INSTANCE;
        this.selectContainerOptions = new ContainerPickerArgs(true, null, null, 24);
    }


    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new TextItemHolder(view);
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Always requests page 1 with 10 items, using the current sort field, sort direction and
        // filter tag. The raw response goes through parseDataResponse and then consumeResult with
        // the host activity before the cast.
        NoteService value = (NoteService) this.viewModel.getValue();
        NoteListOptions sortByOptions = this.options;
        if (sortByOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        SortBy sortBy = sortByOptions.getSortBy();
        NoteListOptions sortOptions = this.options;
        if (sortOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Sort sort = sortOptions.getSort();
        NoteListOptions filterOptions = this.options;
        if (filterOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(value.getNotes(1, 10, sortBy, sort, filterOptions.getFilterTag(), null)), getActivity());
    }

    /**
     * Sends the same request as the first-page fetch, but with the page number and size supplied
     * by the base class.
     */
    @Override
    public final PagingDataVO fetchNextPageDataImpl(int page, int size) {
        NoteService value = (NoteService) this.viewModel.getValue();
        NoteListOptions sortByOptions = this.options;
        if (sortByOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        SortBy sortBy = sortByOptions.getSortBy();
        NoteListOptions sortOptions = this.options;
        if (sortOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Sort sort = sortOptions.getSort();
        NoteListOptions filterOptions = this.options;
        if (filterOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(value.getNotes(page, size, sortBy, sort, filterOptions.getFilterTag(), null)), getActivity());
    }

    @Override
    public final ContentItem getHeaderBean() {
        return this.headerBean;
    }

    @Override
    public final int getHeaderLayout() {
        return R.layout.title_header_sub;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        // Returns contentBinding, the same binding that onViewCreated sets up as the bottom
        // selection bar.
        MultiPanelCardBinding bottomSelectionBar = ((PageBinding) getBinding()).contentBinding;
        Intrinsics.checkNotNullExpressionValue(bottomSelectionBar, "layoutBottomSelectionBar");
        return bottomSelectionBar;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        CardItemBinding layoutEmpty = ((PageBinding) getBinding()).cardBinding;
        Intrinsics.checkNotNullExpressionValue(layoutEmpty, "layoutEmpty");
        return layoutEmpty;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding layoutToolbar = ((PageBinding) getBinding()).headerBinding;
        Intrinsics.checkNotNullExpressionValue(layoutToolbar, "layoutToolbar");
        return layoutToolbar;
    }

    @Override
    public final int getMultipleFavoriteBatchOptionIndex() {
        return 1;
    }

    /**
     * Both the RecyclerView and the SwipeRefreshLayout come from the binding's toolbar child.
     */
    @Override
    public final RecyclerView getRv() {
        RecyclerView rv = (RecyclerView) ((PageBinding) getBinding()).toolbar.rv;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) ((PageBinding) getBinding()).toolbar.srl;
        Intrinsics.checkNotNullExpressionValue(srl, "srl");
        return srl;
    }

    @Override
    public final boolean isCompatMode() {
        NoteListOptions noteListOptions = this.options;
        if (noteListOptions != null) {
            return noteListOptions.isCompactMode();
        }
        Intrinsics.throwUninitializedPropertyAccessException("options");
        throw null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Type mask 7 is statusBars | navigationBars | captionBar, the same value as
        // WindowInsetsCompat.Type.systemBars().
        Insets systemBars = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        // The padding keeps list content clear of the system bars. For example, a 24 px status bar
        // and a 16 px normal_padding give 40 px of top padding. The bottom padding is the
        // navigation bar height plus getDp(50) rounded to an int.
        getRv().setPadding(0, systemBars.top + getResources().getDimensionPixelSize(R.dimen.normal_padding), 0, systemBars.bottom + DimenUtils.roundToInt(getDp(50)));
        // The base class still receives the insets after the padding is set, and the insets are
        // returned unchanged.
        super.onApplyWindowInsets(view, windowInsets);
        return windowInsets;
    }

    @Override
    /** Reloads the list from page 1 (the editor screen calls this after it saved into the notes). */
    public final void refresh() {
        fetchFirstPageData();
    }

    /**
     * Lets the base class handle the created note first, then reloads the list from page 1.
     */
    public final void onCreateTextNoteSuccess(TextNoteParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        super.onCreateTextNoteSuccess(params);
        fetchFirstPageData();
    }

    /**
     * Ignores requests whose container type is NOTE_LIST. Otherwise it finds the list position of
     * the ContainerItemVO whose id equals e.noteId.
     */
    @Subscribe
    public final void onEvent(MoveToContainerRequest e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (e.containerType == ContainerType.NOTE_LIST) {
            return;
        }
        // Position of the list item the event refers to, or -1
        Iterator<ContentItem> iterator = getData().iterator();
        int index = 0;

        // Linear scan: index counts every item passed, including headers and non-container items,
        // so it is a position in getData(). It becomes -1 when no item matches; e.g. with the
        // header at 0, a match on the second note gives index 2.
        while(true) {
            if (iterator.hasNext()) {
                ContentItem item = iterator.next();
                if (!(item instanceof ContainerItemVO) || !Intrinsics.areEqual(((ContainerItemVO) item).getId(), e.noteId)) {
                    ++index;
                    continue;
                }
                break;
            }

            index = -1;
            break;
        }

        if (index < 0) {
            return;
        }
        // Only a found position reaches this point; the DeferredPlayerAction built with it is
        // handed to ResponseUtils.runIfAttached.
        ResponseUtils.runIfAttached(this, new DeferredPlayerAction(this, index, 2));
    }

    @Override
    public final void onSelectModeChanged(boolean isSelectMode) {
        // The header title is set to the same string whichever mode is entered, and then the base
        // class handles the mode change.
        String title = this.getString(R.string.choose);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        headerBean.title = title;
        super.onSelectModeChanged(isSelectMode);
    }

    @Override
    public final void onStop() {
        // Options are written to ListParameterStore before super.onStop runs. If the fragment
        // stops without onViewCreated having set options, this throws instead of saving.
        NoteListOptions noteListOptions = this.options;
        if (noteListOptions != null) {
            ListParameterStore.save(noteListOptions, null);
            super.onStop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The empty-state text, link text and drawable are filled in before super.onViewCreated
        // runs.
        RecordInfo emptyInfo = this.getEmptyInfo();
        emptyInfo.label = this.getString(R.string.say_something_now);
        emptyInfo.url = this.getString(R.string.say_something_now_url);
        emptyInfo.position = R.drawable.empty_note;
        super.onViewCreated(view, savedInstanceState);
        // The stored value is used only if it is a NoteListOptions. Any other result, including
        // null, falls back to a newly constructed NoteListOptions.
        Object loaded = ListParameterStore.load(null, NoteListOptions.class);
        NoteListOptions savedOptions = (NoteListOptions) (loaded instanceof NoteListOptions ? loaded : null);
        this.options = savedOptions == null ? new NoteListOptions(null, null, null, false, 15, null) : savedOptions;
        String title = this.getString(R.string.choose);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        this.headerBean.title = title;
        // After recreation, getData() already holds a header item that is not headerBean. The
        // first TitleHeaderItem found is replaced, so later title writes show up; if none is
        // found, the data is left as it is.
        if (!this.isFirstTimeCreate(savedInstanceState)) {
            // Replace the restored header item with this fragment's header bean
            Iterator<ContentItem> iterator = this.getData().iterator();
            int headerIndex = 0;

            while(true) {
                if (iterator.hasNext()) {
                    ContentItem item = iterator.next();
                    if (!(item instanceof TitleHeaderItem)) {
                        ++headerIndex;
                        continue;
                    }

                    break;
                }

                headerIndex = -1;
                break;
            }

            if (headerIndex > -1) {
                this.getData().set(headerIndex, this.headerBean);
            }
        }

        // In the toolbar, the settings, search and action buttons each get a throttled
        // NoteListClickAction with its own code (1, 2, 3). The extra button is hidden, and the
        // title text gets an ActionClickListener3.
        ActionBarBinding toolbarBinding = ((PageBinding) getBinding()).headerBinding;
        ImageView searchButton = toolbarBinding.searchButton;
        ImageView settingButton = toolbarBinding.settingButton;
        searchButton.setImageResource(R.drawable.search);
        settingButton.setImageResource(R.drawable.ic_tool_setting);
        UiHelpers.setThrottledClickListener(settingButton, new NoteListClickAction(this, 1));
        UiHelpers.setThrottledClickListener(searchButton, new NoteListClickAction(this, 2));
        UiHelpers.setThrottledClickListener(toolbarBinding.actionButton, new NoteListClickAction(this, 3));
        UiHelpers.hide(toolbarBinding.extraButton);
        toolbarBinding.titleText.setOnClickListener(new ActionClickListener3(21, this));
        // Data is loaded only on a first creation; after recreation the restored list is kept.
        if (this.isFirstTimeCreate(savedInstanceState)) {
            this.fetchFirstPageData();
        }

        // The bottom selection bar starts hidden. Each of its five entries gets a label, an icon
        // and a throttled NoteListClickAction, with codes 4 to 7 and then 0 in the order shown.
        MultiPanelCardBinding bottomSelectionBar = ((PageBinding) getBinding()).contentBinding;
        MaterialCardView container = bottomSelectionBar.container;
        ImageViewBinding brushSetting = bottomSelectionBar.brushSetting;
        ImageViewBinding encrypted = bottomSelectionBar.encrypted;
        ImageViewBinding attachment = bottomSelectionBar.attachment;
        ImageViewBinding privateNote = bottomSelectionBar.privateNote;
        ImageViewBinding publicNote = bottomSelectionBar.publicNote;
        UiHelpers.hide(container);

        ((TextView) publicNote.label).setText(R.string.note_for_everyone);
        ((ImageView) publicNote.icon).setImageResource(R.drawable.lock_open);
        UiHelpers.setThrottledClickListener((ConstraintLayout) publicNote.root, new NoteListClickAction(this, 4));

        ((TextView) privateNote.label).setText(R.string.private_note);
        ((ImageView) privateNote.icon).setImageResource(R.drawable.lock);
        UiHelpers.setThrottledClickListener((ConstraintLayout) privateNote.root, new NoteListClickAction(this, 5));

        ((TextView) attachment.label).setText(R.string.add_file);
        ((ImageView) attachment.icon).setImageResource(R.drawable.attachment);
        UiHelpers.setThrottledClickListener((ConstraintLayout) attachment.root, new NoteListClickAction(this, 6));

        ((TextView) encrypted.label).setText(R.string.encrypted_note);
        ((ImageView) encrypted.icon).setImageResource(R.drawable.encrypted);
        UiHelpers.setThrottledClickListener((ConstraintLayout) encrypted.root, new NoteListClickAction(this, 7));

        ((TextView) brushSetting.label).setText(ThemeColors.styledLabel());
        ((ImageView) brushSetting.icon).setImageResource(R.drawable.ic_baseline_colorize);
        UiHelpers.setThrottledClickListener((ConstraintLayout) brushSetting.root, new NoteListClickAction(this, 0));

        if (this.isFirstTimeCreate(savedInstanceState)) {
            this.fetchFirstPageData();
        }
    }

    /**
     * Choosing the current sort field flips its direction via reverse(), while choosing a
     * different field starts at Desc. E.g. when sorted by A, choosing B gives B with Desc, and
     * choosing B again gives the reverse of Desc. In every case the list then reloads from page 1.
     */
    public final void updateSortBy(SortBy target) {
        NoteListOptions noteListOptions = this.options;
        if (noteListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        } else if (noteListOptions.getSortBy() == target) {
            noteListOptions.setSort(noteListOptions.getSort().reverse());
        } else {
            noteListOptions.setSort(Sort.Desc);
        }

        noteListOptions.setSortBy(target);
        fetchFirstPageData();
    }

    @Override
    public final void setCompatMode(boolean value) {
        NoteListOptions noteListOptions = this.options;
        if (noteListOptions != null) {
            noteListOptions.setCompactMode(value);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
    }
}
