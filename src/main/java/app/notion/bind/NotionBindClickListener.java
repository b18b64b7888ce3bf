/*
 * Handles taps for the Notion bind dialog as a Kotlin one-argument function, choosing its branch
 * by `kind`. Kind 0 closes the dialog. Kind 1 does one of two things: while bound, it asks the
 * user to confirm the unbind; otherwise it builds an authorization link for the signed-in user,
 * copies it to the clipboard and passes it to `DimenUtils.shareText`. Any other kind is the
 * confirm dialog's negative action. It closes that dialog and starts `NotionStatusCheck` kind 1,
 * which calls `deleteNotionIntegration`.
 */
package app.notion.bind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.AppContext;

import app.callbacks.DimenUtils;

import app.dialog.AuthDialog;

import app.dispatch.DialogCancelAction;

import app.util.ResponseUtils;

import com.norrenex.app.base.ui.WebActivity;

import com.norrenex.app.model.user.UserVOV2;

import app.account.ui.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotionBindClickListener implements Function1 {
    /**
     * Selects the branch in invoke. The fragment uses 0 for the intro image and 1 for the
     * background. 2 is set here as the confirm dialog's negative action.
     */
    public final int kind;
    public final NotionBindDialogFragment fragment;

    public NotionBindClickListener(NotionBindDialogFragment notionBindDialogFragment, int i) {
        this.kind = i;
        this.fragment = notionBindDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NotionBindDialogFragment notionBindDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast requires a View, and `checkNotNullParameter` throws if the click
                // delivers null.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                notionBindDialogFragment.dismissFragment();
                break;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // While bound, a tap does not unbind at once. The negative button of the confirm
                // dialog carries this class with kind 2, and that path performs the unbind.
                if (notionBindDialogFragment.isBound) {
                    Context context = notionBindDialogFragment.getContext();
                    if (context != null) {
                        AuthDialog authDialog = new AuthDialog(context);
                        authDialog.setMessageRes(2131952400);
                        authDialog.setNegativeAction(2131951734, new NotionBindClickListener(notionBindDialogFragment, 2));
                        authDialog.setPositiveAction(new DialogCancelAction(26));
                        authDialog.show();
                    }
                } else if (!notionBindDialogFragment.isBound) {
                    // When `getUser` returns null, no link is built and the tap has no effect.
                    UserVOV2 user = UserSession.getUser();
                    if (user != null) {
                        // `AppContext.isProductEnv` chooses between the two authorization URLs.
                        // Only the state parameter is added after this.
                        String str = AppContext.isProductEnv()
                                ? "https://api.notion.com/v1/oauth/authorize?client_id=YOUR_NOTION_CLIENT_ID&response_type=code&owner=user&redirect_uri=https%3A%2F%2Fapi.production.example%2Fapi%2Fcallback%2Fintegration%2Fnotion"
                                : "https://api.notion.com/v1/oauth/authorize?client_id=YOUR_NOTION_STAGING_CLIENT_ID&response_type=code&owner=user&redirect_uri=https%3A%2F%2Fapi.staging.example%2Fapi%2Fcallback%2Fintegration%2Fnotion";
                        // The state parameter is appended as URL-encoded JSON that holds the user id. For
                        // example, userId 42 gives state={"client":"Android","userId":"42"} before encoding.
                        String strR = str + "&state=" + android.net.Uri.encode("{\"client\":\"Android\",\"userId\":\"" + user.getId() + "\"}");
                        Intrinsics.checkNotNullParameter(strR, "content");
                        // The clipboard copy happens even when the activity below is null, so the
                        // link is still available to paste.
                        Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", strR));
                        FragmentActivity activity = notionBindDialogFragment.getActivity();
                        if (activity != null) {
                            int i2 = WebActivity.mode2;
                            DimenUtils.shareText(activity, strR, "Notion");
                        }
                    }
                }
                break;
            default:
                // The confirm dialog is dismissed before the delete request starts.
                // `NotionStatusCheck` kind 1 is handed to `ResponseUtils.runInBackground`, and its
                // result returns through `NotionBindResultCallback` kind 1.
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new NotionStatusCheck(notionBindDialogFragment, 1));
                break;
        }
        // Every branch returns `Unit`, as `Function1` requires.
        return unit;
    }
}
