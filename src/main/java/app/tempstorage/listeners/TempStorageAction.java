/*
 * Runs the no-argument callbacks of the temp-storage list screen: each instance holds the fragment
 * and an integer id, and invoke runs the matching branch. The branches build the filter header,
 * open the assistant-related dialogs, change the sort order, toggle the unread filter, open the
 * card-type or tag picker, and reload the first page. Several branches create further instances
 * with other ids as callbacks. For example, id 7 builds a menu whose items are ids 1 to 3, and id
 * 10 passes id 12 to run after a card-type choice. The result is Unit, except for id 0, which
 * returns a FilterHeaderItem, and id 4, which returns a Boolean.
 */
package app.tempstorage.listeners;

import androidx.fragment.app.FragmentManager;

import app.assistant.AssistantFragment;
import app.assistant.MenuDetailFragment;
import app.assistant.SettingsDetailFragment;

import app.home.cardselect.CardTypeSelectFragment;

import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.notetag.TagMode;
import app.notetag.TagPickerLauncher;

import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;

/** No-argument callbacks of {@link TempStorageListFragment}, selected by id. */
public final class TempStorageAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 12 have their own cases, and any other value falls
     * to the default, which reloads exactly like 12.
     */
    public final int id;
    public final TempStorageListFragment fragment;

    public TempStorageAction(TempStorageListFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        TempStorageListFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    // The header gets the live option lists. Id 4 supplies the current unread
                    // flag, and value action 0 stores a new flag without reloading.
                    ArrayList<CardTagVOV2> filterTags = fragment.options.getFilterTags();
                    ArrayList<CardType> cardTypes = fragment.options.getCardTypes();
                    TempStorageAction unreadProvider = new TempStorageAction(fragment, 4);
                    TempStorageValueAction unreadListener = new TempStorageValueAction(fragment, 0);
                    return new FilterHeaderItem(filterTags, cardTypes, unreadProvider, unreadListener);
                }
            case 1:
                // Ids 1, 2 and 3 each show their dialog on the parent fragment manager with an
                // empty tag.
                new MenuDetailFragment().show(fragment.getParentFragmentManager(), "");
                return unit;
            case 2:
                new SettingsDetailFragment().show(fragment.getParentFragmentManager(), "");
                return unit;
            case 3:
                new AssistantFragment().show(fragment.getParentFragmentManager(), "");
                return unit;
            case 4:
                // Returns the boxed unread flag instead of Unit; case 0 uses this as the header's
                // unread provider.
                return fragment.options.getFilterUnread();
            case 5:
                fragment.changeSort(SortBy.Title);
                return unit;
            case 6:
                fragment.changeSort(SortBy.CreateTime);
                return unit;
            case 7:
                {
                    // The binding getter is called, but its result is discarded.
                    fragment.getLayoutStateBinding();
                    // Builds a one-section menu of three resource-based items that open the menu
                    // detail, settings detail and assistant dialogs (ids 1, 2, 3). The section is
                    // committed after its items and before the dialog is shown.
                    DialogConfig config = new DialogConfig(5, false);
                    DialogBuilder section = config.addSection();
                    DialogBuilder.addResItem(section, 2131231254, 2131951881, false, new TempStorageAction(fragment, 1), 12);
                    DialogBuilder.addResItem(section, 2131231251, 2131951880, false, new TempStorageAction(fragment, 2), 12);
                    DialogBuilder.addResItem(section, 2131231377, 2131951738, false, new TempStorageAction(fragment, 3), 12);
                    section.commit();
                    config.show(fragment.getParentFragmentManager());
                    return unit;
                }
            case 8:
                fragment.changeSort(SortBy.Progress);
                return unit;
            case 9:
                {
                    BaseListOptions options = fragment.options;
                    // Flips the unread filter, so false becomes true and true becomes false. It
                    // then reloads from the first page so the list matches the new flag.
                    options.setFilterUnread(!options.getFilterUnread());
                    fragment.fetchFirstPageData();
                    return unit;
                }
            case 10:
                {
                    ArrayList<CardType> cardTypes = fragment.options.getCardTypes();
                    // Id 12 is passed as the selection callback, so the list reloads after a
                    // card-type choice. The selector receives the live card-type list.
                    TempStorageAction onSelected = new TempStorageAction(fragment, 12);
                    new CardTypeSelectFragment(cardTypes, onSelected).show(fragment.getParentFragmentManager(), "");
                    return unit;
                }
            case 11:
                {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    ArrayList<CardTagVOV2> filterTags = fragment.options.getFilterTags();
                    TagMode mode = TagMode.Add;
                    // The tag picker opens on the child fragment manager with the current filter
                    // tags. Value action 1 then replaces those tags with the picked list and
                    // reloads.
                    TagPickerLauncher.show(childFragmentManager, null, filterTags, false, new TempStorageValueAction(fragment, 1), 10);
                    return unit;
                }
            case 12:
                fragment.fetchFirstPageData();
                return unit;
            // Unknown ids behave the same as id 12.
            default:
                fragment.fetchFirstPageData();
                return unit;
        }
    }
}
