/*
 * Holds a host container whose concrete type is recorded as an integer mode. getRoot casts
 * container to FragmentContainerView for mode 0, to FrameLayout for mode 1 and to ConstraintLayout
 * for any other mode. inflate creates the host layout, adds it to the given parent if asked, and
 * always builds mode 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

public final class FragmentHostBinding implements ViewBinding {
    public final int mode;
    public final ViewGroup container;

    public FragmentHostBinding(ViewGroup container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    // The mode tells which root view type the container holds.
    @Override
    public final View getRoot() {
        // A mode that doesn't match the container's real class throws a ClassCastException here;
        // for example, mode 1 over a ConstraintLayout fails.
        switch (mode) {
            case 0:
                return (FragmentContainerView) container;
            case 1:
                return (FrameLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    public static FragmentHostBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attach) {
        // Inflated with attachToRoot false, so that attaching is left to the explicit addView
        // below.
        View rootView = layoutInflater.inflate(R.layout.fragment_host, container, false);
        if (attach) {
            container.addView(rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // inflate always uses mode 0, so the inflated root must be a FragmentContainerView.
        return new FragmentHostBinding((FragmentContainerView) rootView, 0);
    }
}
