/*
 * Watches the idea text while proofread content is present in the params. In that case it dims the
 * hint when the text is empty and restores it otherwise. When the params have no proofread
 * content, each text change calls the fragment's initEditor instead. Only afterTextChanged acts;
 * the other two callbacks are empty.
 */
package app.note.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrenex.app.home.view.edit.TextNoteParams;

/**
 * 校对文本监听器
 */
public final class ProofreadTextWatcher implements TextWatcher {

    public final TextNoteParams params;
    public final NoteEditFragment noteFragment;

    public ProofreadTextWatcher(TextNoteParams textNoteParams, NoteEditFragment noteEditFragment) {
        this.params = textNoteParams;
        this.noteFragment = noteEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable sequence) {
        CharSequence proofreadContent = params.getProofreadContent();
        NoteEditFragment noteEditFragment = noteFragment;
        // Proofread content that is null and content of zero length both skip this block and reach
        // initEditor.
        if (proofreadContent != null && proofreadContent.length() != 0) {
            CharSequence charSequence;
            if (sequence != null) {
                charSequence = sequence.toString();
            } else {
                charSequence = null;
            }

            // z is true when the edited text is null or empty. For example, empty text gives an
            // alpha of 0.6, and a single character gives 1.0.
            boolean z;
            if (charSequence != null && charSequence.length() != 0) {
                z = false;
            } else {
                z = true;
            }

            noteEditFragment.getBinding().tvHint.setAlpha(true ^ z ? 1.0f : 0.6f);
            return;
        }

        // This runs on every edit for as long as the params carry no proofread content.
        noteEditFragment.initEditor();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
