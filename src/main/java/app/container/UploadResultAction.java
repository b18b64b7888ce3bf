/*
 * Receives the outcome of a finished cover upload as two values, the upload task result and the
 * upload token, and moves the save forward on the dialog's side. It checks both are non-null,
 * ignores the task result, and passes an UploadAction carrying the token, name and local path to
 * runIfAttached with the dialog; that action then starts the background save. Mode 0 builds
 * UploadAction mode 1 and any other mode builds mode 0, which behave alike.
 */
package app.container;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResultAction implements Function2 {
    public final int mode;
    public final ContainerEditDialog owner;
    public final String name;
    public final String path;

    public UploadResultAction(ContainerEditDialog owner, String name, String path, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
        this.path = path;
    }

    @Override
    public final Object invoke(Object result, Object bean) {
        switch (mode) {

            case 0:
            {
                final ContainerEditDialog lambda = this.owner;
                String str = this.name;
                String uriStr = this.path;
                COSXMLUploadTask.COSXMLUploadTaskResult coresult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                UploadTokenBean uploadTokenBean = (UploadTokenBean) bean;
                // Both checks throw on null; the task result is only checked, since the token
                // alone carries the uploaded URI the save sends later.
                Intrinsics.checkNotNullParameter(coresult, "<unused var>");
                Intrinsics.checkNotNullParameter(uploadTokenBean, "token");
                ResponseUtils.runIfAttached(lambda, new UploadAction(1, uploadTokenBean, str, uriStr, lambda));
                break;
            }

            default:
            {
                final ContainerEditDialog lambda = this.owner;
                String str = this.name;
                String uriStr = this.path;
                COSXMLUploadTask.COSXMLUploadTaskResult coresult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                UploadTokenBean uploadTokenBean = (UploadTokenBean) bean;
                Intrinsics.checkNotNullParameter(coresult, "<unused var>");
                Intrinsics.checkNotNullParameter(uploadTokenBean, "token");
                ResponseUtils.runIfAttached(lambda, new UploadAction(0, uploadTokenBean, str, uriStr, lambda));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
