package reader;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import app.binding.NoteDetailBinding;
import app.view.walk.l1_2;

/**
 * Runs on every global layout pass. It does nothing while the fragment is detached, and it applies
 * the root layout's insets only when the lookup returns non-null.
 */
public final class LayoutChangeListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReaderFragment fragment;

    public LayoutChangeListener2(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ReaderFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            f5.a_2 binding = fragment.binding;
            eh.j.b(binding);
            ConstraintLayout constraintLayout = ((NoteDetailBinding) binding).rootLayout;
            WeakHashMap tags = r1.p0_2.a;
            l1_2 insets = r1.i0_2.a(constraintLayout);
            if (insets != null) {
                fragment.applyInsets(insets);
            }
        }
    }
}
