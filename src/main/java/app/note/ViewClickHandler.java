/*
 * Handles clicks on the note list's two buttons. Index 0 opens the text note editor, and any other
 * index opens the share menu, both on a host fragment found above the NoteListFragment2. The host
 * is looked for two levels up, as the parent of the parent; if that is not an AiHost, it is looked
 * for three levels up. When neither level holds an AiHost, the click does nothing. The host that
 * is found is used as a ReaderFragment.
 */
package app.note;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.reader.AiHost;

import com.norrenex.app.home.data.NoteDetailInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reader.ReaderFragment;

public final class ViewClickHandler implements Function1 {
    public final int index;
    public final NoteListFragment2 owner;

    @Override
    public final Object invoke(Object arg) {
        int i = index;
        View it = (View)arg;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                NoteListFragment2 f = owner;
                Fragment fragment = f.getParentFragment();
                Fragment parent = (fragment != null ? fragment.getParentFragment() : null);
                AiHost home = parent instanceof AiHost ? (AiHost)parent : null;
                if (home == null) {
                    // Host may sit one level higher
                    Fragment grandParent = f.getParentFragment();
                    Fragment grandParentParent = (grandParent != null ? grandParent.getParentFragment() : null);
                    Fragment home2 = (grandParentParent != null ? grandParentParent.getParentFragment() : null);
                    home = home2 instanceof AiHost ? (AiHost)home2 : null;
                }
                if (home != null) {
                    ((ReaderFragment)home).showTextNoteEditor();
                }
                return Unit.INSTANCE;
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                // The same two-step host search as the editor branch, repeated here for the share
                // action.
                NoteListFragment2 f2 = owner;
                Fragment fragment2 = f2.getParentFragment();
                Fragment parent2 = (fragment2 != null ? fragment2.getParentFragment() : null);
                AiHost home3 = parent2 instanceof AiHost ? (AiHost)parent2 : null;
                if (home3 == null) {
                    Fragment grandParent2 = f2.getParentFragment();
                    Fragment grandParentParent2 = (grandParent2 != null ? grandParent2.getParentFragment() : null);
                    Fragment home4 = (grandParentParent2 != null ? grandParentParent2.getParentFragment() : null);
                    home3 = home4 instanceof AiHost ? (AiHost)home4 : null;
                }
                if (home3 != null) {
                    ReaderFragment reader = (ReaderFragment)home3;
                    NoteDetailInfo noteDetail = reader.noteDetail;
                    // With no noteDetail on the reader, the share click is ignored.
                    if (noteDetail != null) {
                        reader.showShareMenu(noteDetail);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ViewClickHandler(NoteListFragment2 f, int index) {
        this.index = index;
        owner = f;
    }
}
