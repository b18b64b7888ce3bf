/*
 * A two-argument callback whose kind decides what first, second and the two call arguments are.
 * Kind 0 handles a container picked for a note, kind 1 forwards import progress, kind 2 handles a
 * container picked for a content list item, and any other kind follows a finished upload for a
 * voice recording. Each branch casts its captured values and arguments, so they must match the
 * kind. Background work goes through ResponseUtils.runInBackground, and work tied to a fragment
 * goes through runIfAttached.
 */
package app.reader;

import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.note.IContainerBase;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import app.base.BackgroundTask;
import app.ui.container.ContainerPickerDialog;
import app.imports.ImportTaskFragment;
import app.imports.ProgressUpdateAction;
import app.note.edit.VoiceRecordFragment;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResultFunction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public UploadResultFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                NoteDetailInfo detail = (NoteDetailInfo) this.first;
                NoteInfoFragment fragment = (NoteInfoFragment) this.second;
                IContainerBase bean = (IContainerBase) object;
                ContainerPickerDialog sheet = (ContainerPickerDialog) object2;
                Intrinsics.checkNotNullParameter(bean, "bean");
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                // The sheet is dismissed before the background task starts. The task receives the
                // note's id, the picked bean's id and the container type.
                sheet.dismiss();
                String string = detail.getId();
                String string2 = bean.getId();
                // Only a ListContainerVOV2 supplies its own type; any other container bean is
                // treated as CUSTOM.
                ContainerType container = bean instanceof ListContainerVOV2 ? ((ListContainerVOV2) bean).getType() : ContainerType.CUSTOM;
                ResponseUtils.runInBackground(new ContainerTask(string, string2, fragment, container, 0));
                break;
            }
            case 1: {
                ImportTaskFragment fragment = (ImportTaskFragment) this.first;
                String key = (String) this.second;
                // Progress values arrive boxed as Long and are unboxed, so a null value throws.
                // They are then handed to runIfAttached as a ProgressUpdateAction for the key.
                long current = (Long) object;
                long total = (Long) object2;
                ResponseUtils.runIfAttached(fragment, new ProgressUpdateAction(fragment, key, current, total));
                break;
            }
            case 2: {
                BaseContentListFragment2 fragment = (BaseContentListFragment2) this.first;
                ContainerItemVO collectionListItemBean2 = (ContainerItemVO) this.second;
                IContainerBase container2 = (IContainerBase) object;
                ContainerPickerDialog sheet2 = (ContainerPickerDialog) object2;
                Intrinsics.checkNotNullParameter(container2, "collectionListItemBean");
                Intrinsics.checkNotNullParameter(sheet2, "sheet");
                // Unlike kind 0, the sheet is not dismissed here. It is passed into ContainerTask
                // kind 3 along with the fragment, the item and the picked container.
                ResponseUtils.runInBackground(new ContainerTask(fragment, collectionListItemBean2, container2, sheet2, 3));
                break;
            }
            default: {
                VoiceRecordFragment fragment = (VoiceRecordFragment) this.first;
                String path = (String) this.second;
                COSXMLUploadTask.COSXMLUploadTaskResult result = (COSXMLUploadTask.COSXMLUploadTaskResult) object;
                UploadTokenBean uploadTokenBean = (UploadTokenBean) object2;
                // The upload result is only checked for null. BackgroundTask kind 17 receives the
                // local path and the token.
                Intrinsics.checkNotNullParameter(result, "<unused var>");
                Intrinsics.checkNotNullParameter(uploadTokenBean, "token");
                ResponseUtils.runIfAttached(fragment, new BackgroundTask(fragment, path, uploadTokenBean, 17));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
