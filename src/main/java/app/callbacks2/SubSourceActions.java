/*
 * Runs a sub-source activate or deactivate request as a chain of SubSourceActions instances that
 * share one owning holder and differ only in step. Each step re-reads holder.bean, so the bean
 * must be bound before the menu item is tapped. Later steps also see whatever bean the holder
 * holds at the moment they run. A null result from consumeResultOnView ends the chain without
 * calling either callback.
 */
package app.callbacks2;

import app.api.SubscribeApi;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import com.norrenex.app.model.sub.SubSourceItemBean;
import com.norrenex.app.model.sub.SubSourceUpdateParamBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * One Function0 per step. Steps 0 and 1 come from the menu and queue steps 2 and 3 in the
 * background. Those send the update, then post steps 4 and 5 back to the holder's view, which call
 * onInactive and onActive.
 */
public final class SubSourceActions implements Function0 {
    public final SubSourceViewHolder owner;
    public final int step;

    public SubSourceActions(SubSourceViewHolder owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The default branch covers step 5 and any value outside 0 to 4.
        switch (this.step) {
            case 0: {
                SubSourceViewHolder ming = owner;
                // The request is handed to runInBackground, so invoke returns Unit at once without
                // waiting for it.
                ResponseUtils.runInBackground(new SubSourceActions(ming, 2));
                break;
            }
            case 1: {
                SubSourceViewHolder ming1 = owner;
                ResponseUtils.runInBackground(new SubSourceActions(ming1, 3));
                break;
            }
            case 2: {
                SubscribeApi subscribeApi = (SubscribeApi) ApiHolder.api.create(SubscribeApi.class);
                SubSourceViewHolder ming2 = owner;
                SubSourceItemBean bean = ming2.bean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                String address = bean.getFromAddress();
                // The first constructor argument is false here and true in step 3. In both steps
                // the address comes from the bean's getFromAddress().
                SubSourceUpdateParamBean params = new SubSourceUpdateParamBean(false, address);
                // The response is unwrapped by parseDataResponse and passed, with the row's
                // itemView, to consumeResultOnView. Any non-null Boolean, true or false, posts
                // step 4.
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(
                        ResponseUtils.parseDataResponse(subscribeApi.updateSubscribeSource(params)), ming2.itemView);
                if (bool != null) {
                    ResponseUtils.postToView(ming2, new SubSourceActions(ming2, 4));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SubscribeApi subscribeApi1 = (SubscribeApi) ApiHolder.api.create(SubscribeApi.class);
                SubSourceViewHolder ming3 = owner;
                SubSourceItemBean bean2 = ming3.bean;
                if (bean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                String address = bean2.getFromAddress();
                // This mirrors step 2 with true as the first argument, and success leads to step 5
                // and onActive.
                SubSourceUpdateParamBean params = new SubSourceUpdateParamBean(true, address);
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(
                        ResponseUtils.parseDataResponse(subscribeApi1.updateSubscribeSource(params)), ming3.itemView);
                if (bool != null) {
                    ResponseUtils.postToView(ming3, new SubSourceActions(ming3, 5));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SubSourceViewHolder ming4 = owner;
                Function1 onInactive = ming4.onInactive;
                SubSourceItemBean bean4 = ming4.bean;
                if (bean4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // onInactive receives the bean read now, not necessarily the one whose address
                // step 2 sent.
                onInactive.invoke(bean4);
                break;
            }
            default: {
                SubSourceViewHolder ming5 = owner;
                Function1 onActive = ming5.onActive;
                SubSourceItemBean bean5 = ming5.bean;
                if (bean5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                onActive.invoke(bean5);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
