/*
 * One TextWatcher class serves many screens. The kind given to the constructor picks a branch, and
 * target is cast to the screen type that branch expects, so a kind paired with the wrong target
 * throws ClassCastException. afterTextChanged handles most kinds: it enables or disables a button,
 * refreshes a list, or fires a callback from the current text. onTextChanged acts only for kind 7,
 * where it styles the characters just typed, and beforeTextChanged does nothing. Most branches
 * read the target's binding through checkNotNull, so the watcher must fire only while that binding
 * is set.
 */
package app.reader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.account.ui2.PhoneInputFragment;
import app.binding.CardScreenBinding;
import app.binding.FollowUpBinding;
import app.binding.LinkDialogBinding;
import app.binding.MailBoxBinding;
import app.binding.FragmentPhoneInputBinding;
import app.binding.FragmentCreateNoteBinding;
import app.binding.TagEditBinding;
import app.binding.FragmentNoteDetailBinding;
import app.elvaria.link.LinkBindFragment;
import app.note.edit.NoteEditFragment;
import app.note.edit.StyleType;
import app.note.ui.EditNoteInfoFragment;
import app.task.CardScreen;
import app.ui.mailbox.MailBoxFragment;
import app.search.SearchFragment;
import app.notetag.TagNameDialog;
import app.notetag.TagPickerDialog;
import app.ui.ToastUtils;
import com.norrenex.app.account.view.VerificationCodeView;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import com.norrenex.app.utils.ext.ContextExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.base.BaseBindingDialogFragment;

