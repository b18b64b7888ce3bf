package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.binding.FragmentContainerListBinding;
import app.collection.ContainerListFragment;
import app.mailbox.ui.MailBoxListFragment;
import app.mailbox.ui.MailBoxViewHolder;
import app.ui.ToastUtils;
import app.ui.mailbox.MailBoxFragment;
import com.norrenex.app.model.sub.MailBoxBean;
import screens.MailBoxListBinding;
import app.collection.ContainerViewHolder;
import app.collection.ContainerViewHolder2;
import app.container.detail.ContainerDetailFragment;
import app.task.CardScreen;
import app.ui.core.BottomViewHolder;
import app.ui.weeklycuration.ActionDispatcher;
import app.util.ResponseUtils;
import com.norrenex.app.ui.container.container_in_container.SubsetFragment;
import com.norrenex.app.ui.subscription.list.SubListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listeners chosen by kind. Kind 5 is a list's bottom row: a tap on its retry text hands the
 * view to the row's listener. Kind 7 is the redeem card's action button: it sends the typed code
 * in the background (ActionDispatcher kind 5). Kinds 8 and 10 are the toolbar's divider on the
 * collection detail and the collection list: a tap scrolls the list back to the top. Kind 11 is a
 * group row's menu button, which opens the row's context menu as a long press does; kind 12 is a
 * child collection row, whose tap opens that collection. Kind 9, the subscription list's add button,
 * offers the mail-in addresses. Kind 14 closes the mail-in address sheet,
 * kind 15 copies a mail-in row's address, and kind 16 (the mail-in list's header) scrolls that list
 * back to the top.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 5: {
                Function1 listener = ((BottomViewHolder) this.target).listener;
                if (listener != null) {
                    listener.invoke(view);
                }
                return;
            }
            case 6:
                // The subset list's toolbar divider: a tap scrolls the list back to the top.
                ((SubsetFragment) this.target).getRv().scrollToPosition(0);
                return;
            case 7:
                ResponseUtils.runInBackground(new ActionDispatcher(5, (CardScreen) this.target));
                return;
            case 8:
                ((ContainerDetailFragment) this.target).getRv().scrollToPosition(0);
                return;
            case 9:
                // The subscription list's add button: the ways to subscribe, mail-in or code.
                ((SubListFragment) this.target).showConfirmDialog();
                return;
            case 10:
                ((FragmentContainerListBinding) ((ContainerListFragment) this.target).getBinding()).rv.scrollToPosition(0);
                return;
            case 11: {
                // A group's arrow: expands or collapses its sub-collections.
                ContainerViewHolder holder = (ContainerViewHolder) this.target;
                holder.onExpandClick.invoke(holder);
                return;
            }
            case 12: {
                ContainerViewHolder2 holder = (ContainerViewHolder2) this.target;
                if (holder.containerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                holder.onClick.invoke(holder.containerInfo.getId());
                return;
            }
            case 14:
                ((MailBoxFragment) this.target).dismiss();
                return;
            case 15: {
                // The mail-in row's copy text: the address goes to the clipboard.
                MailBoxBean bean = ((MailBoxViewHolder) this.target).bean;
                if (bean != null) {
                    ClipboardManager clipboard = view.getContext().getSystemService(ClipboardManager.class);
                    clipboard.setPrimaryClip(ClipData.newPlainText("nl", bean.getAddress()));
                    ToastUtils.showResourceToast(2131951999, -1);
                }
                return;
            }
            case 16:
                ((MailBoxListBinding) ((MailBoxListFragment) this.target).binding).recyclerView.scrollToPosition(0);
                return;
            default:
                return;
        }
    }
}
