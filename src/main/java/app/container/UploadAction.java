/*
 * Runs after a cover upload succeeds and starts the actual save: it reads the dialog's mainColor
 * at that moment and schedules a ContainerSaveAction with it, the upload token, the name and the
 * local path through runInBackground. Both modes behave the same; UploadResultAction picks one.
 */
package app.container;

import com.norrenex.app.model.cos.UploadTokenBean;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadAction implements Function0 {
    public final int mode;
    public final ContainerEditDialog owner;
    public final UploadTokenBean token;
    public final String name;
    public final String path;

    public UploadAction(int mode, UploadTokenBean token, String name, String path, ContainerEditDialog owner) {
        this.mode = mode;
        this.owner = owner;
        this.token = token;
        this.name = name;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            case 0: {
                ContainerEditDialog dialog = this.owner;
                // A colour change made while the upload ran is therefore picked up by the save.
                int c = dialog.mainColor;
                ResponseUtils.runInBackground(new ContainerSaveAction(c, this.token, this.name, this.path, dialog));
                break;
            }

            default: {
                ContainerEditDialog dialog = this.owner;
                int c = dialog.mainColor;
                ResponseUtils.runInBackground(new ContainerSaveAction(c, this.token, this.name, this.path, dialog));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
