/*
 * Shows a paged list of archived containers by filling the hooks of BaseContentListFragment2 with
 * views from the page binding and with fetches that call listArchivedContainers. The list options
 * (sort key, sort direction, unread filter, type and tag filters, compact mode) are loaded from
 * ListParameterStore in onViewCreated and held in the options field. Both fetch methods and
 * toggleSort read that field, and onStop saves it back. The header row is one lazily created
 * FilterHeaderItem whose title is reset on view creation and on select-mode changes. When the view
 * is re-created, that item replaces any restored header item in the data list. toggleSort reloads
 * the list from page one, and a MoveToContainerRequest event for a non-archive target acts on the
 * matching row.
 */
package com.norrenex.app.ui.archive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coroutine.DeferredPlayerAction;

import archive.InflateFunction;
import archive.MenuAction;
import archive.SortAndFilterAction;

import app.api.ArchivedCollectionService;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.ArchiveListOptions;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;

import app.callbacks.DimenUtils;

import app.model.RecordInfo;

import org.greenrobot.eventbus.Subscribe;

import ui.binding.ImageViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import listeners.ActionClickListener;

import app.cover.ListParameterStore;

import app.ui.container.ContainerPickerArgs;

import app.util.ResponseUtils;

import app.ui.ServiceProvider;

import app.home.image.MoveToContainerRequest;
import app.home.image.ThemeColors;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.util.UiHelpers;

public final class ArchiveListFragment extends BaseContentListFragment2 {
    /**
     * Built on its first getValue call. Both fetch methods cast the value to
     * ArchivedCollectionService, so the factory must produce that type or the cast throws
     * ClassCastException.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(new ServiceProvider(11));
    /**
     * One header item per fragment instance, created on first access. getHeaderBean,
     * onSelectModeChanged and onViewCreated all read this same object, so a title set in one of
     * them is seen by the others.
     */
    public final Lazy headerBeanLazy = kotlin.LazyKt.lazy(new SortAndFilterAction(this, 8));
    /**
     * Null until onViewCreated assigns it. Every method here that reads it throws
     * UninitializedPropertyAccessException if it runs earlier, for example a fetch or isCompatMode
     * reached before the view exists.
     */
    public ArchiveListOptions options;
    /**
     * The load and save calls below go through the static methods and pass null as the first
     * argument in both places, so what onStop saves is what the next onViewCreated loads.
     */
    public final ListParameterStore containerHelper = ListParameterStore.INSTANCE;
    public final ContainerPickerArgs selectContainerOptions =
            new ContainerPickerArgs(true, null, null, 24);

    public ArchiveListFragment() {
        super(InflateFunction.INFLATER);
    }

    @Override
    public final ContentItem getHeaderBean() {
        // The cast holds because the lazy factory yields a FilterHeaderItem; the same instance is
        // returned on every call.
        return (FilterHeaderItem) this.headerBeanLazy.getValue();
    }

    @Override
    public final int getHeaderLayout() {
        return 2131558794;
    }

    @Override
    public final ViewHolder createHeaderViewHolder(View view) {
        // Each call builds a new holder with its own action bound to this fragment.
        return new TagGroupHolder(view, new SortAndFilterAction(this, 10));
    }

