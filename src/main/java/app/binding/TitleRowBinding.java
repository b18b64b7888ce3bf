/*
 * Wraps a ConstraintLayout root and its one title text view. bind builds variant 0 from an
 * existing root, while the constructor accepts any variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
  // Which layout this binding wraps.
  public final int variant;

  public final ConstraintLayout rootView;

  public final TextView countImage;

  public TitleRowBinding(ConstraintLayout rootView, TextView countImage, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.countImage = countImage;
  }

  /** Binds a one-line title row: a ConstraintLayout root holding the title text (2131363238). */
  public static TitleRowBinding bind(View view) {
    // ViewBindings.findChildViewById searches the root's children and their descendants, not the
    // root itself, and returns null when nothing matches.
    TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363238);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363238));
    }
    // The cast comes after the lookup, so a root that is not a ConstraintLayout but holds the
    // title throws ClassCastException.
    return new TitleRowBinding((ConstraintLayout) view, title, 0);
  }

  @Override
  public final View getRoot() {
    // All three branches return rootView, so no variant changes the result.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
