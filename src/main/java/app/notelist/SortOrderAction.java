/*
 * Row action for the sort sheet. When invoked, it calls updateSortBy on the held fragment with the
 * field picked by actionId and returns Unit, because Function0 needs an Object result.
 */
package app.notelist;

import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.note.NoteListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SortOrderAction implements Function0 {
    // 0 sorts by creation time, any other value by edit time.
    public final int actionId;
    public final NoteListFragment fragment;

    public SortOrderAction(NoteListFragment noteListFragment, int i) {
        this.actionId = i;
        this.fragment = noteListFragment;
    }

    @Override
    public final Object invoke() {
        NoteListFragment noteListFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                noteListFragment.updateSortBy(SortBy.CreateTime);
                break;
            // Any nonzero code, not just 1, lands here.
            default:
                noteListFragment.updateSortBy(SortBy.EditTime);
                break;
        }
        return Unit.INSTANCE;
    }
}
