/*
 * Holds direct references to the views of one timeline row, so callers can fill them without
 * looking them up each time. The constructor stores each view it is given, with two exceptions:
 * dateText is found inside leftLayout by id, and extraContainer is the llEventImages object under
 * a second name. getRoot hands back the ConstraintLayout root, the view that stands for the whole
 * row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds dynamic_detail_item_timeline_event, one row of the day timeline: the rail, the event icon and label, the header with title, cover and text, the audio row and up to four images.
 */
public final class TimelineEventBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cvLeftCount;
    public final MaterialCardView cvEventImage1;
    public final MaterialCardView cvEventImage2;
    public final MaterialCardView cvEventImage3;
    public final MaterialCardView cvEventImage4;
    public final MaterialCardView coverCard;
    public final FrameLayout contentContainer;
    public final Guideline contentGuideline;
    public final ImageView coverImage;
    public final ImageView eventIcon;
    public final ImageView ivEventImage1;
    public final ImageView ivEventImage2;
    public final ImageView ivEventImage3;
    public final ImageView ivEventImage4;
    /** left_layout, the row's left column; it holds the date text. */
    public final LinearLayout leftLayout;
    /** The event's date and time, inside left_layout. */
    public final TextView dateText;
    public final LinearLayout llEventImages;
    public final LinearLayout audioContainer;
    public final TextView subtitleText;
    public final TextView audioDurationText;
    public final TextView bodyText;
    public final TextView collapseButtonText;
    public final TextView highlightText;
    public final TextView tvEventLabel;
    public final TextView tvLeftCount;
    public final TextView titleText;
    public final View timelineLine;
    public final View upperLine;
    public final View lowerLine;
    public final View childDot;
    public final View headerContainer;
    /** The same view as llEventImages, under the name that other callers use. */
    public final LinearLayout extraContainer;

    /**
     * Arguments are taken by position, and many of them share a type (MaterialCardView, ImageView,
     * TextView, View). Two swapped arguments of the same type still compile and bind the wrong
     * views. dateText and extraContainer are not parameters; they are derived from leftLayout and
     * llEventImages.
     */
    public TimelineEventBinding(ConstraintLayout root, MaterialCardView cvLeftCount, MaterialCardView cvEventImage1, MaterialCardView cvEventImage2, MaterialCardView cvEventImage3, MaterialCardView cvEventImage4, MaterialCardView coverCard, FrameLayout contentContainer, Guideline contentGuideline, ImageView coverImage, ImageView eventIcon, ImageView ivEventImage1, ImageView ivEventImage2, ImageView ivEventImage3, ImageView ivEventImage4, LinearLayout leftLayout, LinearLayout llEventImages, LinearLayout audioContainer, TextView subtitleText, TextView audioDurationText, TextView bodyText, TextView collapseButtonText, TextView highlightText, TextView tvEventLabel, TextView tvLeftCount, TextView titleText, View timelineLine, View upperLine, View lowerLine, View childDot, View headerContainer) {
        this.root = root;
        this.cvLeftCount = cvLeftCount;
        this.cvEventImage1 = cvEventImage1;
        this.cvEventImage2 = cvEventImage2;
        this.cvEventImage3 = cvEventImage3;
        this.cvEventImage4 = cvEventImage4;
        this.coverCard = coverCard;
        this.contentContainer = contentContainer;
        this.contentGuideline = contentGuideline;
        this.coverImage = coverImage;
        this.eventIcon = eventIcon;
        this.ivEventImage1 = ivEventImage1;
        this.ivEventImage2 = ivEventImage2;
        this.ivEventImage3 = ivEventImage3;
        this.ivEventImage4 = ivEventImage4;
        this.leftLayout = leftLayout;
        // This searches only leftLayout and its descendants, so leftLayout must not be null.
        // dateText is null if that id is not found there. The lookup runs once here and is never
        // refreshed.
        this.dateText = leftLayout.findViewById(com.norrenex.app.R.id.timeline_event_date_text);
        this.llEventImages = llEventImages;
        this.audioContainer = audioContainer;
        this.subtitleText = subtitleText;
        this.audioDurationText = audioDurationText;
        this.bodyText = bodyText;
        this.collapseButtonText = collapseButtonText;
        this.highlightText = highlightText;
        this.tvEventLabel = tvEventLabel;
        this.tvLeftCount = tvLeftCount;
        this.titleText = titleText;
        this.timelineLine = timelineLine;
        this.upperLine = upperLine;
        this.lowerLine = lowerLine;
        this.childDot = childDot;
        this.headerContainer = headerContainer;
        // This is the same reference as llEventImages, so showing, hiding or adding children
        // through either field acts on one view.
        this.extraContainer = llEventImages;
    }

    @Override
    public final View getRoot() {
        // Returns the stored root unchecked; it is whatever the constructor received.
        return root;
    }
}