    @Override
    public final RecyclerView getRv() {
        // The list view sits in the toolbar binding's primaryView slot, and that view must be a
        // RecyclerView or the cast throws.
        RecyclerView rv = (RecyclerView) ((PageBinding) getB()).toolbar.primaryView;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        // The refresh layout sits in the toolbar binding's secondaryView slot and must be a
        // SwipeRefreshLayout for this cast to succeed.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.secondaryView;
        Intrinsics.checkNotNullExpressionValue(srl, "srl");
        return srl;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    @Override
    public final boolean isArchiveList() {
        return true;
    }

    @Override
    public final boolean isCompatMode() {
        // The compact flag lives in the options object, so a change made through setCompatMode is
        // persisted when onStop saves the options.
        ArchiveListOptions archiveListOptions = this.options;
        if (archiveListOptions != null) {
            return archiveListOptions.isCompactMode();
        }
        Intrinsics.throwUninitializedPropertyAccessException("options");
        throw null;
    }

    @Override
    public final void setCompatMode(boolean z) {
        ArchiveListOptions archiveListOptions = this.options;
        if (archiveListOptions != null) {
            archiveListOptions.setCompactMode(z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Every option value is read fresh from the field on each call, so a change made before
        // the call, such as one by toggleSort, applies to this request.
        ArchivedCollectionService archivedCollectionService =
                (ArchivedCollectionService) this.viewModelLazy.getValue();
        BaseListOptions baseListOptions = this.options;
        if (baseListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        SortBy sortBy = baseListOptions.getSortBy();
        BaseListOptions baseListOptions2 = this.options;
        if (baseListOptions2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Sort sort = baseListOptions2.getSort();
        BaseListOptions baseListOptions3 = this.options;
        if (baseListOptions3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Boolean filterUnread = baseListOptions3.getFilterUnread();
        BaseListOptions baseListOptions4 = this.options;
        if (baseListOptions4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        String strFilterTypeIdsToString = baseListOptions4.filterTypeIdsToString();
        BaseListOptions baseListOptions5 = this.options;
        if (baseListOptions5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // The service response goes through parseDataResponse, and the result is then passed to
        // consumeResult along with the current activity. The outcome is cast to PagingDataVO, with
        // the page slot fixed at 1 and the size slot fixed at 10.
        return (PagingDataVO)
                ResponseUtils.consumeResult(
                        ResponseUtils.parseDataResponse(
                                archivedCollectionService.listArchivedContainers(
                                        1,
                                        10,
                                        sortBy,
                                        sort,
                                        filterUnread,
                                        strFilterTypeIdsToString,
                                        baseListOptions5.filterTagIdsToString())),
                        getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
        // This follows the same path as fetchFirstPageDataImpl, but i and i2 fill the two slots
        // that the first-page call fills with 1 and 10. A call with (2, 10) therefore asks for the
        // page after the first one, using the same filters and sort.
        ArchivedCollectionService archivedCollectionService =
                (ArchivedCollectionService) this.viewModelLazy.getValue();
        BaseListOptions baseListOptions = this.options;
        if (baseListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        SortBy sortBy = baseListOptions.getSortBy();
        BaseListOptions baseListOptions2 = this.options;
        if (baseListOptions2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Sort sort = baseListOptions2.getSort();
        BaseListOptions baseListOptions3 = this.options;
        if (baseListOptions3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Boolean filterUnread = baseListOptions3.getFilterUnread();
        BaseListOptions baseListOptions4 = this.options;
        if (baseListOptions4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        String strFilterTypeIdsToString = baseListOptions4.filterTypeIdsToString();
        BaseListOptions baseListOptions5 = this.options;
        if (baseListOptions5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        return (PagingDataVO)
                ResponseUtils.consumeResult(
                        ResponseUtils.parseDataResponse(
                                archivedCollectionService.listArchivedContainers(
                                        i,
                                        i2,
                                        sortBy,
                                        sort,
                                        filterUnread,
                                        strFilterTypeIdsToString,
                                        baseListOptions5.filterTagIdsToString())),
                        getActivity());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the insets of type mask 7 are used to pad the list. The left and right padding are
        // set to zero.
        Insets insets2 = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets2, "getInsets(...)");
        // Top padding is the top inset plus a dimension resource, and bottom padding is getDp(50)
        // rounded plus the bottom inset. For example, with a top inset of 60, a dimension of 30,
        // getDp(50) rounding to 150 and a bottom inset of 40, the padding is 90 at the top and 190
        // at the bottom.
        getRv().setPadding(0, insets2.top + getResources().getDimensionPixelSize(2131166074), 0, DimenUtils.roundToInt(getDp(50)) + insets2.bottom);
        // The padding is set before super runs, and the same insets object is returned without
        // being consumed.
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Subscribe
    public final void onEvent(MoveToContainerRequest e) {
        int i;
        Intrinsics.checkNotNullParameter(e, "e");
        // Requests that target an ARCHIVE container are ignored. For any other target, the loop
        // finds the first ContainerItemVO whose id equals noteId. Rows of other types, such as the
        // header, are still counted, so i is a position in getData(). For data [header, A, B] with
        // noteId equal to B's id, i is 2.
        if (e.containerType != ContainerType.ARCHIVE) {
            ArrayList<ContentItem> data = getData();
            int i2 = 0;
            Iterator<ContentItem> it = data.iterator();
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                Object next = it.next();
                if (!(((ContentItem) next) instanceof ContainerItemVO)
                        || !Intrinsics.areEqual(
                                ((ContainerItemVO) next).getId(), e.noteId)) {
                    i2++;
                } else {
                    i = i2;
                    break;
                }
            }
            // No matching row leaves the list untouched.
            if (i < 0) {
                return;
            }
            // The found position is handed to runIfAttached together with a deferred action bound
            // to this fragment.
            ResponseUtils.runIfAttached(this, new DeferredPlayerAction(this, i, 3));
        }
    }


    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        // This accessor and the two below it return views taken from the same page binding that
        // onViewCreated configures.
        MultiPanelCardBinding layoutBottomSelectionBar =
                ((PageBinding) getB()).layoutBottomSelectionBar;
        Intrinsics.checkNotNullExpressionValue(layoutBottomSelectionBar, "layoutBottomSelectionBar");
        return layoutBottomSelectionBar;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        CardItemBinding layoutEmpty =
                ((PageBinding) getB()).layoutEmpty;
        Intrinsics.checkNotNullExpressionValue(layoutEmpty, "layoutEmpty");
        return layoutEmpty;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding layoutToolbar =
                ((PageBinding) getB()).layoutToolbar;
        Intrinsics.checkNotNullExpressionValue(layoutToolbar, "layoutToolbar");
        return layoutToolbar;
    }

    /**
     * The title is reset to the archive title set in onViewCreated before super runs, whether
     * select mode is being entered or left.
     */
    @Override
    public final void onSelectModeChanged(boolean z) {
        FilterHeaderItem filterHeaderItem = (FilterHeaderItem) this.headerBeanLazy.getValue();
        String string = getString(2131951675);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        filterHeaderItem.getClass();
        filterHeaderItem.title = string;
        super.onSelectModeChanged(z);
    }

    @Override
    public final void onStop() {
        // The options are saved before super.onStop, and only the one null key is used. If
        // onViewCreated never ran, this throws instead of saving.
        ArchiveListOptions archiveListOptions = this.options;
        if (archiveListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        ListParameterStore listParameterStore = this.containerHelper;
        listParameterStore.getClass();
        ListParameterStore.save(archiveListOptions, null);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The empty-state fields are filled before super.onViewCreated, so the base class already
        // sees them while it builds its views.
        RecordInfo emptyInfo = getEmptyInfo();
        emptyInfo.label = getString(2131951677);
        emptyInfo.url = getString(2131951676);
        emptyInfo.position = 2131231149;
        // options is assigned only after super returns, so nothing reached during
        // super.onViewCreated may read it.
        super.onViewCreated(view, bundle);
        ListParameterStore listParameterStore = this.containerHelper;
        listParameterStore.getClass();
        // load returns an Object. Anything that is not an ArchiveListOptions, null included, is
        // replaced by a new default ArchiveListOptions.
        Object objLoadOptions = ListParameterStore.load(null, ArchiveListOptions.class);
        if (!(objLoadOptions instanceof ArchiveListOptions)) {
            objLoadOptions = null;
        }
        ArchiveListOptions archiveListOptions = (ArchiveListOptions) objLoadOptions;
        if (archiveListOptions == null) {
            archiveListOptions = new ArchiveListOptions();
        }
        this.options = archiveListOptions;
        Lazy lazy = this.headerBeanLazy;
        FilterHeaderItem filterHeaderItem = (FilterHeaderItem) lazy.getValue();
        String string = getString(2131951675);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        filterHeaderItem.getClass();
        filterHeaderItem.title = string;
        // On re-creation the data list comes back restored, so the old header row is swapped for
        // the current lazy item whose title was just set. The loop stops at the first
        // FilterHeaderItem, and i stays -1 when there is none.
        if (!isFirstTimeCreate(bundle)) {
            // Replace the restored header item with the current header bean
            ArrayList<ContentItem> data = getData();
            Iterator<ContentItem> it = data.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (it.next() instanceof FilterHeaderItem) {
                    break;
                } else {
                    i++;
                }
            }
            if (i > -1) {
                getData().set(i, (FilterHeaderItem) lazy.getValue());
            }
        }
        ActionBarBinding layoutToolbarBinding = ((PageBinding) getB()).layoutToolbar;
        // The third and fourth toolbar icons get images and throttled actions here; the first icon
        // keeps its image but gets an action, and the subtitle is hidden.
        layoutToolbarBinding.iconThird.setImageResource(2131231239);
        layoutToolbarBinding.iconFourth.setImageResource(2131231240);

        UiHelpers.setThrottledClickListener(
                layoutToolbarBinding.iconFourth,
                new MenuAction(
                        this, 2));
        UiHelpers.setThrottledClickListener(
                layoutToolbarBinding.iconThird,
                new MenuAction(
                        this, 3));
        UiHelpers.setThrottledClickListener(
                layoutToolbarBinding.iconFirst,
                new MenuAction(
                        this, 4));
        UiHelpers.hide(layoutToolbarBinding.subtitleText);

        View switchView = layoutToolbarBinding.titleText;
        // Tapping the title runs a listener bound to this fragment.
        switchView.setOnClickListener(new ActionClickListener(27, this));

        MultiPanelCardBinding layoutBottomSelectionBarBinding = ((PageBinding) getB()).layoutBottomSelectionBar;

        MaterialCardView materialCardView = layoutBottomSelectionBarBinding.cardView;
        ImageViewBinding fourthItem = layoutBottomSelectionBarBinding.fourthPanel;
        ImageViewBinding thirdItem = layoutBottomSelectionBarBinding.thirdPanel;
        ImageViewBinding secondItem = layoutBottomSelectionBarBinding.secondPanel;
        ImageViewBinding firstItem = layoutBottomSelectionBarBinding.firstPanel;
        // The bottom selection bar starts hidden. Four of its panels each get a label, an icon and
        // a throttled action, and the fifth panel is hidden.
        UiHelpers.hide(materialCardView);

        ((TextView) firstItem.third).setText(2131952179);
        ((ImageView) firstItem.first).setImageResource(2131231066);
        UiHelpers.setThrottledClickListener(
                firstItem.root,
                new MenuAction(
                        this, 5));
        ((TextView) secondItem.third).setText(2131951663);
        ((ImageView) secondItem.first).setImageResource(2131231055);
        UiHelpers.setThrottledClickListener(
                secondItem.root,
                new MenuAction(
                        this, 6));
        ((TextView) thirdItem.third).setText(2131952398);
        ((ImageView) thirdItem.first).setImageResource(2131231069);
        UiHelpers.setThrottledClickListener(
                thirdItem.root,
                new MenuAction(
                        this, 7));
        ((TextView) fourthItem.third).setText(ThemeColors.styledLabel());
        ((ImageView) fourthItem.first).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener(
                fourthItem.root,
                new MenuAction(
                        this, 8));
        UiHelpers.hide(layoutBottomSelectionBarBinding.fifthPanel.root);

        // Only the first creation triggers a fetch. On re-creation the restored data and the
        // replaced header are reused as they are.
        if (isFirstTimeCreate(bundle)) {
            fetchFirstPageData();
        }
    }

    /**
     * Choosing the current sort key again replaces the direction with getSort().reverse().
     * Choosing a different key starts it at Desc. For example, going from key A to key B gives B
     * with Desc, and choosing B again gives Desc.reverse().
     */
    public final void toggleSort(com.norrenex.app.model.list_option.sort.SortBy by) {
        ArchiveListOptions archiveListOptions = this.options;
        if (archiveListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // The direction must be decided before setSortBy below, because this comparison needs the
        // old key.
        if (archiveListOptions.getSortBy() == by) {
            ArchiveListOptions archiveListOptions2 = this.options;
            if (archiveListOptions2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("options");
                throw null;
            }
            archiveListOptions2.setSort(archiveListOptions2.getSort().reverse());
        } else {
            ArchiveListOptions archiveListOptions3 = this.options;
            if (archiveListOptions3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("options");
                throw null;
            }
            archiveListOptions3.setSort(com.norrenex.app.model.list_option.sort.Sort.Desc);
        }
        ArchiveListOptions archiveListOptions4 = this.options;
        if (archiveListOptions4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        archiveListOptions4.setSortBy(by);
        // Any change of sort reloads the list from page one through fetchFirstPageData.
        fetchFirstPageData();
    }
}
