/*
 * Holds the note editor's views in public final fields, all set once by the constructor. Eight of
 * those fields are second names for view objects that other fields already hold, so a listener or
 * text set through either name lands on the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.home.view.edit.NlEditText;

/**
 * Binds fragment_create_note, the note editor: the text, its quote, the style and picture tools
 * and the picked pictures. CreateNoteBindingInflater looks each view up by id and hands them to
 * the constructor in this order.
 */
public final class FragmentCreateNoteBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvHint;
    public final ConstraintLayout clQuote;
    public final ConstraintLayout clTools;
    public final NlEditText etIdea;
    public final Group groupProofread;
    public final Group groupTools;
    public final ImageView ivBold;
    public final ImageView ivList;
    public final ImageView ivPic;
    public final ImageView ivTag;
    public final ImageView ivClose;
    public final ImageView ivCloseQuote;
    public final RecyclerView rvPic;
    public final TextView tvQuote;
    /** The same views under the names that NoteEditFragment uses. */
    public final NlEditText etContent;
    public final NlEditText contentInput;
    public final TextView btnProofread;
    public final ImageView btnDone;
    public final ImageView btnComplete;
    public final ImageView btnSave;
    public final ConstraintLayout topBar;
    public final RecyclerView photoStrip;

    public FragmentCreateNoteBinding(LinearLayout root, TextView tvHint, ConstraintLayout clQuote, ConstraintLayout clTools, NlEditText etIdea, Group groupProofread, Group groupTools, ImageView ivBold, ImageView ivList, ImageView ivPic, ImageView ivTag, ImageView ivClose, ImageView ivCloseQuote, RecyclerView rvPic, TextView tvQuote) {
        this.root = root;
        this.tvHint = tvHint;
        this.clQuote = clQuote;
        this.clTools = clTools;
        this.etIdea = etIdea;
        this.groupProofread = groupProofread;
        this.groupTools = groupTools;
        this.ivBold = ivBold;
        this.ivList = ivList;
        this.ivPic = ivPic;
        this.ivTag = ivTag;
        this.ivClose = ivClose;
        this.ivCloseQuote = ivCloseQuote;
        this.rvPic = rvPic;
        this.tvQuote = tvQuote;
        // etContent and contentInput both point at etIdea and no new view is made, so a click
        // listener set through one name replaces one set through another.
        this.etContent = etIdea;
        this.contentInput = etIdea;
        // The button names map onto views with different ids: btnProofread is the hint text,
        // btnDone the picture icon, btnComplete the quote's close icon and btnSave the tag icon.
        // The aliases follow the constructor parameters rather than ids, so reordering arguments
        // at the call site silently moves them too.
        this.btnProofread = tvHint;
        this.btnDone = ivPic;
        this.btnComplete = ivCloseQuote;
        this.btnSave = ivTag;
        // topBar is the tools bar and photoStrip the picked-pictures list.
        this.topBar = clTools;
        this.photoStrip = rvPic;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
