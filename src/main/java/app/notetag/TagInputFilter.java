/*
 * Turns a space typed into the tag input into a commit. If the field already holds non-blank text,
 * the picker's submitInput runs, and the inserted text is discarded either way. Text without a
 * space passes through unchanged, which is what returning null means for an InputFilter.
 */
package app.notetag;

import android.text.InputFilter;
import android.text.Spanned;

import app.binding.TagEditBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class TagInputFilter implements InputFilter {
    public final TagPickerDialog editor;

    public TagInputFilter(TagPickerDialog editor) {
        this.editor = editor;
    }

    /**
     * Checks the whole inserted text, so a pasted "a b" is dropped entirely. Typing "work" and
     * then a space submits "work".
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A typed space commits the current input as a tag and is itself dropped
        if (source != null && StringsKt.contains(source, " ", false)) {
            ViewBinding viewBinding = editor.binding;
            Intrinsics.checkNotNull(viewBinding);
            if (!StringsKt.isBlank(String.valueOf(((TagEditBinding) viewBinding).tagInput.getText()))) {
                editor.submitInput();
            }
            return "";
        }
        return null;
    }
}
