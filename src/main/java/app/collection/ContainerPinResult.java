/*
 * Handles the reply to a pin request. A missing payload or a false flag shows a warning. A true
 * flag stores the new pin state on the group, starts a list reload if none is running and shows
 * the success message.
 */
package app.collection;

import android.widget.Toast;

import app.coroutine.DeferredPlayerAction;
import app.nav.BaseBindingFragment;
import app.ui.ToastUtils;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ListContainerVOV2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ContainerPinResult implements Function0 {
    public final ResponseResult result;
    public final String failureMessage;
    public final ListContainerVOV2 container;
    public final boolean pinned;
    public final ContainerListFragment fragment;
    public final int position;
    public final String successMessage;

    public ContainerPinResult(ResponseResult responseResult,
                              String str, ListContainerVOV2 listContainerVOV2,
                              boolean z, ContainerListFragment containerListFragment,
                              int i, String str2) {
        this.result = responseResult;
        this.failureMessage = str;
        this.container = listContainerVOV2;
        this.pinned = z;
        this.fragment = containerListFragment;
        this.position = i;
        this.successMessage = str2;
    }

    @Override
    public final Object invoke() {
        ResponseResult response = result;
        // With no data, failureMessage is shown as is.
        boolean noData = response.hasNoData();
        String failureMessage2 = failureMessage;
        if (noData) {
            Toast toast = ToastUtils.toast;
            ToastUtils.showWarningToast(failureMessage2);
        } else {
            Object rawData = response.data;
            Intrinsics.checkNotNull(rawData);
            // data must be a Boolean here. A false reply shows the same failure message with an
            // "S:" prefix, which sets it apart from the no-data case.
            if (!(Boolean) rawData) {
                ToastUtils.showWarningToast("S:".concat(failureMessage2));
            } else {
                container.setPin(pinned);
                // The reload is posted with the row position offset by 5; position 3 becomes 8.
                int reloadPosition = position + 5;
                BaseBindingFragment loadingFragment = fragment;
                // Reload the list unless a load is already running.
                if (!loadingFragment.isLoading()) {
                    // The loading flag is set before the post, so a pin reply that arrives
                    // meanwhile skips its own reload. The success toast is shown either way.
                    loadingFragment.setLoading(true);
                    loadingFragment.setLoading();
                    ResponseUtils.post(new DeferredPlayerAction(loadingFragment, reloadPosition, 8));
                }
                ToastUtils.showMessageToast(successMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
