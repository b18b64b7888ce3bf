/*
 * Holds the views of the idea editor, so the controller can reach all of them through one object.
 * It also gives that object value semantics: equality, hash and text are all built from its 21
 * view references.
 */
package app.note.edit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.home.view.edit.NlEditText;

/**
 * Fields fall into groups: editor and toolbar, the quote block with its source-preview card, the
 * audio duration, and the proofread controls.
 */
public final class IdeaEditUi {
    public final NestedScrollView scrollView;
    public final NlEditText etIdea;
    public final ImageView ivClose;
    public final TextView btnComplete;
    public final ImageView ivTag;
    public final ImageView ivPic;
    public final ImageView ivBold;
    public final ImageView ivList;
    public final RecyclerView rvPic;
    public final TextView tvQuote;
    public final ImageView ivCloseQuote;

    /**
     * Quote container, plus the source-preview card with its cover, title and description views.
     */
    public final ConstraintLayout clQuote;
    public final ConstraintLayout clQuotePreview;
    public final ImageView ivQuotePreviewCover;
    public final TextView tvQuotePreviewTitle;
    public final TextView tvQuotePreviewDescription;

    // 语音
    public final ConstraintLayout clQuoteAudio;
    /**
     * Receives the minutes, seconds and hundredths text formatted by the controller.
     */
    public final TextView tvQuoteAudioDuration;
    /**
     * Groups toggled as a whole, so the tool row and the proofread controls can replace each
     * other.
     */
    public final Group groupTools;
    public final Group groupProofread;
    public final TextView btnClear;


    /**
     * Stores each reference as given. equals and hashCode call methods on every field, so none of
     * the arguments may be null.
     */
    public IdeaEditUi(
            NestedScrollView scrollView,
            NlEditText etIdea,
            ImageView ivClose,

            TextView btnComplete,
            ImageView ivTag,
            ImageView ivPic,
            ImageView ivBold,
            ImageView ivList,
            RecyclerView rvPic,
            TextView tvQuote,
            ImageView ivCloseQuote,

            ConstraintLayout clQuote,
            ConstraintLayout clQuotePreview,
            ImageView ivQuotePreviewCover,
            TextView tvQuotePreviewTitle,
            TextView tvQuotePreviewDescription,

            ConstraintLayout clQuoteAudio,
            TextView tvQuoteAudioDuration,
            Group groupTools,
            Group groupProofread,
            TextView btnClear
    ) {
        this.scrollView = scrollView;
        this.etIdea = etIdea;
        this.ivClose = ivClose;

        this.btnComplete = btnComplete;
        this.ivTag = ivTag;
        this.ivPic = ivPic;
        this.ivBold = ivBold;
        this.ivList = ivList;
        this.rvPic = rvPic;
        this.tvQuote = tvQuote;
        this.ivCloseQuote = ivCloseQuote;

        this.clQuote = clQuote;
        this.clQuotePreview = clQuotePreview;
        this.ivQuotePreviewCover = ivQuotePreviewCover;
        this.tvQuotePreviewTitle = tvQuotePreviewTitle;
        this.tvQuotePreviewDescription = tvQuotePreviewDescription;

        // 语音
        this.clQuoteAudio = clQuoteAudio;
        this.tvQuoteAudioDuration = tvQuoteAudioDuration;
        this.groupTools = groupTools;
        this.groupProofread = groupProofread;
        this.btnClear = btnClear;
    }

    /**
     * Android views do not override equals, so two instances are equal only when they hold the
     * very same 21 view objects.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdeaEditUi)) {
            return false;
        }
        IdeaEditUi other = (IdeaEditUi) o;
        return scrollView.equals(other.scrollView) && etIdea.equals(other.etIdea) && ivClose.equals(other.ivClose)
                && btnComplete.equals(other.btnComplete) && ivTag.equals(other.ivTag) && ivPic.equals(other.ivPic)
                && ivBold.equals(other.ivBold) && ivList.equals(other.ivList) && rvPic.equals(other.rvPic)
                && tvQuote.equals(other.tvQuote) && ivCloseQuote.equals(other.ivCloseQuote)
                && clQuote.equals(other.clQuote) && clQuotePreview.equals(other.clQuotePreview)
                && ivQuotePreviewCover.equals(other.ivQuotePreviewCover)
                && tvQuotePreviewTitle.equals(other.tvQuotePreviewTitle)
                && tvQuotePreviewDescription.equals(other.tvQuotePreviewDescription)
                && clQuoteAudio.equals(other.clQuoteAudio) && tvQuoteAudioDuration.equals(other.tvQuoteAudioDuration)
                && groupTools.equals(other.groupTools) && groupProofread.equals(other.groupProofread)
                && btnClear.equals(other.btnClear);
    }

    /**
     * Combines the field hashes with the usual multiplier of 31; int overflow wraps silently,
     * which only changes the spread of hash values.
     */
    @Override
    public final int hashCode() {
        int result = scrollView.hashCode();
        result = result * 31 + etIdea.hashCode();
        result = result * 31 + ivClose.hashCode();
        result = result * 31 + btnComplete.hashCode();
        result = result * 31 + ivTag.hashCode();
        result = result * 31 + ivPic.hashCode();
        result = result * 31 + ivBold.hashCode();
        result = result * 31 + ivList.hashCode();
        result = result * 31 + rvPic.hashCode();
        result = result * 31 + tvQuote.hashCode();
        result = result * 31 + ivCloseQuote.hashCode();
        result = result * 31 + clQuote.hashCode();
        result = result * 31 + clQuotePreview.hashCode();
        result = result * 31 + ivQuotePreviewCover.hashCode();
        result = result * 31 + tvQuotePreviewTitle.hashCode();
        result = result * 31 + tvQuotePreviewDescription.hashCode();
        result = result * 31 + clQuoteAudio.hashCode();
        result = result * 31 + tvQuoteAudioDuration.hashCode();
        result = result * 31 + groupTools.hashCode();
        result = result * 31 + groupProofread.hashCode();
        result = result * 31 + btnClear.hashCode();
        return result;
    }

    /**
     * Lists every field by name, using each view's own toString.
     */
    @Override
    public final String toString() {
        return "IdeaEditUi(scrollView=" + scrollView + ", etIdea=" + etIdea + ", ivClose=" + ivClose + ", btnComplete="
                + btnComplete + ", ivTag=" + ivTag + ", ivPic=" + ivPic + ", ivBold=" + ivBold + ", ivList=" + ivList
                + ", rvPic=" + rvPic + ", tvQuote=" + tvQuote + ", ivCloseQuote=" + ivCloseQuote + ", clQuote="
                + clQuote + ", clQuotePreview=" + clQuotePreview + ", ivQuotePreviewCover=" + ivQuotePreviewCover
                + ", tvQuotePreviewTitle=" + tvQuotePreviewTitle + ", tvQuotePreviewDescription="
                + tvQuotePreviewDescription + ", clQuoteAudio=" + clQuoteAudio + ", tvQuoteAudioDuration="
                + tvQuoteAudioDuration + ", groupTools=" + groupTools + ", groupProofread=" + groupProofread
                + ", btnClear=" + btnClear + ")";
    }
}
