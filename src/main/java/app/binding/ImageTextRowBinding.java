/*
 * Holds a ConstraintLayout root with one ImageView and two TextViews; the constructor that builds
 * it records variant 1 or 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  // Which layout this binding wraps.
  public final int variant;

  public final ConstraintLayout rootView;

  public final ImageView countText;

  public final TextView pageImage;

  public final TextView titleImage;

  public ImageTextRowBinding(ConstraintLayout rootView, ImageView countText,
      TextView pageImage, TextView titleImage) {
    variant = 1;
    this.rootView = rootView;
    this.countText = countText;
    this.pageImage = pageImage;
    this.titleImage = titleImage;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so the variant does not change the root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Variant 0 fills the same fields as the variant 1 constructor and takes one extra layout
   * argument before the image.
   */
  public ImageTextRowBinding(ConstraintLayout rootView, ConstraintLayout innerLayout,
      ImageView countText, TextView pageImage, TextView titleImage) {
    variant = 0;
    this.rootView = rootView;
    this.countText = countText;
    this.pageImage = pageImage;
    this.titleImage = titleImage;
  }
}
