package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.ui.edit_note_info.TagSingleLineLayout;

/**
 * Binds dialog_fragment_edit_note_info, the sheet that edits a note's title, content, cover, collection and tags.
 */
public final class FragmentNoteDetailBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout coverButton;
    public final ConstraintLayout tagButton;
    public final ConstraintLayout deleteButton;
    public final CardView coverContainer;
    public final EditText titleInput;
    public final EditText contentInput;
    public final ImageView coverImage;
    public final TagSingleLineLayout tagLayout;
    public final TextView containerText;
    public final TextView placeholderText;
    public final TextView submitButton;
    /** The same view as contentInput (the title line, which the sheet saves as the title), under the name that other callers use. */
    public final EditText titleText;
    /** The same view as titleInput (the box that the sheet saves as the abstract), under the name that other callers use. */
    public final EditText abstractText;
    /** The same view as placeholderText, under the name that other callers use. */
    public final TextView coverPlaceholder;
    /** The same view as containerText: where the note is kept (a collection, the archive...). */
    public final TextView locationText;
    /** badge_image, the mark beside the title that a rich-text note hides with its title. */
    public final View richTextBadge;
    /** The same view as root, under the name that the note-info save reads. */
    public final CoordinatorLayout rootView;
    /** The same view as containerText, under the name that the move-to-collection result writes. */
    public final TextView tvContainerName;
    /** The same view as submitButton, under the name that the save result re-enables it by. */
    public final TextView btnSave;

    public FragmentNoteDetailBinding(CoordinatorLayout root, ConstraintLayout coverButton, ConstraintLayout tagButton, ConstraintLayout deleteButton, CardView coverContainer, EditText contentInput, EditText titleInput, ImageView coverImage, TagSingleLineLayout tagLayout, TextView containerText, TextView placeholderText, TextView submitButton) {
        this.root = root;
        this.coverButton = coverButton;
        this.tagButton = tagButton;
        this.deleteButton = deleteButton;
        this.coverContainer = coverContainer;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.coverImage = coverImage;
        this.tagLayout = tagLayout;
        this.containerText = containerText;
        this.placeholderText = placeholderText;
        this.submitButton = submitButton;
        this.titleText = contentInput;
        this.abstractText = titleInput;
        this.coverPlaceholder = placeholderText;
        this.locationText = containerText;
        this.richTextBadge = root.findViewById(com.norrenex.app.R.id.badge_image);
        this.rootView = root;
        this.tvContainerName = containerText;
        this.btnSave = submitButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
