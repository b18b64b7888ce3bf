/*
 * Reapplies window insets to the reader fragment after every global layout pass of its view tree.
 * It reads the root insets from the bound root layout and hands them to the fragment, skipping
 * detached fragments.
 */
package reader;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NoteDetailBinding;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class LayoutChangeListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReaderFragment fragment;

    public LayoutChangeListener2(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ReaderFragment fragment = this.fragment;
        // The binding is only read while the fragment is added, so the non-null check is not
        // reached after detach.
        if (fragment.isAdded()) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ConstraintLayout constraintLayout = ((NoteDetailBinding) binding).rootLayout;
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(constraintLayout);
            // getRootWindowInsets yields null while the view is not attached to a window, so
            // nothing is applied then.
            if (insets != null) {
                fragment.applyInsets(insets);
            }
        }
    }
}
