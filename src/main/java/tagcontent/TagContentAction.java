package tagcontent;

import app.ui.util.UiHelpers;
import bf.TagContentMenuHandler;

import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.tag.content.TagContentListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-argument callbacks of a tag's note list, chosen by kind: 7 builds the filter header (its
 * unread getter is kind 10, its setter TagContentMenuHandler kind 0); 8 runs once the container
 * detail is loaded (kind 12 of SwitchTask): whether the list is the user's own follows that detail,
 * so the rows are bound again; 9 reloads the first page when a header filter changes; 10 reads the
 * unread filter; 11 and 12 sort by creation and by update time from the options sheet.
 */
public final class TagContentAction implements Function0 {
    public final TagContentListFragment fragment;
    public final int kind;

    public TagContentAction(TagContentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TagContentListFragment fragment = this.fragment;
        switch (kind) {
            case 7:
                return new FilterHeaderItem(fragment.options.getFilterTags(), fragment.options.getCardTypes(),
                        new TagContentAction(fragment, 10), new TagContentMenuHandler(fragment, 0));
            case 9:
                fragment.fetchFirstPageData();
                break;
            case 10:
                return fragment.options.getFilterUnread();
            case 11:
                fragment.changeSort(SortBy.CreateTime);
                break;
            case 12:
                fragment.changeSort(SortBy.UpdateTime);
                break;
            default:
                UiHelpers.refreshAdapter(fragment.getRv());
        }
        return Unit.INSTANCE;
    }
}
