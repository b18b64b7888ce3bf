package app.note.edit;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.HashMap;

/**
 * Kind 0 opens the image picker, and any other kind runs handleAction.
 */
public final class NoteImageAction implements Function0 {
    public final int kind;
    public final TextNoteFragment owner;

    public NoteImageAction(TextNoteFragment textNoteFragment, int i) {
        this.kind = i;
        this.owner = textNoteFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextNoteFragment textNoteFragment = this.owner;
        switch (i) {
            case 0:
                textNoteFragment.pickImageLauncher.launch("image/*");
                break;
            default:
                HashMap map = TextNoteFragment.pendingStates;
                textNoteFragment.handleAction();
                break;
        }
        return unit;
    }
}
