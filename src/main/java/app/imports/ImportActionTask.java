/*
 * Runs one of seven actions for an import-task fragment, chosen by an integer kind, and is passed
 * around as a no-argument Kotlin callback. Kinds 0 and 3 call the import service and post the
 * result back through ResponseUtils.runIfAttached. That UI step is therefore dropped if the
 * fragment is no longer attached. Kind 3 falls back to a new instance of kind 6, which reaches the
 * default branch and hides the loading view. Kind 4 builds the list adapter and gives it a kind 5
 * instance as the callback that opens the content list dialog.
 */
package app.imports;


import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.binding.ImportFragmentBinding;
import app.callbacks2.SwitchTask;
import app.ui.ToastUtils;
import app.upload2.CosClients;
import app.util.ResponseUtils;

import com.norrenex.app.model.imports.FileSizeLimitVO;
import com.norrenex.app.model.imports.ImportTaskSummaryVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImportActionTask implements Function0 {
    /**
     * Selects the branch in invoke. 0 to 5 have their own cases; any other value, such as the 6
     * created by kind 3, hides the loading view.
     */
    public final int kind;
    public final ImportTaskFragment fragment;

    public ImportActionTask(ImportTaskFragment importTaskFragment, int n10) {
        this.kind = n10;
        this.fragment = importTaskFragment;
    }

    @Override
    public final Object invoke() {
        int n10 = this.kind;
        Unit unit = Unit.INSTANCE;
        ImportTaskFragment importTaskFragment = this.fragment;
        switch (n10) {
            case 0: {
                // The size limit is read from the response's data and handed to SwitchTask kind 8,
                // which runs only while the fragment is still attached.
                FileSizeLimitVO fileSizeLimit = (FileSizeLimitVO) ResponseUtils.execute(CosClients.getService().getImportFileSizeLimit()).data;
                ResponseUtils.runIfAttached(importTaskFragment, new SwitchTask(importTaskFragment, 8, fileSizeLimit));
                return unit;
            }
            case 1: {
                importTaskFragment.loadTasks(false);
                return unit;
            }
            case 2: {
                String string = importTaskFragment.getString(2131951949);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showWarningToast(string);
                return unit;
            }
            case 3: {
                // unwrap receives the fragment together with the response and yields null when
                // there is no usable summary. That null case is handled just below.
                ImportTaskSummaryVO summary = (ImportTaskSummaryVO) ResponseUtils.unwrap(ResponseUtils.execute(CosClients.getService().getImportSummary()), importTaskFragment);
                if (summary == null) {
                    // Nothing to show: just hide the loading view
                    ResponseUtils.runIfAttached(importTaskFragment, new ImportActionTask(importTaskFragment, 6));
                } else {
                    // A present summary goes to SwitchTask kind 7. That path does not queue the
                    // kind 6 task, so this branch never hides the loading view here.
                    ResponseUtils.runIfAttached(importTaskFragment, new SwitchTask(importTaskFragment, 7, summary));
                }
                return unit;
            }
            case 4: {
                // Unlike the other kinds, this returns the adapter instead of Unit, so the caller
                // uses the result. The two handlers route item callbacks to handleTaskAction and
                // handleEntryClick, and the kind 5 task is the adapter's third callback.
                ImportListAdapter importListAdapter = new ImportListAdapter(new ItemActionHandler(1, this.fragment, ImportTaskFragment.class, "handleTaskAction", "handleTaskAction(Lcom/norrenex/app/model/imports/ImportTaskItemVO;)V", 0, 0, 1), new ItemActionHandler(1, this.fragment, ImportTaskFragment.class, "handleEntryClick", "handleEntryClick(Lcom/norrenex/app/model/imports/ImportEntryVO;)V", 0, 0, 2), new ImportActionTask(this.fragment, 5));
                return importListAdapter;
            }
            case 5: {
                FragmentManager parentFragmentManager = importTaskFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                // The dialog is shown on the parent fragment manager with an empty tag.
                new ContentListFragment().show(parentFragmentManager, "");
                return unit;
            }
            default: {
                // checkNotNull throws if the fragment's binding has already been cleared, so this
                // kind must only run while the view exists.
                ViewBinding binding = importTaskFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((ImportFragmentBinding) binding).loadingView.setVisibility(View.GONE);
                return unit;
            }
        }
    }
}
