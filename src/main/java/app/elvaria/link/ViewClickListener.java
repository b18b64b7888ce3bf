/*
 * Handles clicks in the link dialog and the confirm action of its unbind prompt, chosen by the
 * action code. Code 0 closes the dialog and code 1 opens a web page through a VIEW intent. Code 2
 * either asks to confirm an unbind or starts a bind with the trimmed input. Any other code
 * receives the prompt dialog, dismisses it and starts the unbind through ActionCallback code 0 in
 * the background.
 */
package app.elvaria.link;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.viewbinding.ViewBinding;

import app.binding.LinkDialogBinding;
import app.callbacks2.SwitchTask;
import app.dialog.AuthDialog;
import app.dispatch.DialogCancelAction;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ViewClickListener
implements Function1 {
    // Selects which click handler of the link dialog runs.
    public final int action;
    public final LinkBindFragment fragment;

    public ViewClickListener(LinkBindFragment linkBindFragment, int n) {
        this.action = n;
        this.fragment = linkBindFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0: {
                this.fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.fragment.getContext();
                // With no context the fragment is detached, so the click is ignored.
                if (context == null) return Unit.INSTANCE;
                Uri uri = Uri.parse("https://v.flomoapp.com/mine?source=incoming_webhook");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return Unit.INSTANCE;
            }
            case 2: {
                // When bound, the button unbinds after a confirmation. The prompt's negative
                // action runs this class with code 3, and its positive action is a
                // DialogCancelAction.
                if (this.fragment.bound) {
                    Context context = this.fragment.getContext();
                    if (context == null) return Unit.INSTANCE;
                    LinkBindFragment linkBindFragment = this.fragment;
                    AuthDialog authDialog = new AuthDialog(context);
                    authDialog.setMessageRes(2131952400);
                    authDialog.setNegativeAction(2131951734, new ViewClickListener(linkBindFragment, 3));
                    authDialog.setPositiveAction(new DialogCancelAction(9));
                    authDialog.show();
                    return Unit.INSTANCE;
                }
                if (this.fragment.bound) return Unit.INSTANCE;
                LinkBindFragment linkBindFragment = this.fragment;
                ViewBinding viewBinding = linkBindFragment.binding;
                LinkDialogBinding linkDialogBinding = (LinkDialogBinding)viewBinding;
                CharSequence charSequence = linkDialogBinding.linkInput.getText().toString();
                // The input is trimmed before the blank check, so input made only of spaces shows
                // a toast and sends nothing.
                String string = StringsKt.trim(charSequence).toString();
                if (StringsKt.isBlank(string)) {
                    ToastUtils.showPlainToast("\u8bf7\u8f93\u5165\u94fe\u63a5");
                    return Unit.INSTANCE;
                }
                LinkDialogBinding linkDialogBinding2 = linkDialogBinding;
                // The button stays disabled until a later step re-enables it, which blocks
                // repeated binds; ActionCallback with a code other than 0 is one such step.
                linkDialogBinding2.bindButton.setEnabled(false);
                ResponseUtils.runInBackground(new SwitchTask(linkBindFragment, 13, string));
                return Unit.INSTANCE;
            }
        }
        // Reached for any code other than 0 to 2. Code 3 is the one set as the prompt's negative
        // action, and its argument is that dialog.
        DialogInterface dialogInterface = (DialogInterface)object;
        dialogInterface.dismiss();
        ResponseUtils.runInBackground(new ActionCallback(this.fragment, 0));
        return Unit.INSTANCE;
    }
}
