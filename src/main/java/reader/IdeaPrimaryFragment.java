package reader;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.note.edit.IdeaEditController;
import databinding.IdeaFragmentBinding;

/**
 * The reader's idea panel: the box under the note where an idea about it is written, with its
 * pictures above. It sits in the reader's bottom frame while the reader shows the note alone. The
 * state lives here; MasterListAdapter, the panel's fragment, does the work.
 */
public abstract class IdeaPrimaryFragment extends Fragment {
    /** Null while the panel has no view. */
    public IdeaFragmentBinding binding;
    public IdeaEditController editController;
    /** True while the box is open for writing, with its tools and the keyboard. */
    public boolean editing;
    /** Set while the picture picker is open over the panel; a posted ReaderRunnable 3 clears it after its result. */
    public boolean locked;
    /** Set when the picture picker opens, so that the keyboard closing for it does not leave editing. */
    public boolean ready;
    /** Set once the keyboard has been seen while editing; its closing is read only after that. */
    public boolean focusRequested;
    public ActivityResultLauncher resultLauncher;

    /** Lays the panel out closed and tells the reader its height. */
    public abstract void updateLayout();

    /** Lays the panel out open for writing and tells the reader its height. */
    public abstract void updateEditingLayout();

    /** True when the panel is not shown: no view, or the reader is not showing the note alone. */
    public abstract boolean isCollapsed();

    public abstract void focusEditor();

    public abstract void enterEditMode();

    public abstract void exitEditMode();

    public abstract boolean hasProofreadContent();

    public abstract void showCardImages();

    public abstract void removeKeyboardListener();

    public abstract void onQuoteClicked();
}
