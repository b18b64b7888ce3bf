/*
 * Bundles a LinearLayout root with a nested ImageViewBinding, an over-scroll indicator view and a
 * horizontal over-scroll recycler, all supplied by the constructor without lookups or null checks.
 * getRoot returns the LinearLayout. Fields and constructor have the same shape as
 * OverScrollRecyclerPanelBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

public final class OverScrollRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageViewBinding stateView;

  public final OverScrollIndicatorView indicatorView;

  public final OverScrollHorizontalRecyclerView recyclerView;

  public OverScrollRecyclerBinding(LinearLayout rootView,
      ImageViewBinding stateView, OverScrollIndicatorView indicatorView,
      OverScrollHorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.indicatorView = indicatorView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
