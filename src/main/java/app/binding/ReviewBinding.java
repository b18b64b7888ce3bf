package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Binds fragment_review, the review card stack: the stack and its actions, the empty state and the done state.
 */
public final class ReviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clReviewDone;
    public final ConstraintLayout clEmpty;
    public final CardStackView tagContainer;
    public final ImageView rewind;
    public final ImageView btnEdit;
    public final ImageView btnLike;
    public final ImageView btnReport;
    public final LinearLayout btnDelete;
    public final LinearLayout btnCancel;
    /** The same view as clReviewDone: the done state, faded in after the last card. */
    public final ConstraintLayout garbage;
    /** The same view as clContent, under the name that other callers use. */
    public final ConstraintLayout cardStack;
    /** The same view as clEmpty, under the name that other callers use. */
    public final ConstraintLayout emptyState;
    /** The same view as tagContainer, under the name that other callers use. */
    public final CardStackView cardStackView;
    /** The done state's title, where the count of reviewed cards is shown. */
    public final TextView tvSummaryTitle;
    // The review screen's states under the names the result handler fades them by: the card stack,
    // the done state, the empty hint and the card list.
    public final ConstraintLayout contentView;
    public final ConstraintLayout loadingView;
    public final ConstraintLayout hintView;
    public final CardStackView recyclerView;

    public ReviewBinding(ConstraintLayout root, ConstraintLayout clContent, ConstraintLayout clReviewDone, ConstraintLayout clEmpty, CardStackView tagContainer, ImageView rewind, ImageView btnEdit, ImageView btnLike, ImageView btnReport, LinearLayout btnDelete, LinearLayout btnCancel, TextView tvSummaryTitle) {
        this.root = root;
        this.clContent = clContent;
        this.clReviewDone = clReviewDone;
        this.clEmpty = clEmpty;
        this.tagContainer = tagContainer;
        this.rewind = rewind;
        this.btnEdit = btnEdit;
        this.btnLike = btnLike;
        this.btnReport = btnReport;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
        this.garbage = clReviewDone;
        this.cardStack = clContent;
        this.emptyState = clEmpty;
        this.cardStackView = tagContainer;
        this.contentView = clContent;
        this.loadingView = clReviewDone;
        this.hintView = clEmpty;
        this.recyclerView = tagContainer;
        this.tvSummaryTitle = tvSummaryTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
