/*
 * Gives the idea panel's binding a second type that adds nothing of its own: every view field and
 * accessor comes from IdeaPrimaryBinding, and ListBinding only forwards its constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.home.view.edit.NlEditText;

import databinding.IdeaPrimaryBinding;

/** The reader's idea panel views under the name that the panel's list tasks use; see IdeaPrimaryBinding. */
public class ListBinding extends IdeaPrimaryBinding {
    /**
     * Protected, so only subclasses and code in app.binding can construct it; the class is not
     * final, which lets those subclasses exist.
     */
    protected ListBinding(ConstraintLayout root, ConstraintLayout contentView, RecyclerView recyclerView, NestedScrollView scrollView, NlEditText etIdea, ImageView ivClose, TextView btnComplete, ImageView ivTag, ImageView ivPic, ImageView ivBold, ImageView ivList, TextView tvQuote, ImageView ivCloseQuote, ConstraintLayout clQuote, ConstraintLayout clQuotePreview, ImageView ivQuotePreviewCover, TextView tvQuotePreviewTitle, TextView tvQuotePreviewDescription, ConstraintLayout clQuoteAudio, TextView tvQuoteAudioDuration, Group groupTools, Group groupProofread, TextView btnClear) {
        // Forwards all 23 views unchanged and in the same order; many share a type, so a swap
        // would still compile but bind the wrong view.
        super(root, contentView, recyclerView, scrollView, etIdea, ivClose, btnComplete, ivTag, ivPic, ivBold, ivList, tvQuote, ivCloseQuote, clQuote, clQuotePreview, ivQuotePreviewCover, tvQuotePreviewTitle, tvQuotePreviewDescription, clQuoteAudio, tvQuoteAudioDuration, groupTools, groupProofread, btnClear);
    }
}
