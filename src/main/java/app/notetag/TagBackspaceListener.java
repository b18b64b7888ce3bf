/*
 * Handles Backspace in the tag picker's input. When the input is blank, the key acts on the last
 * selected-tag chip instead of on text. The first press restyles that chip as highlighted, and the
 * next press removes the chip and its tag, then refreshes the filtered list and the chips. Between
 * presses, the picker's tagsChanged flag records which of the two steps comes next.
 */
package app.notetag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.binding.TagEditBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.utils.ext.ContextExtKt;

public final class TagBackspaceListener implements View.OnKeyListener {
    public final TagPickerDialog editor;

    public TagBackspaceListener(TagPickerDialog editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down event counts, so one press isn't handled twice when the up event arrives.
        // A null event is ignored.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN 
                && keyCode == KeyEvent.KEYCODE_DEL) {
            ViewBinding viewBinding = editor.binding;
            Intrinsics.checkNotNull(viewBinding);
            if (StringsKt.isBlank(String.valueOf(((TagEditBinding) viewBinding).tagInput.getText()))
                    && !editor.selectedTags.isEmpty()) {
                ViewBinding binding = editor.binding;
                Intrinsics.checkNotNull(binding);
                ViewBinding binding2 = editor.binding;
                Intrinsics.checkNotNull(binding2);
                // Relies on the chips in selectedTagsFlow being in the same order as selectedTags.
                // The last child must be the chip of the tag that CollectionsKt.last removes
                // below.
                View childAt = ((TagEditBinding) binding).selectedTagsFlow.getChildAt(
                        ((TagEditBinding) binding2).selectedTagsFlow.getChildCount() - 1);
                // Backspace on an empty input first highlights the last chip, then removes it
                if (childAt != null) {
                    if (editor.tagsChanged) {
                        ViewBinding binding3 = editor.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((TagEditBinding) binding3).selectedTagsFlow.removeView(childAt);
                        CardTagVOV2 cardTagVOV2 = (CardTagVOV2) CollectionsKt.last(editor.selectedTags);
                        editor.selectedTags.remove(cardTagVOV2);
                        // Re-runs filtering with an empty query, then redraws the chips from the
                        // shortened selection.
                        editor.filterTags("");
                        editor.refreshSelectedTags();
                    } else {
                        // Highlight step: the chip stays in place but gets a fresh rounded
                        // background in the picker colour, and its name view gets the dark
                        // foreground colour.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(ColorStateList.valueOf(
                                editor.requireContext().getColor(R.color.tag_picker_color)));
                        Context context = editor.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        gradientDrawable.setCornerRadius(ContextExtKt.a(context, 20));
                        ((TextView) childAt.findViewById(R.id.name)).setTextColor(
                                editor.requireContext().getColor(R.color.tag_picker_foreground_dark));
                        childAt.setBackground(gradientDrawable);
                    }
                    // The flag flips only when a chip view exists, so a blank input with no chip
                    // leaves the next press as a highlight.
                    editor.tagsChanged = !editor.tagsChanged;
                }
            }
        }
        // Never consumes the key, so the input still receives the Backspace as usual.
        return false;
    }
}