import java.util.ArrayList;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Picks the branch in both callbacks. Kind 10, and any value above 11, falls to the default
     * verification-code branch.
     */
    public final int kind;
    /**
     * The screen or view the branch acts on. Its runtime type must match kind.
     */
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            // Follow-up input: while input is locked the send state is left alone. Otherwise it is
            // refreshed, using whether the input field has focus.
            case 0:
                {
                    FollowUpFragment fragment = (FollowUpFragment) this.target;
                    if (!fragment.inputLocked) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        fragment.refreshSendState(((FollowUpBinding) binding).inputEdit.hasFocus());
                    }
                    return;
                }
            // Link dialog: the bind button is enabled only for non-blank text, and a null editable
            // counts as blank.
            case 1:
                {
                    ViewBinding binding = ((LinkBindFragment) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinkDialogBinding) binding).bindButton.setEnabled(!(editable == null || StringsKt.isBlank(editable)));
                    return;
                }
            // Tag picker: copies the query into the new-tag label and filters the tag list, then
            // sets the create group, the divider and the look of the last selected tag.
            case 2:
                {
                    TagPickerDialog dialog = (TagPickerDialog) this.target;
                    Object match = null;
                    String text;
                    if (editable != null) {
                        text = editable.toString();
                    } else {
                        text = null;
                    }
                    // A null editable becomes "", so the length check below hides the create
                    // group.
                    if (text == null) {
                        text = "";
                    }
                    ViewBinding binding = dialog.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TagEditBinding) binding).newTagName.setText(text);
                    dialog.filterTags(text);
                    ViewBinding groupBinding = dialog.binding;
                    Intrinsics.checkNotNull(groupBinding);
                    Group createGroup = ((TagEditBinding) groupBinding).createTagGroup;
                    // 8 is View.GONE and 0 is View.VISIBLE, so the divider starts hidden.
                    int dividerVisibility = 8;
                    int groupVisibility;
                    if (text.length() > 0) {
                        // Offer creating a tag only when no existing tag has this exact name.
                        ArrayList tags = dialog.allTags;
                        int size = tags.size();
                        int index = 0;
                        // Linear scan that stops at the first exact, case-sensitive name match.
                        // For example, text "Work" with tags "work" and "Home" finds no match, so
                        // the create group is shown.
                        while (index < size) {
                            Object tag = tags.get(index);
                            index++;
                            if (Intrinsics.areEqual(((CardTagVOV2) tag).getName(), text)) {
                                match = tag;
                                break;
                            }
                        }
                        if (match == null) {
                            groupVisibility = 0;
                        } else {
                            groupVisibility = 8;
                        }
                    } else {
                        groupVisibility = 8;
                    }
                    createGroup.setVisibility(groupVisibility);
                    ViewBinding dividerBinding = dialog.binding;
                    Intrinsics.checkNotNull(dividerBinding);
                    View divider = ((TagEditBinding) dividerBinding).divider;
                    ViewBinding resultsBinding = dialog.binding;
                    Intrinsics.checkNotNull(resultsBinding);
                    // The divider shows only when the result list has rows and the create group
                    // was just made visible. This reads the visibility set above, so the two steps
                    // must stay in this order.
                    if (((TagEditBinding) resultsBinding).searchResultList.getChildCount() > 0) {
                        ViewBinding visibilityBinding = dialog.binding;
                        Intrinsics.checkNotNull(visibilityBinding);
                        if (((TagEditBinding) visibilityBinding).createTagGroup.getVisibility() == 0) {
                            dividerVisibility = 0;
                        }
                    }
                    divider.setVisibility(dividerVisibility);
                    // When tagsChanged is set and at least one tag is selected, the last selected
                    // tag gets a new rounded background and text color, and the flag is cleared.
                    // With no selected tags the flag stays set for a later change.
                    if (dialog.tagsChanged) {
                        ViewBinding selectedBinding = dialog.binding;
                        Intrinsics.checkNotNull(selectedBinding);
                        if (((TagEditBinding) selectedBinding).selectedTags.getChildCount() != 0) {
                            ViewBinding containerBinding = dialog.binding;
                            Intrinsics.checkNotNull(containerBinding);
                            ViewGroup selectedTags = ((TagEditBinding) containerBinding).selectedTags;
                            ViewBinding countBinding = dialog.binding;
                            Intrinsics.checkNotNull(countBinding);
                            View childAt = selectedTags.getChildAt(((TagEditBinding) countBinding).selectedTags.getChildCount() - 1);
                            if (childAt != null) {
                                // Restore the normal look of the last selected tag.
                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setColor(ColorStateList.valueOf(dialog.requireContext().getColor(2131099735)));
                                Context context = dialog.requireContext();
                                // The corner radius is 20 dp, converted to pixels for this
                                // context.
                                drawable.setCornerRadius(ContextExtKt.dpToPx(context, 20));
                                ((TextView) childAt.findViewById(2131363226))
                                        .setTextColor(dialog.requireContext().getColor(2131100564));
                                childAt.setBackground(drawable);
                            }
                            dialog.tagsChanged = false;
                        }
                    }
                    return;
                }
            // Tag name dialog: the dialog recomputes its own confirm button state.
            case 3:
                ((TagNameDialog) this.target).updateConfirmEnabled();
                return;
            case 4:
                ((SearchFragment) this.target).updateHint();
                return;
            // Edit-content screen: URL highlighting runs on the Editable itself, then the link
            // button is updated from its string form.
            case 5:
                {
                    EditContentActivity activity = (EditContentActivity) this.target;
                    activity.highlightUrls(editable);
                    activity.updateLinkButton(editable.toString());
                    return;
                }
            // Card screen: the action button needs at least 32 characters. A null editable leaves
            // the button in its current state.
            case 6:
                if (editable != null) {
                    ViewBinding binding = ((CardScreen) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((CardScreenBinding) binding).actionButton.setEnabled(editable.length() >= 32);
                }
                return;
            // Kind 7 does its work in onTextChanged, so nothing happens here.
            case 7:
                break;
            // Note info editor: the submit button is enabled only for non-blank text.
            case 8:
                {
                    ViewBinding binding = ((EditNoteInfoFragment) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentNoteDetailBinding) binding).submitButton.setEnabled(!(editable == null || StringsKt.isBlank(editable)));
                    break;
                }
            // Phone input: the get-code control needs at least 11 characters. A null editable
            // counts as length 0, which disables it.
            case 9:
                {
                    ViewBinding binding = ((PhoneInputFragment) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPhoneInputBinding) binding).getCodeView.setEnabled((editable != null ? editable.length() : 0) >= 11);
                    return;
                }
            // Mailbox: more than 18 characters shows a toast but leaves submit enabled, and fewer
            // than 6 disables submit. For example, 20 characters shows the toast and enables
            // submit, while 5 disables it. String.valueOf turns a null editable into "null", which
            // has 4 characters and so disables submit.
            case 11:
                {
                    BaseBindingDialogFragment fragment = (MailBoxFragment) this.target;
                    String text = String.valueOf(editable);
                    if (text.length() > 18) {
                        ToastUtils.showResourceToast(2131952062, -1);
                    }
                    if (text.length() < 6) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((MailBoxBinding) binding).submitRoot.setEnabled(false);
                    } else {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((MailBoxBinding) binding).submitRoot.setEnabled(true);
                    }
                    return;
                }
            // Verification code view: the digit views are refreshed on every change. Once the text
            // reaches 4 characters, the listener (if set) gets the full text, and each further
            // change at 4 or more characters calls it again.
            default:
                {
                    VerificationCodeView view = (VerificationCodeView) this.target;
                    VerificationCodeView.updateCodeViews(view);
                    if ((editable != null ? editable.length() : 0) >= 4) {
                        Function1 onCodeComplete = view.codeCompleteListener;
                        if (onCodeComplete != null) {
                            onCodeComplete.invoke(String.valueOf(editable));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    /**
     * Only kind 7 acts here, because it needs the start and count of the inserted characters,
     * which afterTextChanged does not receive.
     */
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.kind) {
            case 7:
                {
                    NoteEditFragment editor = (NoteEditFragment) this.target;
                    // Nothing is styled while the field has a non-empty selection. Only changes
                    // made with a collapsed caret are styled.
                    if (((FragmentCreateNoteBinding) editor.getBinding()).etContent.getSelectionStart()
                            != ((FragmentCreateNoteBinding) editor.getBinding()).etContent.getSelectionEnd()) {
                        break;
                    }
                    // The inserted run is [start, start + count). For example, typing one
                    // character at offset 10 styles offsets 10 to 11.
                    int end = count + start;
                    // Result is not used.
                    Typeface.create(Typeface.SANS_SERIF, 1000, false);
                    Spannable text = ((FragmentCreateNoteBinding) editor.getBinding()).etContent.getText();
                    // Style 1 is a bold span and style 0 a normal one. Flag 33 is
                    // SPAN_EXCLUSIVE_INCLUSIVE, so text typed right after the run also takes the
                    // span. A null text gets no span.
                    if (editor.selectedStyles.contains(StyleType.TEXT_BOLD)) {
                        if (text != null) {
                            text.setSpan(new StyleSpan(1), start, end, 33);
                        }
                        break;
                    }
                    if (text != null) {
                        text.setSpan(new StyleSpan(0), start, end, 33);
                    }
                    break;
                }
            default:
                return;
        }
    }
}
