/*
 * Pairs a fragment container view with the back-stack host fragment shown in it, so navigation
 * code can reach both through one object. The container is fixed at construction, while the host
 * fragment can be swapped with setNavFragment; the view id and tag are read from the container on
 * each call.
 */
package com.norrenex.app.base.ui.navigation;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;

import app.nav.BackStackHostFragment;

@Keep
public final class NavInfo {
    private final FragmentContainerView fragmentContainerView;
    private BackStackHostFragment navFragment;

    public NavInfo(FragmentContainerView fragmentContainerView, BackStackHostFragment navFragment) {
        Intrinsics.checkNotNullParameter(fragmentContainerView, "fragmentContainerView");
        Intrinsics.checkNotNullParameter(navFragment, "navFragment");
        this.fragmentContainerView = fragmentContainerView;
        this.navFragment = navFragment;
    }

    public final FragmentContainerView getFragmentContainerView() {
        return fragmentContainerView;
    }

    public final BackStackHostFragment getNavFragment() {
        return navFragment;
    }

    /**
     * The tag is the container's view id in decimal, e.g. id 42 gives "42", so two NavInfo objects
     * on the same container share a tag.
     */
    public final String getTag() {
        return String.valueOf(getViewId());
    }

    public final int getViewId() {
        return fragmentContainerView.getId();
    }

    public final void setNavFragment(BackStackHostFragment backStackHostFragment) {
        Intrinsics.checkNotNullParameter(backStackHostFragment, "<set-?>");
        this.navFragment = backStackHostFragment;
    }
}
