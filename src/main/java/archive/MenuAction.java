/*
 * One Function1 whose variant selects an archive-list action. Variant 0 sets the unread filter
 * from a Boolean, variant 1 replaces the filter tags from a List and reloads, variant 2 opens
 * search, and variant 3 builds and shows the sort-and-filter sheet. The remaining variants take a
 * View and call ResponseUtils.finishOrExit or one of the fragment's multi-select handlers. Each
 * branch that uses options reads the fragment's field at call time, so that field must be assigned
 * before such a branch runs.
 */
package archive;

import android.content.res.Resources;
import android.view.View;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.archive.ArchiveListFragment;

import app.dialog.DialogConfig;

import app.listoption.LazyFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogBuilder;

import app.search.SearchFragment;

import app.util.ResponseUtils;

/**
 * 归档列表的菜单与多选操作，由 variant 选择具体操作。
 */
public final class MenuAction implements Function1 {
    /**
     * Picks the branch in invoke. SortAndFilterAction creates variant 0 as the unread setter for
     * the filter header and variant 1 as the tag-picker result callback.
     */
    public final int variant;
    public final ArchiveListFragment fragment;

    public MenuAction(ArchiveListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0: {
                // Variant 0 expects a Boolean; a null or a value of another type throws on the
                // cast or the unboxing.
                boolean booleanValue = ((Boolean) value).booleanValue();
                BaseListOptions baseListOptions = this.fragment.options;
                if (baseListOptions == null) {
                    // This is Kotlin's lateinit check. A null options field means it was never
                    // assigned, so this call throws and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                baseListOptions.setFilterUnread(booleanValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // Variant 1 expects a List of tags; a null list fails the check on the next line
                // before the options are touched.
                List it = (List) value;
                Intrinsics.checkNotNullParameter(it, "it");
                BaseListOptions clearOptions = this.fragment.options;
                if (clearOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // Clearing before addAll makes the incoming list replace the filter tags instead
                // of merging with them, so an empty list leaves no tag filter.
                clearOptions.getFilterTags().clear();
                BaseListOptions addOptions = this.fragment.options;
                if (addOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                addOptions.getFilterTags().addAll(it);
                // fetchFirstPageData is called only after the tags are replaced, so anything it
                // reads from options already sees the new set.
                this.fragment.fetchFirstPageData();
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) value, "it");
                Intrinsics.checkNotNullExpressionValue(this.fragment.requireContext(), "requireContext(...)");
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                // Opens a new SearchFragment through HomeHelper.navigate; the View argument is
                // only null-checked.
                HomeHelper.navigate(new SearchFragment(), true);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) value, "it");
                // Builds a sheet with two sections, four sort items and then three filter items,
                // and shows it on the parent fragment manager. The sheet gets a layout resource id
                // and OptionsSheetCallback variant 0 as its header callback.
                DialogConfig builder = new DialogConfig(5, false);
                OptionsSheetCallback optionsSheetCallback = new OptionsSheetCallback(this.fragment, 0);
                builder.layoutId = 2131558609;
                builder.headerCallback = optionsSheetCallback;

                // Each sort item comes from LazyFactory.buildSortItem. Its inputs are the item's
                // own SortBy plus the current order and current SortBy, read fresh from options.
                // Its click action is the SortAndFilterAction variant in the same order: 0 Title,
                // 1 CreateTime, 2 ArchiveTime, 3 Progress.
                SortBy titleSort = SortBy.Title;
                BaseListOptions titleOptions = this.fragment.options;
                if (titleOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort titleOrder = titleOptions.getSort();
                BaseListOptions titleCurrentOptions = this.fragment.options;
                if (titleCurrentOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy titleCurrentSort = titleCurrentOptions.getSortBy();
                Resources titleResources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(titleResources, "getResources(...)");
                ListOptionItemBean titleItem = LazyFactory.buildSortItem(titleSort, titleOrder, titleCurrentSort, titleResources);
                DialogBuilder sortSection = builder.newSection();
                DialogBuilder.addItem(sortSection, titleItem.getIconId(), titleItem.getTitle(), titleItem.getDesc(), new SortAndFilterAction(this.fragment, 0));

                // Same pattern as the title item, using CreateTime and action variant 1.
                SortBy createSort = SortBy.CreateTime;
                BaseListOptions createOptions = this.fragment.options;
                if (createOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort createOrder = createOptions.getSort();
                BaseListOptions createCurrentOptions = this.fragment.options;
                if (createCurrentOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy createCurrentSort = createCurrentOptions.getSortBy();
                Resources createResources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(createResources, "getResources(...)");
                ListOptionItemBean createItem = LazyFactory.buildSortItem(createSort, createOrder, createCurrentSort, createResources);
                DialogBuilder.addItem(sortSection, createItem.getIconId(), createItem.getTitle(), createItem.getDesc(), new SortAndFilterAction(this.fragment, 1));

                // Same pattern, using ArchiveTime and action variant 2.
                SortBy archiveSort = SortBy.ArchiveTime;
                BaseListOptions archiveOptions = this.fragment.options;
                if (archiveOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort archiveOrder = archiveOptions.getSort();
                BaseListOptions archiveCurrentOptions = this.fragment.options;
                if (archiveCurrentOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy archiveCurrentSort = archiveCurrentOptions.getSortBy();
                Resources archiveResources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(archiveResources, "getResources(...)");
                ListOptionItemBean archiveItem = LazyFactory.buildSortItem(archiveSort, archiveOrder, archiveCurrentSort, archiveResources);
                DialogBuilder.addItem(sortSection, archiveItem.getIconId(), archiveItem.getTitle(), archiveItem.getDesc(), new SortAndFilterAction(this.fragment, 2));

                // Same pattern, using Progress and action variant 3; the section closes after this
                // fourth item.
                SortBy progressSort = SortBy.Progress;
                BaseListOptions progressOptions = this.fragment.options;
                if (progressOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort progressOrder = progressOptions.getSort();
                BaseListOptions progressCurrentOptions = this.fragment.options;
                if (progressCurrentOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy progressCurrentSort = progressCurrentOptions.getSortBy();
                Resources progressResources = this.fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(progressResources, "getResources(...)");
                ListOptionItemBean progressItem = LazyFactory.buildSortItem(progressSort, progressOrder, progressCurrentSort, progressResources);
                DialogBuilder.addItem(sortSection, progressItem.getIconId(), progressItem.getTitle(), progressItem.getDesc(), new SortAndFilterAction(this.fragment, 3));
                sortSection.endSection();

                // The filter section opens only after the sort section has ended, so the sheet
                // holds two separate groups.
                DialogBuilder filterSection = builder.newSection();
                BaseListOptions unreadOptions = this.fragment.options;
                if (unreadOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                boolean filterUnread = unreadOptions.getFilterUnread();
                Intrinsics.checkNotNullExpressionValue(this.fragment.getResources(), "getResources(...)");
                // The unread item's icon is one of two drawable ids, chosen by filterUnread at
                // build time. Tapping the item runs SortAndFilterAction variant 4, which flips the
                // flag.
                ListOptionItemBean unreadItem = new ListOptionItemBean("只看未读", "", filterUnread ? 2131231600 : 2131231599);
                DialogBuilder.addItem(filterSection, unreadItem.getIconId(), unreadItem.getTitle(), unreadItem.getDesc(), new SortAndFilterAction(this.fragment, 4));
                BaseListOptions typeOptions = this.fragment.options;
                if (typeOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // The type and tag items share one icon id and show the current selections as
                // descriptions from filterTypeNamesToString and filterTagNamesToString. Tapping
                // them opens pickers through SortAndFilterAction variants 5 and 6.
                DialogBuilder.addItem(filterSection, 2131231082, "筛选类型", typeOptions.filterTypeNamesToString(), new SortAndFilterAction(this.fragment, 5));
                BaseListOptions tagOptions = this.fragment.options;
                if (tagOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                DialogBuilder.addItem(filterSection, 2131231082, "筛选标签", tagOptions.filterTagNamesToString(), new SortAndFilterAction(this.fragment, 6));
                filterSection.endSection();
                // Every icon and description was computed above, before show, so the sheet
                // displays the option values as they were at this moment.
                builder.show(this.fragment.getParentFragmentManager());
                return Unit.INSTANCE;
            }
            case 4:
                Intrinsics.checkNotNullParameter((View) value, "it");
                // Variant 4 hands the fragment to ResponseUtils.finishOrExit; the View is only
                // null-checked.
                ResponseUtils.finishOrExit(this.fragment);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) value, "it");
                // Variants 5 to 7 and the default forward a click View to the fragment's
                // multi-select handlers without using it.
                this.fragment.onAddTag2MultipleContentClick();
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) value, "it");
                this.fragment.onMoveMultipleContentToCollectionClick();
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) value, "it");
                this.fragment.onUnArchiveMultipleContentClick();
                return Unit.INSTANCE;
            // Every variant not matched above lands here, not only 8.
            default:
                Intrinsics.checkNotNullParameter((View) value, "it");
                this.fragment.onDeleteMultipleContentClick();
                return Unit.INSTANCE;
        }
    }
}
