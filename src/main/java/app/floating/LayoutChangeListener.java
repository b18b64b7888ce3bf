/*
 * Dispatches one layout-change callback on an integer kind to unrelated targets. Kind 0 re-anchors
 * a FloatingPlayerWindow horizontally after its size changes. Kind 2 sets a review view holder's
 * selected flag from whether its bottom exceeds the content height, then posts a follow-up task.
 * Any kind above 3 treats the target as a ReaderFragment and, in top-only split mode, records a
 * new visible height and posts a reader task. The target must have the type its kind expects, or
 * the cast throws.
 */
package app.floating;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.NoteDetailBinding;

import com.norrenex.app.utils.ext.ContextExtKt;


import kotlin.jvm.internal.Intrinsics;


import app.ui.misc.ReviewViewHolder;

import reader.ReaderFragment;
import reader.ReaderViewRunnable;

import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;

import app.callbacks2.TaskRunner;

import app.util.ResponseUtils;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Chooses the branch in onLayoutChange and therefore the runtime type the target must have.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.kind;
        boolean visible = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                FloatingPlayerWindow window = (FloatingPlayerWindow) obj;
                // Only a change in width or height moves the window; a pure shift at the same size
                // leaves it in place.
                if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                    // Recompute the horizontal position for the current state after a size change.
                    Context context = window.service;
                    float f = window.sideMargin;
                    int i2 = context.getResources().getDisplayMetrics().widthPixels;
                    int i3 = window.state;
                    Float posX;
                    switch (i3) {
                        case 0:
                            // State 0 sits at the right edge and state 1 at the left, each with a
                            // 16 dp gap. State 2 leaves sideMargin pixels showing at the right
                            // edge, and state 3 leaves sideMargin pixels showing at the left.
                            // Example: display 1080, root 200 and 16 dp as 48 px put state 0 at x
                            // 832.
                            posX = i2 - window.rootView.getWidth() - ContextExtKt.dpToPx(16);
                            break;
                        case 1:
                            posX = ContextExtKt.dpToPx(16);
                            break;
                        case 2:
                            posX = ((float) i2) - f;
                            break;
                        case 3:
                            posX = -(window.collapsedWidth - f);
                            break;
                        default:
                            // Unknown states get no position and the window is not moved.
                            posX = null;
                            break;
                    }
                    if (posX != null) {
                        float f2 = posX;
                        int posX2 = (int) f2;
                        window.x = posX2;
                        window.updatePosition(window.x, window.y);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // CameraX's PreviewView watches its own layout; no caller of the project builds this kind.
                return;
            case 2:
                ReviewViewHolder viewHolder = (ReviewViewHolder) obj;
                // With a content height of 500, a bottom of 500 or less clears selected, while 501
                // sets it.
                if (bottom <= viewHolder.binding.contentView.getHeight()) {
                    visible = false;
                }
                viewHolder.selected = visible;
                ReviewViewHolder viewHolder2 = viewHolder;
                ResponseUtils.postToView(viewHolder2, new TaskRunner(29, viewHolder2));
                return;
            case 3:
                // Material's CarouselLayoutManager watches its own layout; no caller of the project builds this kind.
                return;
            default:
                ReaderFragment fragment = (ReaderFragment) obj;
                if (fragment.embeddedInReader) {
                    SplitPanelController splitCtrl = fragment.splitController;
                    if (splitCtrl != null && splitCtrl.panelState == SplitPosition.TOP_ONLY) {
                        int visibleHeight = bottom - top;
                        // A height is accepted only if it is positive, differs from the previous
                        // layout and differs from the saved value. So repeated layouts at one
                        // height post the task only once.
                        if (visibleHeight > 0 && visibleHeight != (oldBottom - oldTop) && visibleHeight != fragment.savedInset) {
                            fragment.savedInset = visibleHeight;
                            ViewBinding viewBinding = fragment.binding;
                            // The binding must be non-null here; checkNotNull throws otherwise.
                            Intrinsics.checkNotNull(viewBinding);
                            ((NoteDetailBinding) viewBinding).contentLayout.post(new ReaderViewRunnable(fragment, 6));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
