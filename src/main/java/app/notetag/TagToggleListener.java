/*
 * Toggles one tag in the picker's selection when its row is clicked, then redraws that row's
 * checkbox icon. The BooleanRef belongs to that row and keeps its value across clicks.
 */
package app.notetag;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

import com.norrenex.app.R;
import com.norrenex.app.model.tag.CardTagVOV2;

public final class TagToggleListener implements View.OnClickListener {
    public final TagPickerDialog editor;
    public final Ref.BooleanRef state;
    public final CardTagVOV2 tag;
    public final ImageView icon;

    public TagToggleListener(TagPickerDialog editor, Ref.BooleanRef state,
                             CardTagVOV2 tag, ImageView icon) {
        this.editor = editor;
        this.state = state;
        this.tag = tag;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        if (state.element) {
            editor.selectedTags.remove(tag);
        } else {
            editor.selectedTags.add(tag);
        }
        editor.refreshSelectedTags();
        // The flag is read back from selectedTags rather than simply flipped, so the icon matches
        // the list even when the add or remove changed nothing.
        state.element = editor.selectedTags.contains(tag);
        icon.setImageResource(state.element ? R.drawable.ic_checkbox_16 : R.drawable.ic_checkbox_blank_16);
    }
}
