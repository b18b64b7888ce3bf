/*
 * Pairs a CoordinatorLayout root with the horizontal over-scroll recycler view it was constructed
 * with; getRoot returns that root, and no lookup or variant is involved.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;

public final class OverScrollCoordinatorBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final OverScrollHorizontalRecyclerView recyclerView;

  public OverScrollCoordinatorBinding(CoordinatorLayout rootView,
      OverScrollHorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
