package tasks;

import android.view.View;

import app.binding.ReaderWebBinding;
import app.ui.ReaderWebFragment;

/**
 * Posted once a page has finished loading: kind 3 hides the reader web page's progress bar, if
 * the page's views still exist.
 */
public final class ProgressHideTask implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            ReaderWebBinding binding = (ReaderWebBinding) ((ReaderWebFragment) this.target).binding;
            if (binding != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
