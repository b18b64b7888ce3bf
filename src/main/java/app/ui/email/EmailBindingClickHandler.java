package app.ui.email;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import binding.EmailBinding;

import app.dialog.AuthDialog;

import app.dispatch.DialogCancelAction;

import app.callbacks2.SwitchTask;

import app.ui.ToastUtils;

import app.util.ResponseUtils;

import dh.l_2;

import eh.j;

import java.util.Locale;

import mh.i_2;
import mh.q_2;

import ng.m_2;

/**
 * Mode 0 opens the external link and mode 1 handles the bind button. Any other mode is the confirm
 * action of the unbind dialog and receives a DialogInterface.
 */
public final class EmailBindingClickHandler implements l_2 {

    public final int mode;

    public final EmailBindingFragment fragment;

    public EmailBindingClickHandler(EmailBindingFragment emailBindingFragment, int i10) {
        this.mode = i10;
        this.fragment = emailBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.mode;
        m_2 unit = m_2.a;
        EmailBindingFragment emailBindingFragment = this.fragment;
        switch (i10) {
            case 0:
                View view = (View) obj;
                j.e(view, "it");
                Context context = emailBindingFragment.getContext();
                // Without a context the tap is ignored.
                if (context != null) {
                    Uri uriParse = Uri.parse("https://www.amazon.com/myk");
                    context.startActivity(new Intent("android.intent.action.VIEW", uriParse));
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                j.e(view2, "it");
                Boolean bool = (Boolean) emailBindingFragment.isBound.getValue();
                // When already bound, the button acts as unbind and first asks for confirmation.
                // The confirm button reuses this class with mode 2.
                if (bool.booleanValue()) {
                    Context context2 = emailBindingFragment.getContext();
                    if (context2 != null) {
                        AuthDialog authDialog = new AuthDialog(context2);
                        authDialog.setMessageRes(2131952400);
                        authDialog.setPositiveButton(2131951734, new EmailBindingClickHandler(emailBindingFragment, 2));
                        authDialog.setNegativeButton(new DialogCancelAction(20));
                        authDialog.show();
                    }
                } else {
                    f5.a_2 viewBinding = emailBindingFragment.binding;
                    j.b(viewBinding);
                    Editable text = ((EmailBinding) viewBinding).emailInput.getText();
                    // Null text becomes an empty string before the checks, so the later calls
                    // never see null.
                    String trimmed = null;
                    String string = text != null ? text.toString() : null;
                    if (string != null) {
                        trimmed = i_2.R0(string).toString();
                    }
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    // Two different toasts separate a failed first check from an address that does
                    // not match the pattern.
                    if (i_2.A0(trimmed)) {
                        ToastUtils.showResourceToast(2131951987, -1);
                    } else if (emailBindingFragment.emailPattern.a(trimmed)) {
                        // Locale.ROOT keeps the lower-casing independent of the device language,
                        // so locale-specific case rules cannot change the domain comparison.
                        Locale locale = Locale.ROOT;
                        String lowerCase = trimmed.toLowerCase(locale);
                        j.d(lowerCase, "toLowerCase(...)");
                        // Addresses that hit this domain check get an explanatory dialog instead
                        // of being submitted.
                        if (q_2.j0(lowerCase, "@kindle.cn", false)) {
                            Context context3 = emailBindingFragment.getContext();
                            if (context3 != null) {
                                AuthDialog authDialog2 = new AuthDialog(context3);
                                String string3 = emailBindingFragment.getString(2131951986);
                                j.d(string3, "getString(...)");
                                authDialog2.setMessageText(string3);
                                authDialog2.setPositiveButton(2131951734, new DialogCancelAction(21));
                                authDialog2.show();
                            }
                        } else {
                            f5.a_2 viewBinding2 = emailBindingFragment.binding;
                            j.b(viewBinding2);
                            ((EmailBinding) viewBinding2).bindButton.setEnabled(false);
                            ResponseUtils.runInBackground(new SwitchTask(emailBindingFragment, 26, trimmed));
                        }
                    } else {
                        ToastUtils.showResourceToast(2131951989, -1);
                    }
                }
                return unit;
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                j.e(dialogInterface, "it");
                // The dialog is closed before the removal starts. The outcome is handled by mode 3
                // of EmailBindingStateSupplier.
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new EmailBindingStateSupplier(emailBindingFragment, 3));
                return unit;
        }
    }
}
