/*
 * Saves a container to the server once its cover has been uploaded; UploadAction schedules it
 * through runInBackground. If the dialog holds an edit bean and pending is set, it sends an edit
 * for that container, otherwise it creates a new one under the dialog's parentId. Both paths send
 * the colour as a six-digit hex string and the cover URI from the upload token, and only a
 * non-null result passes a follow-up to runIfAttached with the dialog.
 */
package app.container;

import com.norrenex.app.model.container.edit.ContainerCreateBean;
import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.cos.UploadTokenBean;

import app.cover.ContainerEditApi;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ContainerSaveAction implements Function0 {
    public final ContainerEditDialog owner;
    public final int color;
    public final String name;
    public final String path;
    public final UploadTokenBean token;

    /**
     * color is the dialog's mainColor as read by UploadAction when the upload finished, not when
     * it started.
     */
    public ContainerSaveAction(int color, UploadTokenBean token, String name, String path, ContainerEditDialog owner) {
        this.owner = owner;
        this.color = color;
        this.name = name;
        this.path = path;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        String hexStr;

        ContainerEditDialog self = this.owner;
        ContainerEditApi dispatcher = self.dispatcher;
        ContainerEditBean existingBean = self.editBean;
        int mColor = this.color;
        String containerName = this.name;
        String fileUri = this.path;
        UploadTokenBean uploadToken = this.token;

        if (existingBean != null && self.pending) {
            Intrinsics.checkNotNull(existingBean);

            // Masking with 0xFFFFFF drops the alpha byte so the string is always six hex digits,
            // e.g. 0xFF336699 becomes "#336699" and 0x80000000 becomes "#000000".
            hexStr = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(mColor & 16777215)}, 1));

            String containerId = existingBean.getId();
            String uri = uploadToken.getUri();

            dispatcher.getClass();

            Boolean privatePublic = (Boolean) ResponseUtils.consumeResult(ContainerEditApi.saveContainerEdit(containerId, containerName, fileUri, hexStr, uri), self.getActivity());
            // Only a non-null result updates the bean's colour and cover in place and hands it to
            // onEditResult through ContainerEditAction; a null result ends the save here.
            if (privatePublic != null) {
                existingBean.setMainColor(hexStr);
                existingBean.setCoverImg(uploadToken.getUri());

                ResponseUtils.runIfAttached(self, new ContainerEditAction(self, privatePublic, containerName, existingBean, fileUri, 1));
            }
        } else {
            ContainerEditDialog dialog = self;
            String parentId = dialog.parentId;
            String uri = uploadToken.getUri();

            dispatcher.getClass();
            Intrinsics.checkNotNullParameter(uri, "coverUri");

            hexStr = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(mColor & 16777215)}, 1));

            // parentId may be null for a top-level container; as on the edit path, only a non-null
            // parsed response goes on to the success handler.
            Object parsed = ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(ContainerEditApi.getApi().createContainer(new ContainerCreateBean(parentId, containerName, fileUri, uri, hexStr))), dialog.getActivity());
            if (parsed != null) {
                ResponseUtils.runIfAttached(self, new ContainerCreateSuccess(containerName, self));
            }
        }

        return Unit.INSTANCE;
    }
}
