/*
 * Watches edits to the idea text field for its controller, with behaviour chosen by mode. In mode
 * 0, each completed change asks the controller to refresh its complete button. In any other mode,
 * newly typed text gets a bold or normal style span, depending on whether the controller's active
 * formats include bold.
 */
package app.note.edit;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;

public final class StyleTextWatcher implements TextWatcher {
    public final int mode;
    public final IdeaEditController owner;

    public StyleTextWatcher(IdeaEditController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void noopEditable(Editable editable) {
    }

    private final void noopBefore(int start, int before, int count, CharSequence text) {
    }

    private final void noopChange(int start, int before, int count, CharSequence text) {
    }

    private final void noopTextEvent(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                this.owner.updateCompleteButton();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            default:
                IdeaEditController owner = this.owner;
                IdeaEditUi ui = owner.ui;
                // Styling applies only when nothing is selected; a change made with a selected
                // range is left unstyled.
                if (ui.etIdea.getSelectionStart() != ui.etIdea.getSelectionEnd()) {
                    break;
                } else {
                    // The span covers just the inserted characters: typing one at offset 5 gives 5
                    // to 6, while a pure deletion gives count 0 and an empty range.
                    int end = count + start;
                    Spannable spannable = ui.etIdea.getText();
                    if (owner.formats.contains(StyleType.TEXT_BOLD)) {
                        if (spannable != null) {
                            spannable.setSpan(new StyleSpan(1), start, end, 33);
                        }
                    } else if (spannable != null) {
                        spannable.setSpan(new StyleSpan(0), start, end, 33);
                    }
                }
                break;
        }
    }
}
