/*
 * Gathers the views of eight distinct layouts behind one set of generic fields, and each layout's
 * constructor records a variant from 0 to 7. getRoot reads that variant to decide whether
 * container or mainView is the root and casts it to that layout's root type. The final fields hold
 * different view types per variant, so a reader needs the variant to know what each one holds. The
 * four mutable alias fields are filled only by the variant 4 and 5 constructors and stay null for
 * every other variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ui.nl_font.FontDownloadProgressView;

import ui.binding.ImageViewBinding;

public final class FontDownloadBinding implements ViewBinding {
  // Which layout this binding wraps; decides the root view.
  public final int variant;

  public final ViewGroup container;

  /**
   * Typed Object because variant 1 stores a RecyclerRefreshBinding here, while the other variants
   * store an ImageView or a TextView.
   */
  public final Object secondItem;

  public final View thirdItem;

  public final TextView titleText;

  public final View mainView;

  /**
   * Object for the same reason: variant 1 puts an ImageViewBinding here, the others a layout, a
   * text view, a plain View or the download progress view.
   */
  public final Object firstItem;

  // Variant 5 (a list's bottom row) under the names that BottomViewHolder reads: the progress
  // bar, the failure text, the failure image and the end text; variant 4 (a font row) under those
  // that ItemViewHolder reads.
  public View contentView;

  public View progressState;

  public View firstState;

  public View secondState;

  /**
   * Variant 2: the root is the ConstraintLayout in container; the alias fields are not set and
   * remain null.
   */
  public FontDownloadBinding(ConstraintLayout container, ConstraintLayout firstItem,
      TextView titleText, TextView secondItem, TextView thirdItem, View mainView) {
    variant = 2;
    this.container = container;
    this.firstItem = firstItem;
    this.titleText = titleText;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.mainView = mainView;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the type the matching constructor accepted, so it cannot fail for objects
    // built here. Variants 4 and 7 return mainView rather than container: in variant 4 the
    // FrameLayout is the root and the CardView sits in container, and variant 7 reaches the
    // default branch.
    switch (variant) {
      case 0:
        return (CardView) container;
      case 1:
        return (LinearLayout) container;
      case 2:
        return (ConstraintLayout) container;
      case 3:
        return (FrameLayout) container;
      case 4:
        return (FrameLayout) mainView;
      case 5:
        return (ConstraintLayout) container;
      case 6:
        return (FrameLayout) container;
      default:
        return (ConstraintLayout) mainView;
    }
  }

  /**
   * Variant 5 is the only constructor that also sets contentView, to the ProgressBar passed as
   * mainView.
   */
  public FontDownloadBinding(ConstraintLayout container, TextView titleText,
      ImageView secondItem, ProgressBar mainView, TextView firstItem, TextView thirdItem) {
    variant = 5;
    this.container = container;
    this.titleText = titleText;
    this.secondItem = secondItem;
    this.mainView = mainView;
    this.firstItem = firstItem;
    this.thirdItem = thirdItem;
    this.contentView = mainView;
    this.progressState = titleText;
    this.firstState = secondItem;
    this.secondState = firstItem;
  }

  /**
   * Variant 7: the ConstraintLayout goes to mainView and becomes the root through getRoot's
   * default branch; the CardView goes to container.
   */
  public FontDownloadBinding(ConstraintLayout mainView, CardView container,
      ImageView secondItem, TextView titleText, TextView firstItem, TextView thirdItem) {
    variant = 7;
    this.mainView = mainView;
    this.container = container;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.firstItem = firstItem;
    this.thirdItem = thirdItem;
  }

  public FontDownloadBinding(LinearLayout container, MaterialCardView mainView,
      ImageViewBinding firstItem, RecyclerRefreshBinding secondItem, TextView titleText,
      TextView thirdItem) {
    variant = 1;
    this.container = container;
    this.mainView = mainView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.thirdItem = thirdItem;
  }

  public FontDownloadBinding(CardView container, View mainView, ImageView secondItem,
      ImageView thirdItem, TextView titleText, View firstItem) {
    variant = 0;
    this.container = container;
    this.mainView = mainView;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
    this.firstItem = firstItem;
  }

  /**
   * Variant 4: the FrameLayout in mainView is the root, and contentView is left null here, unlike
   * variant 5.
   */
  public FontDownloadBinding(FrameLayout mainView, ConstraintLayout innerLayout,
      CardView container, FontDownloadProgressView firstItem, ImageView secondItem,
      TextView titleText, TextView thirdItem) {
    variant = 4;
    this.mainView = mainView;
    this.container = container;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.thirdItem = thirdItem;
    // The font row's views under the names that ItemViewHolder reads: the download's progress,
    // the font's name image and the default font's name.
    this.progressState = firstItem;
    this.firstState = secondItem;
    this.secondState = thirdItem;
  }

  public FontDownloadBinding(FrameLayout container, ConstraintLayout firstItem,
      ImageView secondItem, TextView titleText, TextView thirdItem, View mainView) {
    variant = 6;
    this.container = container;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.thirdItem = thirdItem;
    this.mainView = mainView;
  }

  public FontDownloadBinding(FrameLayout container, ConstraintLayout innerLayout,
      ImageView secondItem, ImageView iconImage, ImageView thirdItem, TextView titleText,
      TextView mainView, TextView firstItem) {
    variant = 3;
    this.container = container;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
    this.mainView = mainView;
    this.firstItem = firstItem;
  }
}
