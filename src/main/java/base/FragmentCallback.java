package base;

import android.app.Activity;

import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.model.container.edit.MoveToContainerParamBean;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.IContainerBase;

import org.greenrobot.eventbus.EventBus;

import app.api.ContainerService;
import app.home.image.MoveToContainerRequest;
import app.net.ApiHolder;
import app.ui.ToastUtils;
import app.ui.container.ContainerPickerDialog;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import reader.ReaderFragment;

/**
 * The container picker's selection listener (container, sheet). Kind 8: the reader's "move" menu
 * item; the picker is dismissed, the open note is moved into the chosen container in the
 * background, and the result is toasted on the UI thread. A success also posts
 * MoveToContainerRequest, so the lists showing the note update.
 */
public final class FragmentCallback implements Function2 {
    public final int kind;
    public final Object target;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object container, Object sheet) {
        ReaderFragment fragment = (ReaderFragment) this.target;
        IContainerBase bean = (IContainerBase) container;
        ((ContainerPickerDialog) sheet).dismiss();
        NoteDetailInfo detail = fragment.noteDetail;
        String noteId = detail != null ? detail.getId() : fragment.getNoteParams().noteId;
        String containerId = bean.getId();
        // Only ListContainerVOV2 carries a type; any other container counts as CUSTOM.
        ContainerType type = bean instanceof ListContainerVOV2 ? ((ListContainerVOV2) bean).getType() : ContainerType.CUSTOM;
        Activity activity = fragment.getActivity();
        ResponseUtils.runInBackground(() -> {
            ContainerService service = (ContainerService) ApiHolder.INSTANCE.create(ContainerService.class);
            MoveToContainerParamBean params = new MoveToContainerParamBean(CollectionsKt.arrayListOf(new String[]{noteId}), containerId);
            Boolean moved = (Boolean) ResponseUtils.await(ResponseUtils.request(service.moveToContainer(params)), activity);
            ResponseUtils.runIfAttached(fragment, () -> {
                if (moved != null && moved) {
                    ToastUtils.showErrorToast(2131952066);
                    EventBus.getDefault().post(new MoveToContainerRequest(noteId, type, containerId));
                } else {
                    ToastUtils.showIconToast(2131952067);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
