/*
 * Sends a pin-state request for one group and passes the parsed response to ContainerPinResult,
 * along with the fragment, position and both messages. pinContainer is called directly inside
 * invoke, so the request runs on whichever thread invokes this action.
 */
package app.collection;

import app.cover.ContainerEditApi;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ContainerPinBean;
import com.norrenex.app.model.container.list.ListContainerVOV2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ContainerPinAction implements Function0 {
    public final ContainerListFragment fragment;
    public final ListContainerVOV2 container;
    /**
     * The pin state to request and, on success, to store on the group.
     */
    public final boolean pinned;
    public final String failureMessage;
    /**
     * Row position of the group, handed on unchanged to ContainerPinResult.
     */
    public final int position;
    public final String successMessage;

    public ContainerPinAction(ContainerListFragment fragment,
                              ListContainerVOV2 container,
                              boolean z, String str,
                              int i, String str2) {
        this.fragment = fragment;
        this.container = container;
        this.pinned = z;
        this.failureMessage = str;
        this.position = i;
        this.successMessage = str2;
    }

    @Override
    public final Object invoke() {
        ContainerListFragment fragment2 = fragment;
        ContainerEditApi api = fragment2.loadState;
        ListContainerVOV2 container2 = container;
        String id = container2.getId();
        api.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        boolean pinned2 = pinned;
        // parseDataResponse wraps the raw reply in a ResponseResult, which ContainerPinResult
        // checks for missing data or a false flag.
        ResponseResult result = ResponseUtils.parseDataResponse(ContainerEditApi.getApi().pinContainer(new ContainerPinBean(id, pinned2)));
        ResponseUtils.runIfAttached(fragment2, new ContainerPinResult(result, failureMessage, container2, pinned2, fragment2, position, successMessage));
        return Unit.INSTANCE;
    }
}
