/*
 * Watches layout passes while the list fragment is editing and reacts when a keyboard that was
 * shown becomes fully hidden.
 */
package reader;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class LayoutSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MasterListAdapter fragment;
    public final ConstraintLayout layout;

    public LayoutSettleListener(MasterListAdapter masterListAdapter, ConstraintLayout constraintLayout) {
        this.fragment = masterListAdapter;
        this.layout = constraintLayout;
    }

    @Override
    public final void onGlobalLayout() {
        MasterListAdapter masterListAdapter = this.fragment;
        // Does nothing unless editing is on, there is no proofread content and a binding is
        // present.
        if (!masterListAdapter.editing || masterListAdapter.hasProofreadContent() || masterListAdapter.binding == null) {
            return;
        }
        View view = this.layout;
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
        if (rootWindowInsets != null) {
            // 8 is the IME inset type
            int bottom = rootWindowInsets.getInsets(8).bottom;
            boolean isVisible = rootWindowInsets.isVisible(8);
            // For example, a pass with bottom 300 sets focusRequested; a later pass with bottom 0
            // and the keyboard hidden then enters the branch below once, since that branch clears
            // the flag.
            if (bottom > 0 || isVisible) {
                masterListAdapter.focusRequested = true;
            }
            if (masterListAdapter.focusRequested && bottom == 0 && !isVisible) {
                // While ready, only the flag is cleared; otherwise the listener is removed and
                // ReaderRunnable kind 5 is posted to run after this pass.
                if (masterListAdapter.ready) {
                    masterListAdapter.focusRequested = false;
                } else {
                    masterListAdapter.focusRequested = false;
                    masterListAdapter.removeKeyboardListener();
                    view.post(new ReaderRunnable(masterListAdapter, 5));
                }
            }
        }
    }
}
