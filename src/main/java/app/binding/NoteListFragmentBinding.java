/*
 * Keeps the five views of the note's annotation list as final fields, stored in argument order,
 * with getRoot returning the constraint layout around them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds note_list_fragment2, a note's annotation list: export and share rows, the list and the write-a-thought button.
 */
public final class NoteListFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout exportNoteView;
    public final FrameLayout shareNoteView;
    /**
     * Stored bare: this class sets no adapter or layout manager, so the caller must attach both
     * before any row appears.
     */
    public final RecyclerView recyclerView;
    public final TextView writeNoteView;

    public NoteListFragmentBinding(ConstraintLayout root, LinearLayout exportNoteView, FrameLayout shareNoteView, RecyclerView recyclerView, TextView writeNoteView) {
        this.root = root;
        this.exportNoteView = exportNoteView;
        this.shareNoteView = shareNoteView;
        this.recyclerView = recyclerView;
        this.writeNoteView = writeNoteView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
