/*
 * Holds a ConstraintLayout root and two text views handed in by the constructor, with an int
 * variant recorded alongside; no lookup happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DescItemBinding implements ViewBinding {
  // Which layout this binding wraps.
  public final int variant;

  public final ConstraintLayout rootView;

  public final TextView countText;

  public final TextView titleText;

  public DescItemBinding(ConstraintLayout rootView, TextView countText,
      TextView titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so the variant never changes the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
