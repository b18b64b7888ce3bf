package app.note.edit;

import java.util.HashMap;

/**
 * Kind 0 opens the image picker, and any other kind runs handleAction.
 */
public final class NoteImageAction implements dh.a_2 {
    public final int kind;
    public final TextNoteFragment owner;

    public NoteImageAction(TextNoteFragment textNoteFragment, int i) {
        this.kind = i;
        this.owner = textNoteFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ng.m_2 unit = ng.m_2.a;
        TextNoteFragment textNoteFragment = this.owner;
        switch (i) {
            case 0:
                textNoteFragment.pickImageLauncher.a("image/*");
                break;
            default:
                HashMap map = TextNoteFragment.pendingStates;
                textNoteFragment.handleAction();
                break;
        }
        return unit;
    }
}
