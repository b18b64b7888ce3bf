/*
 * Toggles the fade masks of the holder's NoteCardBinding from the current vertical scroll offset
 * alone. The binding is read from the holder on every event, so a holder rebound to another card
 * is picked up without a new listener.
 */
package app.ui.misc;

import android.view.View;

import app.binding.NoteCardBinding;

import kotlin.jvm.internal.Intrinsics;

// Shows the top and bottom fade masks while the card content can still scroll that way.
public final class ReviewScrollListener implements View.OnScrollChangeListener {
    public final ReviewViewHolder holder;

    public ReviewScrollListener(ReviewViewHolder reviewViewHolder) {
        this.holder = reviewViewHolder;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NoteCardBinding cardBinding = this.holder.binding;
        View ivMaskTop = cardBinding.ivMaskTop;
        Intrinsics.checkNotNullExpressionValue(ivMaskTop, "ivMaskTop");
        // An offset of 0 means the top has been reached, so the top mask is hidden only there.
        ivMaskTop.setVisibility(scrollY != 0 ? View.VISIBLE : View.GONE);
        View ivMaskBottom = cardBinding.ivMaskBottom;
        Intrinsics.checkNotNullExpressionValue(ivMaskBottom, "ivMaskBottom");
        // The bottom limit is the content height minus the viewport height. With content of 1200
        // and a viewport of 800, the bottom mask hides only at scrollY 400.
        ivMaskBottom.setVisibility(scrollY != cardBinding.scrollView.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() ? View.VISIBLE : View.GONE);
    }
}
