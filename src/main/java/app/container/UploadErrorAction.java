/*
 * Handles a failed cover upload by passing a ContainerCreateSuccess in a failure mode to
 * runIfAttached with the dialog, so onCreateFailed receives the container name. Mode 0 maps to
 * failure mode 1 and any other mode to 0; both end the same way.
 */
package app.container;

import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UploadErrorAction implements Function1 {
    public final int mode;
    public final ContainerEditDialog owner;
    public final String name;

    public UploadErrorAction(ContainerEditDialog owner, String name, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {

            case 0: {
                Exception exc = (Exception) value;
                ContainerEditDialog lambda = this.owner;
                String str = this.name;
                // The Kotlin intrinsic throws if the callback passes a null exception, before
                // anything reaches the dialog.
                Intrinsics.checkNotNullParameter(exc, "it");
                ResponseUtils.runIfAttached(lambda, new ContainerCreateSuccess(lambda, exc, str, 1));
                break;
            }

            default: {
                Exception exc = (Exception) value;
                ContainerEditDialog lambda = this.owner;
                String str = this.name;
                Intrinsics.checkNotNullParameter(exc, "it");
                ResponseUtils.runIfAttached(lambda, new ContainerCreateSuccess(lambda, exc, str, 0));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
