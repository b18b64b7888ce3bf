/*
 * Handles the dialog's click and confirmation actions for one ObsidianBindFragment, chosen by
 * kind. Kinds 0 to 2 take the clicked View: kind 0 closes the dialog, kind 1 copies the content
 * text, and kind 2 starts an unbind or a login depending on isBound. Any other kind takes the
 * DialogInterface of the unbind confirmation and runs the unbind in the background.
 */
package app.obsidian;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.base.AppContext;
import app.binding.ObsidianBindBinding;
import app.dialog.AuthDialog;
import app.dispatch.DialogCancelAction;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObsidianClickListener implements Function1 {
    public final int kind;
    public final ObsidianBindFragment obsidianBindFragment;

    public ObsidianClickListener(ObsidianBindFragment obsidianBindFragment, int i) {
        this.kind = i;
        this.obsidianBindFragment = obsidianBindFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ObsidianBindFragment obsidianBindFragment = this.obsidianBindFragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                obsidianBindFragment.refreshState();
                return unit;
            }
            case 1: {
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                ViewBinding viewBinding = obsidianBindFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The text is read at click time, and the nl label given to newPlainText is only
                // the clip's description, not the copied data.
                String content = ((ObsidianBindBinding) viewBinding).contentText.getText().toString();
                Intrinsics.checkNotNullParameter(content, "content");
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", content));
                ToastUtils.showResourceToast(2131951744, -1);
                return unit;
            }
            case 2: {
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                boolean z = obsidianBindFragment.isBound;
                if (z) {
                    // Asks for confirmation before unbinding
                    Context context = obsidianBindFragment.getContext();
                    if (context != null) {
                        AuthDialog authDialog = new AuthDialog(context);
                        authDialog.setMessageRes(2131952400);
                        // The negative button carries the unbind: it creates kind 3, which lands
                        // in the default branch below. The positive button gets
                        // DialogCancelAction(28).
                        authDialog.setNegativeAction(2131951734, new ObsidianClickListener(obsidianBindFragment, 3));
                        authDialog.setPositiveAction(new DialogCancelAction(28));
                        authDialog.show();
                    }
                } else if (!z) {
                    Context context = obsidianBindFragment.getContext();
                    if (context != null) {
                        // Opens the QR login with false and the integration's key string; this
                        // branch changes no state in the fragment.
                        Navigator.openQrLogin(context, false, "OBSIDIAN");
                    }
                }
                return unit;
            }
            default: {
                // Reached as kind 3 from the confirmation dialog. It closes that dialog first,
                // then starts ObsidianEnableTask kind 1, which deletes the integration off the
                // main thread.
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new ObsidianEnableTask(obsidianBindFragment, 1));
                return unit;
            }
        }
    }
}
