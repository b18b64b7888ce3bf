/*
 * A bottom-sheet dialog that takes one tag name, prefilled from tagName, and passes the entered
 * text to onConfirm. onCreateDialog opens the sheet fully expanded. onCreateView inflates the
 * layout and stores the views in binding. onViewCreated then fills in the texts and the input and
 * attaches the listeners. submit and updateConfirmEnabled both read binding, so they work only
 * between onCreateView and onDestroyView, which sets it back to null. An Enter key event reaching
 * onEditorAction calls submit, which calls onConfirm and then closes the dialog.
 */
package app.notetag;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callbacks.TaskRunner;
import app.reader.ActionClickListener3;
import app.reader.MultiTextWatcher;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.binding.ImageViewBinding;

public final class TagNameDialog extends BottomSheetDialogFragment implements TextView.OnEditorActionListener {
    /**
     * onViewCreated calls isBlank and length on this value, so it must not be null. A blank value
     * selects the first pair of title and button strings; any other value selects the second pair.
     */
    public final String tagName;
    /**
     * Receives the input text exactly as typed, untrimmed, just before the dialog dismisses
     * itself.
     */
    public final Function1 onConfirm;
    /**
     * Null before onCreateView and after onDestroyView; every method that reads it assumes the
     * view exists.
     */
    public ImageViewBinding binding;

    public TagNameDialog(String tagNameToEdit, Function1 onConfirm) {
        this.tagName = tagNameToEdit;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog baseDialog = (BottomSheetDialog) dialog;
        // With skipCollapsed set, and the state set to 3 (BottomSheetBehavior.STATE_EXPANDED), the
        // sheet opens at full height. Dragging it down hides it instead of stopping at the
        // collapsed height.
        baseDialog.getBehavior().setSkipCollapsed(true);
        baseDialog.getBehavior().setState(3);
        return dialog;
    }

    public final void submit() {
        ImageViewBinding viewBinding = this.binding;
        // Only an empty string is rejected here: the dialog shows a toast and stays open. Text
        // made only of spaces passes this check and reaches onConfirm as is.
        if (((EditText) viewBinding.first).getText().toString().length() == 0) {
            ToastUtils.show(2131952372, -1);
        } else {
            ImageViewBinding viewBinding2 = this.binding;
            String string = ((EditText) viewBinding2.first).getText().toString();
            this.onConfirm.invoke(string);
            // Dismissal comes after the callback, so onConfirm runs while the dialog is still
            // showing.
            dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme resource changes the look.
        setStyle(0, 2132017868);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558490, null, false);
        // i always holds the ID currently being looked up, so when the chain falls through, the
        // exception names the first missing view. Views cast but not stored are only checked for
        // presence.
        int i = 2131362054;
        if (((ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362054)) != null) {
            i = 2131362111;
            if (((CardView) UiHelpers.findChildViewById(inflate, 2131362111)) != null) {
                i = 2131362225;
                EditText editText = (EditText) UiHelpers.findChildViewById(inflate, 2131362225);
                if (editText != null) {
                    i = 2131362474;
                    if (((ImageView) UiHelpers.findChildViewById(inflate, 2131362474)) != null) {
                        i = 2131363099;
                        TextView textView = (TextView) UiHelpers.findChildViewById(inflate, 2131363099);
                        if (textView != null) {
                            i = 2131363238;
                            TextView textView2 = (TextView) UiHelpers.findChildViewById(inflate, 2131363238);
                            if (textView2 != null) {
                                CoordinatorLayout rootView = (CoordinatorLayout) inflate;
                                this.binding = new ImageViewBinding(rootView, editText, textView, textView2, 3);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dropping the reference releases the destroyed view tree. Any later submit or
        // updateConfirmEnabled call would throw a NullPointerException.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 66 is KeyEvent.KEYCODE_ENTER, and actionId is ignored. A null event, as sent by an IME
        // action button, returns false and leaves default handling in place.
        if (event == null || event.getKeyCode() != 66) {
            return false;
        }
        submit();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setNavigationBarContrastEnforced(false);
            window.setNavigationBarColor(0);
            window.setStatusBarColor(0);
        }
        String str = this.tagName;
        // isBlank also counts whitespace-only names, such as "  ", as blank.
        if (StringsKt.isBlank(str)) {
            ImageViewBinding viewBinding = this.binding;
            ((TextView) viewBinding.third).setText(2131952366);
            ImageViewBinding viewBinding2 = this.binding;
            ((TextView) viewBinding2.second).setText(2131951753);
        } else {
            ImageViewBinding viewBinding3 = this.binding;
            ((TextView) viewBinding3.third).setText(2131952280);
            ImageViewBinding viewBinding4 = this.binding;
            ((TextView) viewBinding4.second).setText(2131952289);
        }
        ImageViewBinding viewBinding5 = this.binding;
        ((TextView) viewBinding5.third).setText(StringsKt.isBlank(str) ? 2131952366 : 2131952280);
        // The watcher is added before setText, so it also receives the change caused by the
        // prefilled name.
        ImageViewBinding viewBinding6 = this.binding;
        ((EditText) viewBinding6.first).addTextChangedListener(new MultiTextWatcher(3, this));
        ImageViewBinding viewBinding7 = this.binding;
        ((EditText) viewBinding7.first).setText(str);
        // The cursor goes to the shorter of the length and 10, which keeps it inside the text as
        // setSelection requires. For example, "Travel" puts it at 6, and "Project-Alpha" (13
        // chars) puts it at 10.
        ImageViewBinding viewBinding8 = this.binding;
        ((EditText) viewBinding8.first).setSelection(str.length() > 10 ? 10 : str.length());
        ImageViewBinding viewBinding9 = this.binding;
        ((TextView) viewBinding9.second).setOnClickListener(new ActionClickListener3(16, this));
        // The runnable runs 100 ms later, on the EditText's message queue.
        ImageViewBinding viewBinding10 = this.binding;
        ((EditText) viewBinding10.first).postDelayed(new TaskRunner(22, this), 100L);
    }

    public final void updateConfirmEnabled() {
        ImageViewBinding viewBinding = this.binding;
        TextView textView = (TextView) viewBinding.second;
        ImageViewBinding viewBinding2 = this.binding;
        Editable text = ((EditText) viewBinding2.first).getText();
        // Enabled only for non-null, non-blank text: "" and "   " disable second, while " a"
        // enables it.
        textView.setEnabled((text == null || StringsKt.isBlank(text)) ? false : true);
    }
}
