/*
 * Click handler for the note list screen that covers several buttons with one class, chosen by
 * actionId. Codes 0, 4, 5, 6 and the default forward to the fragment's multi-select actions for
 * delete, favorite, add tag, move to collection and archive. Code 1 opens search, 2 shows a sheet
 * for display mode and sort order, and 3 hands the fragment to ResponseUtils.finishOrExit. Every
 * branch null-checks the clicked view and returns Unit.
 */
package app.notelist;

import android.content.res.Resources;
import android.view.View;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.note.NoteListFragment;

import app.search.SearchFragment;
import app.util.ResponseUtils;

import app.dialog.DialogConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogBuilder;

import app.listoption.LazyFactory;

import kotlin.Unit;

public final class NoteListClickAction implements Function1 {
    // Selects which click handler of the note list this instance runs.
    public final int actionId;
    public final NoteListFragment fragment;

    public NoteListClickAction(NoteListFragment noteListFragment, int i) {
        this.actionId = i;
        this.fragment = noteListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Any code outside 0 to 6 falls to the default branch and runs the archive action.
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onDeleteMultipleContentClick();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                NoteListFragment noteListFragment = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so search opens only from an attached fragment.
                Intrinsics.checkNotNullExpressionValue(noteListFragment.requireContext(), "requireContext(...)");
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new SearchFragment(), true);
                return Unit.INSTANCE;
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The sheet's layout is bound by a code 0 CompactModeAction, which wires the
                // display mode cards; the sort rows are added after build.
                DialogConfig dialogConfig = new DialogConfig(5, false);
                CompactModeAction compactModeAction = new CompactModeAction(this.fragment, 0);
                dialogConfig.layoutRes = 2131558609;
                dialogConfig.onBindView = compactModeAction;
                DialogBuilder builder = dialogConfig.build();
                NoteListFragment noteListFragment2 = this.fragment;
                // Each row is built from its own sort field plus the list's current sort direction
                // and field, which are read fresh for each row. buildSortItem returns the icon,
                // title and description the row shows.
                Sort createTimeSort = noteListFragment2.options.getSort();
                SortBy createTimeSortBy = noteListFragment2.options.getSortBy();
                Resources resources = noteListFragment2.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                ListOptionItemBean createTimeItem = LazyFactory.buildSortItem(SortBy.CreateTime, createTimeSort, createTimeSortBy, resources);
                // Tapping this row runs SortOrderAction code 0 for creation time; the next row
                // uses code 1 for edit time.
                DialogBuilder.addItem(builder, createTimeItem.getIconId(), createTimeItem.getTitle(), createTimeItem.getDesc(), new SortOrderAction(noteListFragment2, 0));
                Sort editTimeSort = noteListFragment2.options.getSort();
                SortBy editTimeSortBy = noteListFragment2.options.getSortBy();
                Resources resources2 = noteListFragment2.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                ListOptionItemBean editTimeItem = LazyFactory.buildSortItem(SortBy.EditTime, editTimeSort, editTimeSortBy, resources2);
                DialogBuilder.addItem(builder, editTimeItem.getIconId(), editTimeItem.getTitle(), editTimeItem.getDesc(), new SortOrderAction(noteListFragment2, 1));
                builder.complete();
                // getParentFragmentManager is the manager that holds this fragment, so the sheet
                // is shown beside it rather than as its child.
                dialogConfig.show(noteListFragment2.getParentFragmentManager());
                return Unit.INSTANCE;
            }
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                ResponseUtils.finishOrExit(this.fragment);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onFavoriteMultipleContentClick();
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onAddTag2MultipleContentClick();
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onMoveMultipleContentToCollectionClick();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onArchiveMultipleContentClick();
                return Unit.INSTANCE;
        }
    }
}
