/*
 * Inflates the root fragment layout with no parent and checks that it contains the
 * content_container view, throwing a NullPointerException with that ID's resource name if it
 * doesn't. Only the ConstraintLayout root is kept; the container view is checked but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class FragmentRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentRootBinding inflate(LayoutInflater inflater) {
        // With a null parent, no parent's layout params are applied to the inflated root.
        View rootView = inflater.inflate(R.layout.fragment_root, null, false);

        FragmentContainerView content = (FragmentContainerView) UiHelpers.findViewByIdRecursive(rootView, R.id.content_container);

        if (content == null) {
            String missingId = rootView.getResources().getResourceName(R.id.content_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentRootBinding((ConstraintLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
