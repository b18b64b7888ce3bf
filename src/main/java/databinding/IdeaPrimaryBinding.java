/*
 * Keeps the idea panel's views as final fields that the protected constructor fills once from
 * references the caller has already found, so each field points at the same view for the binding's
 * whole life. Nothing here looks views up or checks them, and a null argument stays null in its
 * field. getRoot exposes the root layout for the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.home.view.edit.NlEditText;

/**
 * The views of the reader's idea panel (fragment_idea_primary), under the name that the panel's
 * layout listeners use. The panel's fragment holds an IdeaFragmentBinding, which is this class
 * under its other names (app.binding.ListBinding, databinding.IdeaFragmentBinding).
 */
public class IdeaPrimaryBinding implements ViewBinding {
    /**
     * The outermost layout of the panel, and the view that getRoot returns.
     */
    public final ConstraintLayout root;
    /** The idea box: the editor, its quote and its tools. */
    public final ConstraintLayout contentView;
    /** The pictures picked for the idea. */
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final NlEditText etIdea;
    public final ImageView ivClose;
    public final TextView btnComplete;
    public final ImageView ivTag;
    public final ImageView ivPic;
    public final ImageView ivBold;
    public final ImageView ivList;
    public final TextView tvQuote;
    public final ImageView ivCloseQuote;
    public final ConstraintLayout clQuote;
    public final ConstraintLayout clQuotePreview;
    public final ImageView ivQuotePreviewCover;
    public final TextView tvQuotePreviewTitle;
    public final TextView tvQuotePreviewDescription;
    public final ConstraintLayout clQuoteAudio;
    public final TextView tvQuoteAudioDuration;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * showing or hiding it switches those views as a unit.
     */
    public final Group groupTools;
    /**
     * Also a Group, so a visibility set on it applies to every view it references.
     */
    public final Group groupProofread;
    public final TextView btnClear;

    /**
     * Protected, so instances come from a subclass or from code in this package. Each argument is
     * stored in the field of the same name, and the parameters follow the fields' declaration
     * order, so adding a view means adding both in step.
     */
    protected IdeaPrimaryBinding(ConstraintLayout root, ConstraintLayout contentView, RecyclerView recyclerView, NestedScrollView scrollView, NlEditText etIdea, ImageView ivClose, TextView btnComplete, ImageView ivTag, ImageView ivPic, ImageView ivBold, ImageView ivList, TextView tvQuote, ImageView ivCloseQuote, ConstraintLayout clQuote, ConstraintLayout clQuotePreview, ImageView ivQuotePreviewCover, TextView tvQuotePreviewTitle, TextView tvQuotePreviewDescription, ConstraintLayout clQuoteAudio, TextView tvQuoteAudioDuration, Group groupTools, Group groupProofread, TextView btnClear) {
        this.root = root;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.etIdea = etIdea;
        this.ivClose = ivClose;
        this.btnComplete = btnComplete;
        this.ivTag = ivTag;
        this.ivPic = ivPic;
        this.ivBold = ivBold;
        this.ivList = ivList;
        this.tvQuote = tvQuote;
        this.ivCloseQuote = ivCloseQuote;
        this.clQuote = clQuote;
        this.clQuotePreview = clQuotePreview;
        this.ivQuotePreviewCover = ivQuotePreviewCover;
        this.tvQuotePreviewTitle = tvQuotePreviewTitle;
        this.tvQuotePreviewDescription = tvQuotePreviewDescription;
        this.clQuoteAudio = clQuoteAudio;
        this.tvQuoteAudioDuration = tvQuoteAudioDuration;
        this.groupTools = groupTools;
        this.groupProofread = groupProofread;
        this.btnClear = btnClear;
    }

    /**
     * Returns the same object as the root field, typed as View as the interface requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
