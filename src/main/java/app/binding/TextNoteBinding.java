/*
 * Holds twenty-four views of a text note layout as final fields: the NlEditText for the text, the
 * tool icons, three quote containers, a picture list, the scroll view and two ConstraintLayout
 * groups. The constructor stores each argument as passed and getRoot returns the constraint layout
 * root; no view is looked up or changed here.
 */
package app.binding;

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
 * Binds the views of its layout; the inflater looks each one up by id and hands them to the
 * constructor in this order.
 */
public final class TextNoteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnClear;
    public final TextView btnComplete;
    public final ConstraintLayout clQuote;
    public final ConstraintLayout clQuoteAudio;
    public final ConstraintLayout clQuotePreview;
    public final View quoteDivider;
    /**
     * Typed as the app's NlEditText rather than a platform EditText, so callers get that class's
     * own methods through this field.
     */
    public final NlEditText etIdea;
    /**
     * Both groups are ConstraintLayout Group objects: toggling groupTools or groupProofread shows
     * or hides every view each one references in a single call.
     */
    public final Group groupProofread;
    public final Group groupTools;
    public final ImageView ivBold;
    public final ImageView ivClose;
    public final ImageView ivCloseQuote;
    public final ImageView ivList;
    public final ImageView ivPic;
    public final ImageView ivQuotePreviewCover;
    public final ImageView ivTag;
    /**
     * Stored bare; the caller must give it a layout manager and an adapter before any picture is
     * listed.
     */
    public final RecyclerView rvPic;
    public final NestedScrollView scrollView;
    public final View spacer;
    public final TextView tvQuote;
    public final TextView tvQuoteAudioDuration;
    public final TextView tvQuotePreviewDescription;
    public final TextView tvQuotePreviewTitle;

    /**
     * Twenty-four arguments in field order, with runs of one type, seven ImageView from ivBold to
     * ivTag and four TextView at the end, so a swap inside a run compiles and wires the wrong
     * view.
     */
    public TextNoteBinding(ConstraintLayout root, TextView btnClear, TextView btnComplete, ConstraintLayout clQuote, ConstraintLayout clQuoteAudio, ConstraintLayout clQuotePreview, View quoteDivider, NlEditText etIdea, Group groupProofread, Group groupTools, ImageView ivBold, ImageView ivClose, ImageView ivCloseQuote, ImageView ivList, ImageView ivPic, ImageView ivQuotePreviewCover, ImageView ivTag, RecyclerView rvPic, NestedScrollView scrollView, View spacer, TextView tvQuote, TextView tvQuoteAudioDuration, TextView tvQuotePreviewDescription, TextView tvQuotePreviewTitle) {
        this.root = root;
        this.btnClear = btnClear;
        this.btnComplete = btnComplete;
        this.clQuote = clQuote;
        this.clQuoteAudio = clQuoteAudio;
        this.clQuotePreview = clQuotePreview;
        this.quoteDivider = quoteDivider;
        this.etIdea = etIdea;
        this.groupProofread = groupProofread;
        this.groupTools = groupTools;
        this.ivBold = ivBold;
        this.ivClose = ivClose;
        this.ivCloseQuote = ivCloseQuote;
        this.ivList = ivList;
        this.ivPic = ivPic;
        this.ivQuotePreviewCover = ivQuotePreviewCover;
        this.ivTag = ivTag;
        this.rvPic = rvPic;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.tvQuote = tvQuote;
        this.tvQuoteAudioDuration = tvQuoteAudioDuration;
        this.tvQuotePreviewDescription = tvQuotePreviewDescription;
        this.tvQuotePreviewTitle = tvQuotePreviewTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
