/*
 * Handles a view click for the list fragment. Kind 0 opens edit mode under set conditions, and
 * every other kind forwards the click to onQuoteClicked. Each branch first checks that the clicked
 * view is non-null and throws NullPointerException otherwise.
 */
package reader;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.note.edit.IdeaEditController;
import app.note.edit.NoteEditRunnable;
import app.note.split.SplitPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickHandler implements Function1 {
    public final int kind;
    public final MasterListAdapter fragment;

    public FragmentClickHandler(MasterListAdapter masterListAdapter, int kind) {
        this.kind = kind;
        this.fragment = masterListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        View view = (View) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                MasterListAdapter masterListAdapter = this.fragment;
                // Edit mode opens only when four conditions hold: not already editing, no
                // proofread content, a ReaderFragment parent, and a split state other than SPLIT.
                // Otherwise the click does nothing.
                if (!masterListAdapter.editing && !masterListAdapter.hasProofreadContent()) {
                    Fragment parentFragment = masterListAdapter.getParentFragment();
                    ReaderFragment readerFragment = parentFragment instanceof ReaderFragment ? (ReaderFragment) parentFragment : null;
                    if (readerFragment != null && readerFragment.getSplitState() != SplitPosition.SPLIT) {
                        masterListAdapter.enterEditMode();
                        IdeaEditController editController = masterListAdapter.editController;
                        if (editController != null) {
                            // The edit runnable is posted 100 ms later on the controller's
                            // handler, after enterEditMode has run, and is skipped when there is
                            // no controller.
                            editController.handler.postDelayed(new NoteEditRunnable(editController, 0), 100L);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Kinds 1, 2 and 3 and any other value outside 0 all behave the same.
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onQuoteClicked();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onQuoteClicked();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onQuoteClicked();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.onQuoteClicked();
                break;
        }
        return Unit.INSTANCE;
    }
}
