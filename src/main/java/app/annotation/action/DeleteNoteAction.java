/*
 * Runs one of two steps around deleting a note from the second-level list, chosen by which
 * constructor built it. Step 0 starts an Epub export through the fragment. Step 1 handles the
 * outcome of a delete request. On success it removes the note, flags the first-level list for
 * refresh and, when no note rows remain, reloads that list and closes this page. On failure it
 * only shows a toast.
 */
package app.annotation.action;

import android.widget.Toast;

import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import app.annotation.list.AnnotationLoadAction;
import app.home.image.AppServices;
import app.binding.AnnotationListBinding;
import app.export.ExportFormat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import java.util.ArrayList;

public final class DeleteNoteAction implements Function0 {
    public final Annotation2ndListFragment fragment;
    /**
     * In step 1 this holds the delete result, not a batch marker; in step 0 it is forwarded as
     * exportNotes' third argument.
     */
    public final boolean isBatch;
    public final SimpleTextNoteDetailVO note;
    /**
     * Set to 0 by the first constructor and 1 by the second; only the argument order tells the two
     * constructors apart.
     */
    public final int step;

    public DeleteNoteAction(Annotation2ndListFragment annotation2ndListFragment, boolean isBatch, SimpleTextNoteDetailVO simpleTextNoteDetailVO) {
        this.step = 0;
        this.fragment = annotation2ndListFragment;
        this.isBatch = isBatch;
        this.note = simpleTextNoteDetailVO;
    }

    @Override // app.functions.Action0
    public final Object invoke() {
        switch (this.step) {
            case 0:
                this.fragment.exportNotes(ExportFormat.Epub, false, this.isBatch, this.note);
                return Unit.INSTANCE;
            default:
                boolean deleted = this.isBatch;
                Annotation2ndListFragment annotation2ndListFragment = this.fragment;
                if (deleted) {
                    // Flags the registered first-level list, if there is one, as needing a
                    // refresh.
                    Annotation1stListFragment firstListFragment = AppServices.annotationFragment;
                    if (firstListFragment != null) {
                        firstListFragment.setRefreshPending(true);
                    }
                    Toast toast = ToastUtils.currentToast;
                    ToastUtils.showErrorToast(2131951785);
                    ArrayList items = annotation2ndListFragment.items;
                    // remove matches by equals; if no entry matches, the list is unchanged and the
                    // scan below still runs.
                    items.remove(this.note);
                    // Only SimpleTextNoteDetailVO entries count as remaining notes; any other
                    // BottomItem is ignored.
                    boolean hasNotes = false;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        if (items.get(i) instanceof SimpleTextNoteDetailVO) {
                            hasNotes = true;
                            break;
                        }
                    }
                    // Notes remain, so the whole list is redrawn and the page stays open.
                    if (hasNotes) {
                        RecyclerView.Adapter adapter = ((AnnotationListBinding) annotation2ndListFragment.getBinding()).recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return Unit.INSTANCE;
                    }
                    // No notes left: reload the first-level list and leave this page.
                    Annotation1stListFragment parentListFragment = AppServices.annotationFragment;
                    if (parentListFragment != null) {
                        // Throws if this page has lost its list item before the reload is
                        // requested.
                        Intrinsics.checkNotNull(annotation2ndListFragment.listItemBean);
                        // The reload of the first-level list goes through runIfAttached on that
                        // fragment.
                        ResponseUtils.runIfAttached(parentListFragment, new AnnotationLoadAction(parentListFragment, 6));
                    }
                    // Leaves the emptied page in every no-notes case, whether or not a first-level
                    // list was registered.
                    ResponseUtils.popBack(annotation2ndListFragment);
                } else {
                    Toast toast = ToastUtils.currentToast;
                    ToastUtils.showIconToast(2131951782);
                }
                return Unit.INSTANCE;
        }
    }

    public DeleteNoteAction(boolean isBatch, Annotation2ndListFragment annotation2ndListFragment, SimpleTextNoteDetailVO simpleTextNoteDetailVO) {
        this.step = 1;
        this.isBatch = isBatch;
        this.fragment = annotation2ndListFragment;
        this.note = simpleTextNoteDetailVO;
    }
}
