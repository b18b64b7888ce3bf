/*
 * Holds nine views of a quote area as one value so they can be passed together. The fields fall
 * into three groups, each led by a ConstraintLayout and followed by its text, image or duration
 * views. equals, hashCode and toString each cover all nine fields in the same order. equals and
 * hashCode dereference every field, so none may be null.
 */
package app.note.edit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class QuoteHostViews {
    /**
     * First group: a container, its text and a close image.
     */
    public final ConstraintLayout clQuote;
    public final TextView tvQuote;
    public final ImageView ivCloseQuote;
    /**
     * Second group: a container, a cover image, a title and a description.
     */
    public final ConstraintLayout clQuotePreview;
    public final ImageView ivQuotePreviewCover;
    public final TextView tvQuotePreviewTitle;
    public final TextView tvQuotePreviewDescription;
    /**
     * Third group: a container and its duration text.
     */
    public final ConstraintLayout clQuoteAudio;
    public final TextView tvQuoteAudioDuration;

    public QuoteHostViews(ConstraintLayout clQuote, TextView tvQuote, ImageView ivCloseQuote,
                          ConstraintLayout clQuotePreview, ImageView ivQuotePreviewCover,
                          TextView tvQuotePreviewTitle, TextView tvQuotePreviewDescription,
                          ConstraintLayout clQuoteAudio, TextView tvQuoteAudioDuration) {
        this.clQuote = clQuote;
        this.tvQuote = tvQuote;
        this.ivCloseQuote = ivCloseQuote;
        this.clQuotePreview = clQuotePreview;
        this.ivQuotePreviewCover = ivQuotePreviewCover;
        this.tvQuotePreviewTitle = tvQuotePreviewTitle;
        this.tvQuotePreviewDescription = tvQuotePreviewDescription;
        this.clQuoteAudio = clQuoteAudio;
        this.tvQuoteAudioDuration = tvQuoteAudioDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteHostViews)) {
            return false;
        }
        QuoteHostViews that = (QuoteHostViews) o;
        // Compares field by field with each view's equals; these view types keep Object's identity
        // equals, so two holders are equal only when they hold the same nine view objects.
        return clQuote.equals(that.clQuote) && tvQuote.equals(that.tvQuote)
                && ivCloseQuote.equals(that.ivCloseQuote) && clQuotePreview.equals(that.clQuotePreview)
                && ivQuotePreviewCover.equals(that.ivQuotePreviewCover) && tvQuotePreviewTitle.equals(that.tvQuotePreviewTitle)
                && tvQuotePreviewDescription.equals(that.tvQuotePreviewDescription) && clQuoteAudio.equals(that.clQuoteAudio)
                && tvQuoteAudioDuration.equals(that.tvQuoteAudioDuration);
    }

    @Override
    public int hashCode() {
        // Folds the nine hashes in field order with multiplier 31, so swapping two views between
        // fields changes the result.
        int result = clQuote.hashCode();
        result = 31 * result + tvQuote.hashCode();
        result = 31 * result + ivCloseQuote.hashCode();
        result = 31 * result + clQuotePreview.hashCode();
        result = 31 * result + ivQuotePreviewCover.hashCode();
        result = 31 * result + tvQuotePreviewTitle.hashCode();
        result = 31 * result + tvQuotePreviewDescription.hashCode();
        result = 31 * result + clQuoteAudio.hashCode();
        result = 31 * result + tvQuoteAudioDuration.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists all nine fields, each printed through the view's own toString.
        return "IdeaReaderQuoteHostViews(clQuote=" + clQuote + ", tvQuote=" + tvQuote
                + ", ivCloseQuote=" + ivCloseQuote + ", clQuotePreview=" + clQuotePreview
                + ", ivQuotePreviewCover=" + ivQuotePreviewCover + ", tvQuotePreviewTitle=" + tvQuotePreviewTitle
                + ", tvQuotePreviewDescription=" + tvQuotePreviewDescription + ", clQuoteAudio=" + clQuoteAudio
                + ", tvQuoteAudioDuration=" + tvQuoteAudioDuration + ")";
    }
}
