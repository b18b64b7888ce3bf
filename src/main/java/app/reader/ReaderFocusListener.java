/*
 * A focus listener where kind 0 handles focus changes on a FollowUpFragment's input; any other
 * kind does nothing.
 */
package app.reader;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;
import app.binding.NoteDetailBinding;
import reader.ReaderFragment;

public final class ReaderFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public ReaderFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                FollowUpFragment fragment = (FollowUpFragment) this.target;
                // The fragment is told of focus changes only while input is not locked, but the
                // focus-gained steps below run either way.
                if (!fragment.inputLocked) {
                    fragment.onInputFocusChanged(hasFocus);
                }
                if (hasFocus) {
                    // Walks up two levels, from FollowUpFragment to NoteAiPagerFragment to
                    // ReaderFragment, and skips the split handling if either parent has another
                    // type.
                    Fragment parentFragment = fragment.getParentFragment();
                    NoteAiPagerFragment pagerFragment = parentFragment instanceof NoteAiPagerFragment
                            ? (NoteAiPagerFragment) parentFragment : null;
                    if (pagerFragment != null) {
                        Fragment hostFragment = pagerFragment.getParentFragment();
                        ReaderFragment readerFragment = hostFragment instanceof ReaderFragment
                                ? (ReaderFragment) hostFragment : null;
                        if (readerFragment != null) {
                            SplitPanelController controller = readerFragment.splitController;
                            // In split mode, limit the split ratio to 0.25 while the input has focus.
                            if (controller != null && readerFragment.getView() != null && controller.panelState == SplitPosition.SPLIT
                                    && !(((NoteDetailBinding) readerFragment.binding).splitLayout.getSplitRatio() <= 0.25F)) {
                                controller.lastSplitRatio = 0.25F;
                                ((NoteDetailBinding) readerFragment.binding).splitLayout.setSplitRatio(0.25F);
                            }
                        }
                    }
                    // Gaining focus also hides the note list if it is visible and clears any skill
                    // selection: the index becomes -1, the id becomes empty, and the adapter's
                    // selection is cleared too.
                    if (fragment.noteListVisible) {
                        fragment.setNoteListVisible(false, false);
                    }
                    fragment.selectedSkillIndex = -1;
                    fragment.selectedSkillId = "";
                    fragment.skillAdapter.setSelectedPosition(-1);
                }
                return;
            }
        }
    }
}
