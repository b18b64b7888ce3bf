/*
 * Runs one of four follow-up actions on the list fragment, chosen by the action code given at
 * construction, and returns Unit.
 */
package reader;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionTask implements Function0 {
    public final int action;
    public final MasterListAdapter fragment;

    public FragmentActionTask(MasterListAdapter masterListAdapter, int action) {
        this.action = action;
        this.fragment = masterListAdapter;
    }

    @Override
    public final Object invoke() {
        MasterListAdapter masterListAdapter = this.fragment;
        switch (this.action) {
            case 0:
                // ready is set before the image picker opens so that LayoutSettleListener, seeing
                // the keyboard close while ready, only clears focusRequested instead of removing
                // itself and posting its follow-up runnable.
                masterListAdapter.ready = true;
                masterListAdapter.resultLauncher.launch("image/*");
                break;
            case 1:
                // Edit mode is left only when there is no proofread content.
                if (!masterListAdapter.hasProofreadContent()) {
                    masterListAdapter.exitEditMode();
                    masterListAdapter.showCardImages();
                }
                break;
            case 2:
                // The keyboard listener and its flag are cleared together, so a later listener
                // starts with focusRequested false.
                masterListAdapter.removeKeyboardListener();
                masterListAdapter.focusRequested = false;
                break;
            default:
                ListBinding listBinding = masterListAdapter.binding;
                if (listBinding != null) {
                    RecyclerView recyclerView = listBinding.recyclerView;
                    Fragment parentFragment = masterListAdapter.getParentFragment();
                    ReaderFragment readerFragment = parentFragment instanceof ReaderFragment ? (ReaderFragment) parentFragment : null;
                    if (readerFragment != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // A missing adapter counts as zero items, which hides the list; one or
                        // more items shows it.
                        recyclerView.setVisibility((adapter != null ? adapter.getItemCount() : 0) > 0 ? View.VISIBLE : View.GONE);
                        // Posting to the root defers the height read until after the pending
                        // layout pass; nothing happens without a binding or a ReaderFragment
                        // parent.
                        listBinding.root.post(new LayoutHeightTask(masterListAdapter, readerFragment, listBinding));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
