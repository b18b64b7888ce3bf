/*
 * A posted Runnable. Index 0 puts focus on the input of the activity's current mode and shows the
 * keyboard, and any other index calls EditContentActivity.onDelayedRun. EditContentTask index 1
 * posts index 0 on the binding root with a 120 ms delay, so by the time it runs the activity may
 * already be closing.
 */
package editcontent;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ActivityEditContentBinding;
import camera.ViewPostTask;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditContentFocusRunnable implements Runnable {
    public final EditContentActivity activity;

    /**
     * Chooses between the focus branch and onDelayedRun, and is fixed at construction.
     */
    public final int index;

    public EditContentFocusRunnable(EditContentActivity editContentActivity, int which) {
        this.index = which;
        this.activity = editContentActivity;
    }

    @Override
    public final void run() {
        int which = this.index;
        final EditContentActivity editContentActivity = this.activity;
        switch (which) {
            case 0:
                // The run is delayed, so a finishing or destroyed activity is skipped, which
                // avoids touching views and the keyboard after teardown.
                if (editContentActivity.isFinishing() || editContentActivity.isDestroyed()) {
                    return;
                }
                int i2 = editContentActivity.getMode();
                if (i2 == 0) {
                    editContentActivity.getLinkInput().requestFocus();
                    editContentActivity.showKeyboard(editContentActivity.getLinkInput());
                }
                else if (i2 == editContentActivity.getNoteTab()) {
                    // In note mode, focus is handed to the note fragment. Nothing happens if the
                    // fragment, its view or the child with this id is absent.
                    Fragment noteEditFragment = editContentActivity.getNoteFragment();
                    if (noteEditFragment != null) {
                        View view = noteEditFragment.getView();
                        if (view != null) {
                            view = view.findViewById(2131362215);
                            if (view != null) {
                                // The focus work goes through ViewPostTask variant 7 on the child
                                // view's own message queue, not directly through requestFocus.
                                view.post(new ViewPostTask(noteEditFragment, 7, view));
                            }
                        }
                    }
                }
                else if (i2 == editContentActivity.getVoiceTab()) {
                    // The voice branch needs a non-null binding, and checkNotNull throws if it has
                    // been cleared.
                    Object obj = editContentActivity.binding;
                    Intrinsics.checkNotNull(obj);
                    ((ActivityEditContentBinding) obj).voiceEditText.requestFocus();
                    Object obj2 = editContentActivity.binding;
                    Intrinsics.checkNotNull(obj2);
                    editContentActivity.showKeyboard(((ActivityEditContentBinding) obj2).voiceEditText);
                }
                break;
            default:
                EditContentActivity.onDelayedRun(editContentActivity);
                break;
        }
    }
}
