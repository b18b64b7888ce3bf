/*
 * Handles actions on a single import entry for the import-task fragment, selected by kind. Kind 0
 * opens the system file picker for the entry's MIME types, or shows a toast when it has none. Kind
 * 1 queues kind 3 on a background thread; kind 3 falls into the default branch, which requests a
 * verification code and passes it with the entry to BackgroundTask kind 5 if the fragment is
 * attached. Kind 2 shows a toast containing the entry's local file-type hint.
 */
package app.imports;


import com.norrenex.app.model.imports.ImportEntryVO;

import app.base.BackgroundTask;
import app.ui.ToastUtils;
import app.upload2.CosClients;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImportEntryAction implements Function0 {
    public final int kind;
    public final ImportTaskFragment fragment;
    public final ImportEntryVO entry;

    public ImportEntryAction(ImportTaskFragment importTaskFragment, ImportEntryVO importEntryVO, int n10) {
        this.kind = n10;
        this.fragment = importTaskFragment;
        this.entry = importEntryVO;
    }

    @Override
    public final Object invoke() {
        int n10 = this.kind;
        Unit unit = Unit.INSTANCE;
        ImportEntryVO importEntryVO = this.entry;
        ImportTaskFragment importTaskFragment = this.fragment;
        switch (n10) {
            case 0: {
                importTaskFragment.getClass();
                String[] stringArray = importEntryVO.getImportSource().documentMimeTypes();
                // An empty MIME array means the picker would have nothing to filter on, so a toast
                // is shown instead and selectedEntry is left unchanged.
                if (stringArray.length == 0) {
                    String string2 = importTaskFragment.getString(2131951958);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ToastUtils.showPlainToast(string2);
                } else {
                    // This is stored before the launch so that the picker's result handler on the
                    // fragment can find the entry the chosen file belongs to.
                    importTaskFragment.selectedEntry = importEntryVO;
                    importTaskFragment.filePicker.launch(stringArray);
                }
                return unit;
            }
            case 1: {
                importTaskFragment.getClass();
                // Kind 3 has no case of its own, so it lands in the default branch, which does the
                // network call off this thread.
                ResponseUtils.runInBackground(new ImportEntryAction(importTaskFragment, importEntryVO, 3));
                return unit;
            }
            case 2: {
                String string2 = importTaskFragment.getString(2131951943, importEntryVO.getImportSource().localFileTypeHint());
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ToastUtils.showPlainToast(string2);
                return unit;
            }
            default: {
                // If unwrap returns null for a failed request, nothing further happens in this
                // method.
                String token = (String) ResponseUtils.unwrap(ResponseUtils.execute(CosClients.getService().getImportVerificationCode()), importTaskFragment);
                if (token != null) {
                    ResponseUtils.runIfAttached(importTaskFragment, new BackgroundTask(importTaskFragment, token, importEntryVO, 5));
                }
                return unit;
            }
        }
    }
}
