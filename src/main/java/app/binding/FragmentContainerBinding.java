/*
 * Wraps a single FragmentContainerView, which is both the only view held and the root that getRoot
 * returns; the caller supplies it through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final View getRoot() {
        return fragmentContainer;
    }

}
