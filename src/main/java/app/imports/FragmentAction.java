/*
 * Runs one of seven fragment follow-ups, chosen by kind. Kinds 0 and 1 fetch a page of 20 import
 * entries at the fragment's current page, unwrap the response against the fragment, and pass the
 * data to DataAction kind 0 or 2, which runs only while the fragment is attached. The other kinds
 * react to a finished action on the owner fragment, with the flag treated as success. The two
 * constructors differ only in argument order.
 */
package app.imports;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.email.EmailBindingFragment;
import app.account.ui.UserSession;
import app.binding.NoteEditBinding;
import app.binding.ReviewBinding;
import app.upload2.CosClients;
import app.util.ResponseUtils;
import com.norrenex.app.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import app.integration.IntegrationListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseBindingDialogFragment;

public final class FragmentAction implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 is handled as the review-card
     * case.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment owner;
    /**
     * For kinds 0 and 1 it is passed on as DataAction's refresh flag; elsewhere it means the
     * action succeeded.
     */
    public final boolean flag;

    public FragmentAction(BaseBindingDialogFragment owner, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    public FragmentAction(boolean flag, androidx.fragment.app.Fragment owner, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.fragment.app.Fragment owner = this.owner;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                ContentListFragment fragment = (ContentListFragment) owner;
                // Requests completed import tasks at fragment.page with a page size of 20; the
                // unwrapped data, which may be null, tells DataAction whether the load failed.
                Object data = ResponseUtils.consumeResultInFragment(
                        ResponseUtils.parseDataResponse(CosClients.getService().listCompletedImportTasks(fragment.page, 20)), fragment);
                ResponseUtils.runIfAttached(fragment, new DataAction(fragment, data, flag, 0));
                return unit;
            }
            case 1: {
                ImportListFragment fragment = (ImportListFragment) owner;
                // The fragment's lazily held keyword value is used as the task id when listing
                // that task's imported notes.
                String taskId = (String) fragment.keyword.getValue();
                Object data = ResponseUtils.consumeResultInFragment(
                        ResponseUtils.parseDataResponse(CosClients.getService().listImportTaskNotes(taskId, fragment.page, 20)), fragment);
                ResponseUtils.runIfAttached(fragment, new DataAction(fragment, data, flag, 2));
                return unit;
            }
            case 2: {
                NoteEditFragment fragment = (NoteEditFragment) owner;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((NoteEditBinding) binding).confirmButton.setEnabled(true);
                if (flag) {
                    // On success the dialog closes before the optional callback runs; a null
                    // callback is skipped.
                    fragment.closeDialog();
                    ImportActionTask callback = fragment.callback;
                    if (callback != null) { callback.invoke(); }
                }  else {
                    String message = fragment.getString(R.string.key_300170);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    app.ui.ToastUtils.showWarningToast(message);
                }
                return unit;
            }
            case 3: {
                EmailBindingFragment fragment = (EmailBindingFragment) owner;
                if (flag) {
                    // On success it clears the stored binding flag, notifies the unbind callback
                    // with "KINDLE" if one is set, and then closes the screen; a failure does
                    // nothing.
                    UserSession.store.putBoolean("kindle_bind", false);
                    app.ui.ToastUtils.showInfoToast("已解绑");
                    Function1 onCancelCallback = fragment.unbindCallback;
                    if (onCancelCallback != null) { onCancelCallback.invoke("KINDLE"); }
                    fragment.close();
                }
                return unit;
            }
            case 4: {
                IntegrationListFragment fragment = (IntegrationListFragment) owner;
                if (flag) {
                    app.ui.ToastUtils.showMessageToast("登录成功");
                    // Success reloads the integration list; failure only shows a toast.
                    fragment.loadIntegrations();
                } else {
                    app.ui.ToastUtils.showPlainToast("登录失败");
                }
                return unit;
            }
            case 5: {
                wastebasket.ContentListFragment fragment = (wastebasket.ContentListFragment) owner;
                if (flag) {
                    // Success clears the fragment's data and switches it to its empty state;
                    // failure leaves the list unchanged.
                    fragment.getData().clear();
                    fragment.setEmpty();
                }
                return unit;
            }
            default: {
                app.nav.BaseBindingFragment fragment = (com.norrenex.app.ui.review.ReviewFragment) owner;
                if (flag) {
                    app.ui.ToastUtils.showErrorToast(R.string.key_300191);
                    // The scroll is skipped when the card stack uses another layout manager; for
                    // example, with top position 3 it scrolls to position 4.
                    RecyclerView cardStack = ((ReviewBinding) fragment.getBinding()).cardStackView;
                    RecyclerView.LayoutManager layoutManager = cardStack.getLayoutManager();
                    if (layoutManager instanceof CardStackLayoutManager) {
                        // move on to the card after the current top one
                        cardStack.smoothScrollToPosition(((CardStackLayoutManager) cardStack.getLayoutManager()).getTopPosition() + 1);
                    }
                }
                return unit;
            }
        }
    }
}
