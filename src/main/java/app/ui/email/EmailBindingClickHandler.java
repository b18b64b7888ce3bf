/*
 * Handles the e-mail binding dialog's click events, with the constructor's mode choosing the
 * behaviour inside one invoke method. Mode 0 opens a fixed web page, mode 1 handles the main
 * button, and any other mode handles the confirming action of the unbind dialog. The bind path
 * validates the typed address, refuses one domain suffix with a dialog, then disables the button
 * and starts a background bind task. The unbind path dismisses its dialog and starts a background
 * removal through EmailBindingStateSupplier. Every mode reads its state from the same fragment
 * instance.
 */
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

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;

public final class EmailBindingClickHandler implements Function1 {

    /**
     * Selects the branch in invoke; modes 0 and 1 cast their argument to View and every other
     * value casts it to DialogInterface, so the argument type must suit the mode.
     */
    public final int mode;

    public final EmailBindingFragment fragment;

    public EmailBindingClickHandler(EmailBindingFragment emailBindingFragment, int i10) {
        this.mode = i10;
        this.fragment = emailBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.mode;
        Unit unit = Unit.INSTANCE;
        EmailBindingFragment emailBindingFragment = this.fragment;
        switch (i10) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = emailBindingFragment.getContext();
                // With no context, for example when the fragment is detached, the click does
                // nothing; otherwise the page opens through an implicit VIEW intent.
                if (context != null) {
                    Uri uriParse = Uri.parse("https://www.amazon.com/myk");
                    context.startActivity(new Intent("android.intent.action.VIEW", uriParse));
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                Boolean bool = (Boolean) emailBindingFragment.isBound.getValue();
                // When already bound, the button acts as unbind: it shows a confirmation dialog,
                // and the action given to setNegativeAction, a mode 2 instance of this class,
                // performs the removal.
                if (bool.booleanValue()) {
                    Context context2 = emailBindingFragment.getContext();
                    if (context2 != null) {
                        AuthDialog authDialog = new AuthDialog(context2);
                        authDialog.setMessageRes(2131952400);
                        authDialog.setNegativeAction(2131951734, new EmailBindingClickHandler(emailBindingFragment, 2));
                        authDialog.setPositiveAction(new DialogCancelAction(20));
                        authDialog.show();
                    }
                } else {
                    androidx.viewbinding.ViewBinding viewBinding = emailBindingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    Editable text = ((EmailBinding) viewBinding).emailInput.getText();
                    String trimmed = null;
                    // Null text ends up as the empty string after trimming, so the blank check
                    // below covers empty and whitespace-only input alike, e.g. "   " trims to ""
                    // and shows the blank-input toast.
                    String string = text != null ? text.toString() : null;
                    if (string != null) {
                        trimmed = StringsKt.trim(string).toString();
                    }
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    if (StringsKt.isBlank(trimmed)) {
                        ToastUtils.showResourceToast(2131951987, -1);
                    } else if (emailBindingFragment.emailPattern.matches(trimmed)) {
                        Locale locale = Locale.ROOT;
                        String lowerCase = trimmed.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // Addresses with this suffix are refused with an information dialog, and
                        // no request is sent.
                        if (StringsKt.endsWith(lowerCase, "@kindle.cn", false)) {
                            Context context3 = emailBindingFragment.getContext();
                            if (context3 != null) {
                                AuthDialog authDialog2 = new AuthDialog(context3);
                                String string3 = emailBindingFragment.getString(2131951986);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                authDialog2.setMessageText(string3);
                                authDialog2.setNegativeAction(2131951734, new DialogCancelAction(21));
                                authDialog2.show();
                            }
                        } else {
                            // The button is disabled before the background task starts, so taps
                            // made while the request is pending are ignored; mode 0 of
                            // EmailBindingStateSupplier is what sets it enabled again.
                            androidx.viewbinding.ViewBinding viewBinding2 = emailBindingFragment.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((EmailBinding) viewBinding2).bindButton.setEnabled(false);
                            ResponseUtils.runInBackground(new SwitchTask(emailBindingFragment, 26, trimmed));
                        }
                    } else {
                        // Non-blank text that fails the fragment's pattern, e.g. "name@host" with
                        // no dotted ending, gets the invalid-format toast instead.
                        ToastUtils.showResourceToast(2131951989, -1);
                    }
                }
                return unit;
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                // The dialog is closed first, then the removal runs through the runInBackground
                // helper using the supplier's default mode, 3.
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new EmailBindingStateSupplier(emailBindingFragment, 3));
                return unit;
        }
    }
}
