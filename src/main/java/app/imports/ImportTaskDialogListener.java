/*
 * Handles a click on a dialog button for one import task by starting a DataAction in the
 * background. The DataAction receives the task, the fragment and a flag: true for kind 0 and false
 * for any other kind.
 */
package app.imports;

import android.content.DialogInterface;

import com.norrenex.app.model.imports.ImportTaskItemVO;

import app.util.ResponseUtils;

public final class ImportTaskDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ImportTaskFragment fragment;
    public final ImportTaskItemVO task;

    public ImportTaskDialogListener(ImportTaskFragment importTaskFragment, ImportTaskItemVO importTaskItemVO, int n10) {
        this.kind = n10;
        this.fragment = importTaskFragment;
        this.task = importTaskItemVO;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n10) {
        // The clicked button index passed in n10 is ignored. Only the kind fixed at construction
        // decides the flag.
        switch (this.kind) {
            case 0: {
                ImportTaskFragment importTaskFragment = this.fragment;
                importTaskFragment.getClass();
                ResponseUtils.runInBackground(new DataAction(this.task, true, importTaskFragment));
                return;
            }
            default: {
                ImportTaskFragment importTaskFragment = this.fragment;
                importTaskFragment.getClass();
                ResponseUtils.runInBackground(new DataAction(this.task, false, importTaskFragment));
                return;
            }
        }
    }
}
