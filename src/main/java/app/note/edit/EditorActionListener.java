/*
 * A single Function1 class serves several callbacks of a NoteEditFragment, and the type fixed at
 * construction picks the branch. Type 0 receives an Exception and hands its handling to
 * ResponseUtils.runIfAttached. Every other type receives a clicked View and acts on the editor: it
 * clears the text, opens an image picker, toggles bold or unordered-list style, or hides the quote
 * panel. Every branch returns Unit.
 */
package app.note.edit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

import app.binding.FragmentCreateNoteBinding;
import app.nav.BaseBindingFragment;
import app.util.ResponseUtils;

public final class EditorActionListener implements Function1 {
    /**
     * Values 0 to 5 have their own case. Any other value runs the default, quote-hiding branch.
     */
    public final int type;
    public final NoteEditFragment editor;

    public EditorActionListener(NoteEditFragment fragment, int type) {
        this.type = type;
        this.editor = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                Exception error = (Exception) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                NoteEditFragment noteEditFragment = editor;
                // The error is not handled here. It is captured together with the fragment in a
                // DeferredAction, and runIfAttached is given that action to run.
                ResponseUtils.runIfAttached(noteEditFragment, new DeferredAction(noteEditFragment, error));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Empties the idea field and then moves the caret to 0, which is the only valid
                // position in empty text.
                BaseBindingFragment baseBindingFragment = editor;
                ((FragmentCreateNoteBinding) baseBindingFragment.getBinding()).etIdea.setText("");
                ((FragmentCreateNoteBinding) baseBindingFragment.getBinding()).etIdea.setSelection(0);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                editor.getClass();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                editor.activityLauncher.launch("image/*");
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                StyleType styleType = StyleType.TEXT_BOLD;
                editor.toggleStyle(styleType);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                StyleType styleType = StyleType.LIST_UN_ORDER;
                editor.toggleStyle(styleType);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                NoteEditFragment noteEditFragment = editor;
                noteEditFragment.getClass();
                // GONE removes the quote panel from the layout entirely, so updateMaxHeight must
                // run afterwards to recompute sizes without it.
                noteEditFragment.getBinding().clQuote.setVisibility(View.GONE);
                noteEditFragment.updateMaxHeight();
            }
        }
        return Unit.INSTANCE;
    }
}
