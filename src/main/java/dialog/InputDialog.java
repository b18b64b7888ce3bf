package dialog;

import androidx.fragment.app.FragmentManager;

import app.transition.MultiPurposeHandler;
import app.ui.email.EmailBindingFragment;

import kotlin.jvm.functions.Function1;

/**
 * The sheet that asks for the e-reader's delivery address before a first push: the address
 * binding sheet. newInstance takes the bound address, the submit and cancel callbacks and the bits
 * of the defaults, as MultiPurposeHandler.newBoundEmailFragment does.
 */
public final class InputDialog {
    public final EmailBindingFragment fragment;

    private InputDialog(EmailBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static InputDialog newInstance(String boundEmail, Function1 onSubmit, Function1 onCancel, int flags) {
        return new InputDialog(MultiPurposeHandler.newBoundEmailFragment(boundEmail, onSubmit, onCancel, flags));
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        fragment.show(fragmentManager, tag);
    }
}
