/*
 * Wraps a single visibility change on the fragment's ReviewBinding in a Runnable so it can be
 * queued and run later. The binding is fetched through getB when run executes, not when the object
 * is built. The change therefore applies to whatever binding the fragment holds at that moment,
 * and the fragment needs a binding by then.
 */
package app.ui.misc;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReviewBinding;

import app.ui.util.UiHelpers;

import com.norrenex.app.ui.review.ReviewFragment;

import kotlin.jvm.internal.Intrinsics;

// Hides one section of the review screen; the action selects which.
public final class ReviewVisibilityRunnable implements Runnable {
    public final int action;
    public final ReviewFragment fragment;

    /**
     * The action is fixed at construction; a separate instance is needed for each section to hide.
     */
    public ReviewVisibilityRunnable(ReviewFragment reviewFragment, int i) {
        this.action = i;
        this.fragment = reviewFragment;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 go through UiHelpers.hide, while the other cases set GONE directly. Cases
        // 3 and 4 both act on clEmpty, and cases 1 and 2 both act on clReviewDone.
        switch (this.action) {
            case 0:
                ConstraintLayout clContent = ((ReviewBinding) this.fragment.getB()).clContent;
                Intrinsics.checkNotNullExpressionValue(clContent, "clContent");
                UiHelpers.hide(clContent);
                break;
            case 1:
                ConstraintLayout clReviewDone = ((ReviewBinding) this.fragment.getB()).clReviewDone;
                Intrinsics.checkNotNullExpressionValue(clReviewDone, "clReviewDone");
                UiHelpers.hide(clReviewDone);
                break;
            case 2:
                View clReviewDone2 = ((ReviewBinding) this.fragment.getB()).clReviewDone;
                Intrinsics.checkNotNullExpressionValue(clReviewDone2, "clReviewDone");
                clReviewDone2.setVisibility(View.GONE);
                break;
            case 3:
                View clEmpty = ((ReviewBinding) this.fragment.getB()).clEmpty;
                Intrinsics.checkNotNullExpressionValue(clEmpty, "clEmpty");
                clEmpty.setVisibility(View.GONE);
                break;
            case 4:
                View clEmpty2 = ((ReviewBinding) this.fragment.getB()).clEmpty;
                Intrinsics.checkNotNullExpressionValue(clEmpty2, "clEmpty");
                clEmpty2.setVisibility(View.GONE);
                break;
            // Any value outside 0 to 4 hides clContent by setting it GONE directly.
            default:
                View clContent2 = ((ReviewBinding) this.fragment.getB()).clContent;
                Intrinsics.checkNotNullExpressionValue(clContent2, "clContent");
                clContent2.setVisibility(View.GONE);
                break;
        }
    }
}
