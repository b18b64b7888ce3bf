/*
 * Single-argument Kotlin callback that routes a dialog button or view click from the list fragment
 * according to kind. Dialog kinds dismiss the dialog before queuing a TagBatchAction in the
 * background with mode 1, 2 or 3. Kind 1 queues an export with the received list, and kinds 2 and
 * 4 handle select-all and select-mode switching on the fragment.
 */
package com.norrenex.app.ui.common.content;

import android.content.DialogInterface;
import android.view.View;

import app.util.ResponseUtils;

import java.util.List;

public final class ContentDialogClickAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BaseContentListFragment2 owner;

    /**
     * The kind decides how invoke casts its argument: a DialogInterface for 0, 3 and the default,
     * a List for 1, and a View for 2 and 4.
     */
    public ContentDialogClickAction(BaseContentListFragment2 baseContentListFragment2, int i10) {
        this.kind = i10;
        this.owner = baseContentListFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new TagBatchAction(this.owner, 2));
                break;
            case 1:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                ResponseUtils.runInBackground(new ExportAction(this.owner, list, 4));
                break;
            case 2:
                // Unlike the other branches, the argument is passed on without a null check.
                BaseContentListFragment2.onSelectAllClick(this.owner, (View) obj);
                break;
            case 3:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface2, "it");
                dialogInterface2.dismiss();
                ResponseUtils.runInBackground(new TagBatchAction(this.owner, 3));
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                this.owner.switchSelectMode();
                break;
            // Every kind above 4, and any negative kind, is treated as a dialog click and runs
            // batch mode 1.
            default:
                DialogInterface dialogInterface3 = (DialogInterface) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface3, "it");
                dialogInterface3.dismiss();
                ResponseUtils.runInBackground(new TagBatchAction(this.owner, 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
