/*
 * Runs a move of one note into a container as two steps, chosen by kind. Kind 8 builds a move
 * request holding only sourceId, sends it for containerId, and waits for the Boolean result. It
 * then passes a new ReaderTask of kind 9, carrying that result, to ResponseUtils.runIfAttached.
 * Any other kind reads moved: true shows one toast, posts a MoveToContainerRequest on the default
 * EventBus and calls registerNoteOpen, while false or null shows a different toast.
 */
package app.reader;

import com.norrenex.app.model.container.edit.MoveToContainerParamBean;
import com.norrenex.app.model.container.list.ContainerType;

import app.api.ContainerService;
import app.home.image.MoveToContainerRequest;
import app.net.ApiHolder;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import reader.ReaderFragment;

/**
 * The reader's move of its note into a container (kind 8, from the container picker of the
 * reader's menu): the request runs off the main thread, then kind 9 reports it on the reader.
 */
public final class ReaderTask implements Function0 {
    public final String sourceId;
    public final String containerId;
    public final ReaderFragment fragment;
    public final ContainerType containerType;
    public final int kind;
    /**
     * Null when built through the public constructor; only the private constructor, used for the
     * second step, sets it.
     */
    public final Boolean moved;

    public ReaderTask(String sourceId, String containerId, ReaderFragment fragment, ContainerType containerType, int kind) {
        this(sourceId, containerId, fragment, containerType, kind, null);
    }

    private ReaderTask(String sourceId, String containerId, ReaderFragment fragment, ContainerType containerType, int kind, Boolean moved) {
        this.sourceId = sourceId;
        this.containerId = containerId;
        this.fragment = fragment;
        this.containerType = containerType;
        this.kind = kind;
        this.moved = moved;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 8) {
            ContainerService service = (ContainerService) ApiHolder.INSTANCE.create(ContainerService.class);
            MoveToContainerParamBean params = new MoveToContainerParamBean(CollectionsKt.arrayListOf(new String[]{this.sourceId}), this.containerId);
            // await blocks until the response arrives; a null result later counts the same as a
            // failed move.
            Boolean result = (Boolean) ResponseUtils.await(ResponseUtils.request(service.moveToContainer(params)), this.fragment.getActivity());
            // The same ids, fragment and type are copied so the second step reports and posts the
            // move for this exact note and container.
            ResponseUtils.runIfAttached(this.fragment, new ReaderTask(this.sourceId, this.containerId, this.fragment, this.containerType, 9, result));
            return Unit.INSTANCE;
        }
        // Both null and false lead to the failure toast.
        if (this.moved != null && this.moved) {
            ToastUtils.showErrorToast(2131952066);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToContainerRequest(this.sourceId, this.containerType, this.containerId));
            // The reader's container card follows the move.
            this.fragment.registerNoteOpen(this.sourceId);
        } else {
            ToastUtils.showIconToast(2131952067);
        }
        return Unit.INSTANCE;
    }
}
