/*
 * Runs one of three editor UI steps on IdeaEditController's view, chosen by type: types 0 and 1
 * both focus etIdea and show the keyboard, and any other type scrolls scrollView.
 */
package app.note.edit;

import app.ui.util.UiHelpers;

public final class NoteEditRunnable implements Runnable {
    public final int type;
    public final IdeaEditController this$0;

    public NoteEditRunnable(IdeaEditController ideaEditController, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        IdeaEditController ideaEditController = this.this$0;
        switch (i) {
            case 0:
                UiHelpers.focusAndShowKeyboard(ideaEditController.ui.etIdea);
                return;
            case 1:
                UiHelpers.focusAndShowKeyboard(ideaEditController.ui.etIdea);
                return;
            default:
                // 130 is View.FOCUS_DOWN, so this scrolls to the bottom of the content.
                ideaEditController.ui.scrollView.fullScroll(130);
                return;
        }
    }
}
