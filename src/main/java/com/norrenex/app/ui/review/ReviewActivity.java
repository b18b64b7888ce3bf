/*
 * Supplies the hooks of WindowBackgroundActivity for a screen whose only content is one fragment
 * container: a fixed background drawable and colour resource, the cache prefix "review", and that
 * container as the background view. The layout is inflated detached and wrapped in
 * FragmentContainerBinding, and getBackgroundView reads that same binding back.
 */
package com.norrenex.app.ui.review;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.base.WindowBackgroundActivity;

import app.binding.FragmentContainerBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ReviewActivity extends WindowBackgroundActivity {

    public final String pageName;
    public final int iconResId;
    public final int colorResId;

    public ReviewActivity() {
        super();
        pageName = "review";
        iconResId = 2131230868;
        colorResId = 2131099723;
    }
    @Override
    public final int getBackgroundResId() {
        return this.iconResId;
    }
    @Override
    public final int getBackgroundColorId() {
        return this.colorResId;
    }
    @Override
    public final ViewBinding inflateBinding(final LayoutInflater inflater) {
        // Passing null as parent skips attaching; the root is then cast to FragmentContainerView,
        // so a layout with any other root fails with ClassCastException.
        final View inflate = inflater.inflate(2131558447, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentContainerBinding((FragmentContainerView) inflate);
    }
    @Override
    public final String getCachePrefix() {
        return this.pageName;
    }
    @Override
    public final View getBackgroundView() {
        // checkNotNull throws while the binding is still null, so this only works after inflation.
        final FragmentContainerBinding containerBinding = (FragmentContainerBinding)this.binding;
        Intrinsics.checkNotNull((Object)containerBinding);
        final FragmentContainerView root = containerBinding.fragmentContainer;
        Intrinsics.checkNotNullExpressionValue((Object)root, "getRoot(...)");
        return (View)root;
    }
}
