/*
 * Copies the list root's measured height into the reader host as its keyboard height and asks the
 * host's note layout to re-dispatch window insets. The constructor used picks the mode: the
 * (adapter, host, binding) order gives mode 1, and the (host, binding, adapter) order gives mode
 * 0.
 */
package reader;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.binding.ListBinding;
import app.binding.NoteDetailBinding;
import app.note.edit.IdeaEditController;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutHeightTask implements Runnable {
    public final int mode;
    public final MasterListAdapter fragment;
    public final ReaderFragment host;
    public final ListBinding binding;

    public LayoutHeightTask(MasterListAdapter masterListAdapter, ReaderFragment readerFragment, ListBinding listBinding) {
        this.mode = 1;
        this.fragment = masterListAdapter;
        this.host = readerFragment;
        this.binding = listBinding;
    }

    public LayoutHeightTask(ReaderFragment readerFragment, ListBinding listBinding, MasterListAdapter masterListAdapter) {
        this.mode = 0;
        this.host = readerFragment;
        this.binding = listBinding;
        this.fragment = masterListAdapter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ReaderFragment host = this.host;
                host.setKeyboardHeight(this.binding.root.getHeight());
                // Intrinsics.checkNotNull throws NullPointerException if the host's binding is
                // gone, so mode 0 must run while the host view exists.
                NoteDetailBinding noteDetailBinding = (NoteDetailBinding) host.binding;
                Intrinsics.checkNotNull(noteDetailBinding);
                ConstraintLayout constraintLayout = noteDetailBinding.root;
                ViewCompat.requestApplyInsets(constraintLayout);
                // Only mode 0 saves the edit controller's state afterwards, and only when a
                // controller exists.
                IdeaEditController editController = this.fragment.editController;
                if (editController != null) {
                    editController.saveState();
                }
                return;
            }
            default: {
                ReaderFragment host = this.host;
                // A posted mode-1 task may run after the fragment's view is destroyed, so it does
                // nothing unless the view still exists.
                if (this.fragment.getView() != null) {
                    host.setKeyboardHeight(this.binding.root.getHeight());
                    NoteDetailBinding noteDetailBinding = (NoteDetailBinding) host.binding;
                    Intrinsics.checkNotNull(noteDetailBinding);
                    ConstraintLayout constraintLayout = noteDetailBinding.root;
                    ViewCompat.requestApplyInsets(constraintLayout);
                }
                return;
            }
        }
    }
}
