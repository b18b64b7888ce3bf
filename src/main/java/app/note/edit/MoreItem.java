package app.note.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The idea dialog's close actions, handed to its IdeaEditController: kind 0 closes it when the
 * user leaves (onClose), kind 1 once the note has been saved (onSuccess). A save reports back
 * from a server result, which may come after the dialog's state was saved, so that close allows
 * state loss.
 */
public final class MoreItem implements Function0<Unit> {
    public final TextNoteFragment fragment;
    public final int kind;

    public MoreItem(TextNoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (fragment.isAdded()) {
            if (kind == 0) {
                fragment.dismiss();
            } else {
                fragment.dismissAllowingStateLoss();
            }
        }
        return Unit.INSTANCE;
    }
}
