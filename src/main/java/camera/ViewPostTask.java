package camera;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Posted to an input view of the editor screen once it is laid out: it moves the focus into the
 * view and opens the keyboard for it, unless the fragment has left the screen by then. kind names
 * the step that posts it (7, the note editor's input).
 */
public final class ViewPostTask implements Runnable {
    public final Fragment fragment;
    public final int kind;
    public final View view;

    public ViewPostTask(Fragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
