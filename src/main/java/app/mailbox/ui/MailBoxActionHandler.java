/*
 * Runs one of two actions on a single mailbox entry, chosen by mode. Mode 0 shows an AuthDialog
 * whose negative button passes the bean on to a DeferredClickAction. Any other mode asks the
 * fragment's mail service to delete the entry's address. When the unwrapped result is not null, it
 * posts a BackgroundTask that carries the result, the fragment and the bean to the fragment's UI
 * thread.
 */
package app.mailbox.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrenex.app.model.sub.MailBoxBean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.base.BackgroundTask;
import screens.MailBoxListBinding;
import app.container.detail.DeferredClickAction;
import app.dialog.AuthDialog;
import app.util.ResponseUtils;

public final class MailBoxActionHandler implements Function0 {
    public final MailBoxBean bean;
    public final MailBoxListFragment owner;
    public final int mode;

    public MailBoxActionHandler(MailBoxListFragment mailBoxListFragment, MailBoxBean mailBoxBean, int i) {
        this.mode = i;
        this.owner = mailBoxListFragment;
        this.bean = mailBoxBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Fragment fragment = this.owner;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this mode must run while the fragment is attached.
                Context requireContext = fragment.requireContext();
                AuthDialog authDialog = new AuthDialog(requireContext);
                authDialog.setHeaderRes(2131951784);
                authDialog.setMessageRes(2131952037);
                // Only the negative button gets an action here. The fragment, the code 4 and the
                // bean go to DeferredClickAction, which decides what the click does.
                authDialog.setNegativeAction(2131951775, new DeferredClickAction(fragment, 4, this.bean));
                authDialog.show();
                break;
            default:
                MailBoxListFragment mailBoxListFragment = this.owner;
                // The response is unwrapped against the list's root view. A null result means no
                // UI task is posted and the list stays as it was.
                Boolean bool = (Boolean) ResponseUtils.unwrapOnView(ResponseUtils.execute(mailBoxListFragment.mailService.deleteMailAddress(this.bean.getAddressId())), ((MailBoxListBinding) mailBoxListFragment.binding).root);
                if (bool != null) {
                    ResponseUtils.runOnUiForFragment(mailBoxListFragment, new BackgroundTask(bool, mailBoxListFragment, this.bean, 24));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
