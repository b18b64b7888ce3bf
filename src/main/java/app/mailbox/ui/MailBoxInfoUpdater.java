/*
 * Moves a mailbox to another container and then refreshes the row's label. Both steps use this one
 * class with different modes, and the order of the constructor arguments selects the mode. Mode 0
 * sends editMailLocation with the container id and the holder's current address id. If the
 * unwrapped result is not null, it schedules a mode 1 instance on the UI thread. Mode 1 writes the
 * container title into the row's second text field.
 */
package app.mailbox.ui;

import android.widget.TextView;

import app.api.SubscribeApi;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.sub.EditMailLocationParamBean;
import com.norrenex.app.model.sub.MailBoxBean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MailBoxInfoUpdater implements Function0 {
    public final int mode;
    public final ListContainerVOV2 container;
    public final MailBoxViewHolder holder;

    /**
     * Holder first selects mode 1, the UI-thread title update.
     */
    public MailBoxInfoUpdater(MailBoxViewHolder mailBoxViewHolder, ListContainerVOV2 listContainerVOV2) {
        this.mode = 1;
        this.holder = mailBoxViewHolder;
        this.container = listContainerVOV2;
    }

    /**
     * Container first selects mode 0, the network request that comes before the update.
     */
    public MailBoxInfoUpdater(ListContainerVOV2 listContainerVOV2, MailBoxViewHolder mailBoxViewHolder) {
        this.mode = 0;
        this.container = listContainerVOV2;
        this.holder = mailBoxViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A new API proxy is created from the shared client on every call.
                SubscribeApi subscribeApi = (SubscribeApi) ApiHolder.client.create(SubscribeApi.class);
                ListContainerVOV2 listContainerVOV2 = this.container;
                String id = listContainerVOV2.getId();
                MailBoxViewHolder mailBoxViewHolder = this.holder;
                // The bean is read when invoke runs, so the request uses whatever mailbox the
                // holder was last bound to. bindItem must have run first.
                MailBoxBean mailBoxBean = mailBoxViewHolder.bean;
                String addressId = mailBoxBean.getAddressId();
                Object result = ResponseUtils.unwrapOnView(ResponseUtils.execute(subscribeApi.editMailLocation(new EditMailLocationParamBean(id, addressId))), mailBoxViewHolder.itemView);
                if (result != null) {
                    // Once the move succeeded, refresh the shown container title on the UI thread
                    ResponseUtils.runOnUiForHolder(mailBoxViewHolder, new MailBoxInfoUpdater(mailBoxViewHolder, listContainerVOV2));
                }
                return Unit.INSTANCE;
            // Reached through runOnUiForHolder. second is the same view that bindItem fills with
            // the container title.
            default:
                ((TextView) this.holder.binding.second).setText(this.container.getTitle());
                return Unit.INSTANCE;
        }
    }
}
