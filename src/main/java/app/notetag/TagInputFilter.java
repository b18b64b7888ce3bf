package app.notetag;

import android.text.InputFilter;
import android.text.Spanned;

import app.binding.TagPickerBinding;

import app.runtime.Intrinsics;

import app.text.StringUtils;

import app.viewbinding.ViewBinding;

/**
 * Tag field filter: any inserted text containing a space is rejected, and the pending input is
 * submitted as a tag first.
 */
public final class TagInputFilter implements InputFilter {
    public final TagPickerDialog editor;

    public TagInputFilter(TagPickerDialog editor) {
        this.editor = editor;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A typed space commits the current input as a tag and is itself dropped
        if (source != null && StringUtils.contains(source, " ", false)) {
            ViewBinding viewBinding = editor.binding;
            Intrinsics.checkNotNull(viewBinding);
            // A blank field submits nothing, so repeated spaces never create empty tags.
            if (!StringUtils.isBlank(String.valueOf(((TagPickerBinding) viewBinding).etTagInput.getText()))) {
                editor.submitInput();
            }
            // The whole inserted chunk is dropped, including letters pasted together with the
            // space.
            return "";
        }
        return null;
    }
}
