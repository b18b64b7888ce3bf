/*
 * Runs the one-argument callbacks of the temp-storage list screen, chosen by an integer id fixed
 * at construction. The branches set the unread filter, replace the filter tags from a picked list,
 * open search, and build the sort-and-filter options dialog. They also leave the screen and
 * forward the multi-select actions for tag, favorite, archive and delete to the fragment. The
 * options dialog wires its items to TempStorageAction ids and its custom view to
 * TempStorageEventAction id 0. Every branch returns Unit.
 */
package app.tempstorage.listeners;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.ResponseUtils;

import app.search.SearchFragment;

import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;

import app.listoption.LazyFactory;

/** One-argument callbacks of {@link TempStorageListFragment}, selected by id. */
public final class TempStorageValueAction implements Function1 {
    /**
     * Ids 0 to 7 have their own cases; any other id runs the multi-delete branch.
     */
    public final int id;
    public final TempStorageListFragment fragment;

    public TempStorageValueAction(TempStorageListFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        TempStorageListFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    boolean booleanValue = (Boolean) o;
                    // Only stores the flag and does not reload, unlike the toggle in
                    // TempStorageAction id 9.
                    fragment.options.setFilterUnread(booleanValue);
                    return unit;
                }
            case 1:
                {
                    List list = (List) o;
                    // Clears and refills the existing list in place instead of swapping it. For
                    // example, picking [a, b] over an old [c] leaves [a, b]. A null argument fails
                    // at addAll.
                    fragment.options.getFilterTags().clear();
                    fragment.options.getFilterTags().addAll(list);
                    fragment.fetchFirstPageData();
                    return unit;
                }
            case 2:
                {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so in that case search is never shown.
                    fragment.requireContext();
                    boolean active = HomeActivity.isActive;
                    HomeHelper.showFragment(new SearchFragment(), true);
                    return unit;
                }
            case 3:
                {
                    // Builds a two-section dialog with a custom layout; event action 0 binds that
                    // layout and handles the compact-mode choice.
                    DialogConfig config = new DialogConfig(5, false);
                    TempStorageEventAction viewBinder = new TempStorageEventAction(fragment, 0);
                    config.customLayoutId = 2131558609;
                    config.customViewBinder = viewBinder;

                    // sort options
                    ListOptionItemBean titleItem = LazyFactory.buildSortItem(SortBy.Title, fragment.options.getSort(),
                            fragment.options.getSortBy(), fragment.getResources());
                    // LazyFactory builds each sort item from its target field plus the current
                    // sort values and resources. Tapping the items runs ids 5, 6 and 8, which sort
                    // by title, create time and progress.
                    DialogBuilder sortSection = config.addSection();
                    DialogBuilder.addTextItem(sortSection, titleItem.getIconId(), titleItem.getTitle(), titleItem.getDesc(),
                            new TempStorageAction(fragment, 5));
                    ListOptionItemBean createTimeItem = LazyFactory.buildSortItem(SortBy.CreateTime, fragment.options.getSort(),
                            fragment.options.getSortBy(), fragment.getResources());
                    DialogBuilder.addTextItem(sortSection, createTimeItem.getIconId(), createTimeItem.getTitle(),
                            createTimeItem.getDesc(), new TempStorageAction(fragment, 6));
                    ListOptionItemBean progressItem = LazyFactory.buildSortItem(SortBy.Progress, fragment.options.getSort(),
                            fragment.options.getSortBy(), fragment.getResources());
                    DialogBuilder.addTextItem(sortSection, progressItem.getIconId(), progressItem.getTitle(),
                            progressItem.getDesc(), new TempStorageAction(fragment, 8));
                    sortSection.commit();

                    // filter options
                    DialogBuilder filterSection = config.addSection();
                    boolean filterUnread = fragment.options.getFilterUnread();
                    fragment.getResources();
                    // The unread flag picks one of two icon ids. Tapping the item runs id 9, which
                    // toggles the flag and reloads.
                    ListOptionItemBean unreadItem = new ListOptionItemBean("\u53ea\u770b\u672a\u8bfb", "",
                            filterUnread ? 2131231600 : 2131231599);
                    DialogBuilder.addTextItem(filterSection, unreadItem.getIconId(), unreadItem.getTitle(), unreadItem.getDesc(),
                            new TempStorageAction(fragment, 9));
                    // The type item and the tag item share one icon and use the current selections
                    // as their descriptions. Id 10 opens the card-type selector and id 11 opens
                    // the tag picker.
                    DialogBuilder.addTextItem(filterSection, 2131231082, "\u7b5b\u9009\u7c7b\u578b",
                            fragment.options.filterTypeNamesToString(), new TempStorageAction(fragment, 10));
                    DialogBuilder.addTextItem(filterSection, 2131231082, "\u7b5b\u9009\u6807\u7b7e",
                            fragment.options.filterTagNamesToString(), new TempStorageAction(fragment, 11));
                    filterSection.commit();
                    // The dialog is shown only after both sections are committed.
                    config.show(fragment.getParentFragmentManager());
                    return unit;
                }
            case 4:
                ResponseUtils.finishOrExit(fragment);
                return unit;
            case 5:
                // Ids 5 to 7 and the default forward to the fragment's multi-select handlers and
                // ignore the argument.
                fragment.onAddTag2MultipleContentClick();
                return unit;
            case 6:
                fragment.onFavoriteMultipleContentClick();
                return unit;
            case 7:
                fragment.onArchiveMultipleContentClick();
                return unit;
            default:
                fragment.onDeleteMultipleContentClick();
                return unit;
        }
    }
}
