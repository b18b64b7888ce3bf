/*
 * Keeps the height limits of the note fragment and of the content edit text in step with the size
 * of the content container whenever a global layout happens. The last seen width and height are
 * cached, and both start at 0, so the first layout with a non-zero size triggers an update and
 * later layouts of the same size are ignored.
 */
package editcontent;

import android.view.ViewTreeObserver;

import app.binding.ActivityEditContentBinding;
import app.callbacks.DimenUtils;
import app.note.edit.NoteEditFragment;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditContentActivity activity;
    /**
     * Last container height that was acted on, which onGlobalLayout compares against the current
     * height.
     */
    public int height;

    /**
     * Last container width that was acted on. A width change alone also triggers a recompute.
     */
    public int width;

    public EditContentLayoutListener(EditContentActivity editContentActivity) {
        this.activity = editContentActivity;
    }

    @Override
    public final void onGlobalLayout() {
        EditContentActivity editContentActivity = this.activity;
        Object obj = editContentActivity.binding;
        Intrinsics.checkNotNull(obj);
        // Reading the binding requires it to be non-null, otherwise checkNotNull throws inside the
        // layout pass.
        int newWidth = ((ActivityEditContentBinding) obj).contentContainer.getWidth();

        Object obj2 = editContentActivity.binding;
        Intrinsics.checkNotNull(obj2);
        int newHeight = ((ActivityEditContentBinding) obj2).contentContainer.getHeight();
        // Only react when the container size actually changed
        if (newWidth != this.width || newHeight != this.height) {

            this.width = newWidth;
            this.height = newHeight;

            // The available height is the container height minus getDp(144) and getDp(24). For
            // example, if those return 432 and 72, a 1000 px container gives 496.
            float availableHeight = (float) ((newHeight - editContentActivity.getDp(144)) - editContentActivity.getDp(24));
            NoteEditFragment noteEditFragment = editContentActivity.getNoteFragment();
            if (noteEditFragment != null) {
                // The rounded limit is stored on the fragment before updateMaxHeight is called.
                // The content edit text gets the same rounded value below.
                noteEditFragment.availableHeight = DimenUtils.roundToInt(availableHeight);
            }
            NoteEditFragment noteEditFragment2 = editContentActivity.getNoteFragment();
            if (noteEditFragment2 != null) {
                noteEditFragment2.updateMaxHeight();
            }
            Object obj5 = editContentActivity.binding;
            Intrinsics.checkNotNull(obj5);
            ((ActivityEditContentBinding) obj5).contentEditText.setMaxHeight(DimenUtils.roundToInt(availableHeight));
        }
    }
}
