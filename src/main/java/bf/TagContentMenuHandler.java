/*
 * Handles a tag note list's clicks, with one instance per kind, each holding its
 * TagContentListFragment. invoke dispatches on kind and always returns Unit. Kind 0 takes the
 * header's Boolean and returns at once. Every other kind takes the clicked View and checks it is
 * non-null. It then opens the search screen, builds and shows the sort sheet, closes the screen,
 * or passes the click to one of the fragment's multi-select handlers.
 */
package bf;

import android.content.res.Resources;
import android.view.View;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.list_option.TagContentListOptions;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.tag.content.TagContentListFragment;

import app.dialog.DialogBuilder;
import app.dialog.DialogConfig;
import app.listoption.LazyFactory;
import app.search.SearchFragment;
import app.util.ResponseUtils;
import tagcontent.TagContentAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The one-argument callbacks of a tag's note list, chosen by kind: 0 sets the unread filter from
 * the header; the toolbar's 1 search, 2 sort and display options, 3 back; the selection bar's 4 add
 * tags, 5 move to a collection, 6 archive and 7 delete.
 */
public final class TagContentMenuHandler implements Function1 {
    public final TagContentListFragment fragment;
    public final int kind;

    public TagContentMenuHandler(TagContentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        TagContentListFragment fragment = this.fragment;
        // Kind 0 must return before the View cast below, since its argument is a Boolean and the
        // cast would throw ClassCastException.
        if (kind == 0) {
            fragment.options.setFilterUnread((Boolean) arg);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((View) arg, "it");
        switch (kind) {
            case 1:
                HomeHelper.showFragment(new SearchFragment(), true);
                break;
            case 2: {
                DialogConfig dialogConfig = new DialogConfig(5, false);
                dialogConfig.layoutRes = 2131558609;
                dialogConfig.onBindView = new TagContentSheetAction(fragment, 0);
                DialogBuilder builder = dialogConfig.build();
                // Both rows are built from the same current options, so each row reflects the
                // active sort key and direction when the sheet opens.
                TagContentListOptions options = fragment.options;
                Resources resources = fragment.getResources();
                // One row per sort key; tapping the active key flips its direction (changeSort).
                ListOptionItemBean createTime = LazyFactory.buildSortItem(SortBy.CreateTime, options.getSort(), options.getSortBy(), resources);
                // A create-time row click runs TagContentAction kind 11; the update-time row below
                // runs kind 12.
                DialogBuilder.addItem(builder, createTime.getIconId(), createTime.getTitle(), createTime.getDesc(), new TagContentAction(fragment, 11));
                ListOptionItemBean updateTime = LazyFactory.buildSortItem(SortBy.UpdateTime, options.getSort(), options.getSortBy(), resources);
                DialogBuilder.addItem(builder, updateTime.getIconId(), updateTime.getTitle(), updateTime.getDesc(), new TagContentAction(fragment, 12));
                // complete() comes after both addItem calls, so the sheet holds exactly these two
                // rows; it is then shown on the parent fragment manager.
                builder.complete();
                dialogConfig.show(fragment.getParentFragmentManager());
                break;
            }
            case 3:
                ResponseUtils.finishOrExit(fragment);
                break;
            case 4:
                fragment.onAddTag2MultipleContentClick();
                break;
            case 5:
                fragment.onMoveMultipleContentToCollectionClick();
                break;
            case 6:
                fragment.onArchiveMultipleContentClick();
                break;
            // Catches kind 7 and also any kind outside 0 to 6, so an unknown kind deletes the
            // selected notes.
            default:
                fragment.onDeleteMultipleContentClick();
        }
        return Unit.INSTANCE;
    }
}
