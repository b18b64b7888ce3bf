/*
 * Sheet that shows a note's title and editable content, taken from the arg_title and arg_content
 * arguments that ClipboardClickAction builds. createBinding inflates the layout and checks each
 * required child, failing with the missing view's resource name. initViews wires the confirm
 * button to ClickHandler and fills the views. callback is assigned by the creator before show, and
 * closeDialog dismisses the sheet.
 */
package app.imports;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.NoteEditBinding;
import app.dispatch.ClickHandler;
import app.ui.util.UiHelpers;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import ui.base.BaseBindingDialogFragment;

public final class NoteEditFragment extends BaseBindingDialogFragment<NoteEditBinding> {
    /**
     * Assigned by the creator after the arguments are set and before show.
     */
    public ImportActionTask callback;

    public NoteEditFragment() {
    }

    @Override
    public final NoteEditBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558500, null, false);
        // i holds the id being looked up so a missing view can be reported by name
        int i = 2131362008;
        // Several children are only checked for presence; just the layout, the input and the title
        // view go into NoteEditBinding.
        if ((ConstraintLayout) UiHelpers.findChildViewById(view, 2131362008) != null) {
            i = 2131362025;
            ConstraintLayout layout = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131362025);
            if (layout != null) {
                i = 2131362106;
                if ((MaterialCardView) UiHelpers.findChildViewById(view, 2131362106) != null) {
                    i = 2131362121;
                    if ((CardView) UiHelpers.findChildViewById(view, 2131362121) != null) {
                        i = 2131362211;
                        EditText text = (EditText) UiHelpers.findChildViewById(view, 2131362211);
                        if (text != null) {
                            i = 2131362474;
                            if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
                                i = 2131363129;
                                if ((TextView) UiHelpers.findChildViewById(view, 2131363129) != null) {
                                    i = 2131363238;
                                    TextView view1 = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                                    if (view1 != null) {
                                        return new NoteEditBinding((CoordinatorLayout) view, layout, text, view1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first view not found, so the exception message points to that view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        NoteEditBinding noteEditBinding = (NoteEditBinding) this.binding;
        UiHelpers.setThrottledClickListener(noteEditBinding.confirmButton, new ClickHandler(6, this));

        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("arg_title") : null;
        // A missing, null or blank title falls back to a string resource; e.g. the paste flow
        // passes null when the parsed title came out empty.
        if (string == null || (string = kotlin.text.StringsKt.isBlank(string) ? null : string) == null) {
            string = getString(2131951968);
        }

        Bundle arguments2 = getArguments();
        String content = null;
        if (arguments2 != null) {
            content = arguments2.getString("arg_content");
        }
        // Missing content shows an empty editor instead of failing.
        if (content == null) {
            content = "";
        }

        NoteEditBinding noteEditBinding2 = (NoteEditBinding) this.binding;
        noteEditBinding2.titleText.setText(string);

        NoteEditBinding noteEditBinding3 = (NoteEditBinding) this.binding;
        noteEditBinding3.contentInput.setText(content);

        NoteEditBinding noteEditBinding4 = (NoteEditBinding) this.binding;
        // Must follow setText, because with the old text an index past its length would throw. It
        // places the cursor at the end of the new content.
        noteEditBinding4.contentInput.setSelection(content.length());
    }

    /** Closes the sheet once the note is submitted. */
    public final void closeDialog() {
        dismissAllowingStateLoss();
    }
}
