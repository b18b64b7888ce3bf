/*
 * A click listener for FollowUpFragment where kind selects the action. Kind 0 runs the primary
 * action, kind 1 the secondary action, kind 2 toggles the note list, and any other kind runs the
 * close action.
 */
package app.reader;

import android.view.View;

public final class ReaderClickListener implements View.OnClickListener {
    public final int kind;
    public final FollowUpFragment fragment;

    public ReaderClickListener(FollowUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.fragment.onPrimaryAction(true);
                return;
            case 1: {
                FollowUpFragment fragment = this.fragment;
                // The secondary action and the note-list toggle are ignored while inputLocked is
                // set, but the primary and close actions are not.
                if (!fragment.inputLocked) {
                    fragment.onSecondaryAction();
                }
                return;
            }
            case 2: {
                FollowUpFragment fragment = this.fragment;
                if (!fragment.inputLocked) {
                    fragment.setNoteListVisible(!fragment.noteListVisible, true);
                }
                return;
            }
            default:
                this.fragment.onCloseAction();
                return;
        }
    }
}
