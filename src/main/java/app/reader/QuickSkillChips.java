/*
 * Builds one text chip per QuickSkillItem in items inside the fragment's chipGroup and sends taps
 * back to the fragment. setItems swaps the list and clears the selection without redrawing, so
 * render or setSelectedPosition must follow before the new items show. setSelectedPosition stores
 * the index and rebuilds every chip. A tap on the "more" item calls onSecondaryAction; a tap on
 * any other item records its index in the fragment, redraws the chips and sends the item's name
 * and prompt.
 */
package app.reader;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.binding.FollowUpBinding;
import kotlin.collections.EmptyList;

/**
 * The quick skill chips of the follow-up chat. A tap on a skill asks its prompt; the "more" chip
 * opens the skill manager. The selected chip is drawn highlighted; -1 selects none.
 */
public final class QuickSkillChips {
    public final FollowUpFragment fragment;
    /**
     * Starts empty, so a render before setItems draws no chips.
     */
    public List items = EmptyList.INSTANCE;
    public int selectedPosition = -1;

    public QuickSkillChips(FollowUpFragment fragment) {
        this.fragment = fragment;
    }

    public final void setItems(List items) {
        this.items = items;
        // Reset because an old index could point at a different item in the new list or past its
        // end; -1 matches no index in render.
        this.selectedPosition = -1;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        render();
    }

    public final TextView newChip(String text) {
        TextView chip = new TextView(this.fragment.requireContext());
        float density = chip.getResources().getDisplayMetrics().density;
        // Padding is given in dp and scaled by density: at density 2.0 this is 24 px across and 12
        // px down, and the cast truncates any fraction.
        int padH = (int) (12 * density);
        int padV = (int) (6 * density);
        chip.setPadding(padH, padV, padH, padV);
        chip.setText(text);
        chip.setTextSize(13.0f);
        chip.setBackgroundColor(0xFFF2F2F2);
        chip.setTextColor(0xFF333333);
        // -2 is WRAP_CONTENT for both width and height.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-2, -2);
        params.setMarginEnd((int) (8 * density));
        chip.setLayoutParams(params);
        return chip;
    }

    public final void render() {
        FollowUpBinding views = (FollowUpBinding) this.fragment.binding;
        // Without a binding there are no views to draw into, so render also skips
        // updateSuggestionsVisibility.
        if (views == null) {
            return;
        }
        // The row is rebuilt from scratch each time, so the old chips and their listeners are
        // dropped.
        views.chipGroup.removeAllViews();
        for (int i = 0; i < this.items.size(); i++) {
            QuickSkillItem item = (QuickSkillItem) this.items.get(i);
            TextView chip = newChip(item.name);
            if (i == this.selectedPosition) {
                chip.setBackgroundColor(0xFF3B6B2E);
                chip.setTextColor(0xFFFFFFFF);
            }
            final int position = i;
            chip.setOnClickListener((View v) -> {
                // The "more" chip never becomes the selected one.
                if (item.isMore) {
                    this.fragment.onSecondaryAction();
                    return;
                }
                this.fragment.selectedSkillIndex = position;
                // This rebuilds every chip, including the one that was just tapped.
                setSelectedPosition(position);
                this.fragment.sendQuestion(item.name, item.prompt);
            });
            views.chipGroup.addView(chip);
        }
        this.fragment.updateSuggestionsVisibility();
    }
}
