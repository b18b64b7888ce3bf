/*
 * Holds the views of three different layouts in one type, and each layout's constructor records a
 * variant of 0, 1 or 2. getRoot uses that variant to pick and cast the root: the container for 0
 * and 1, the content view for 2. Every constructor copies the item, title and content fields into
 * the four mutable alias fields, so both names start at the same objects. Reassigning an alias
 * later leaves the final field unchanged.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.home.view.FlowLayout;

import ui.binding.ImageViewBinding;

public final class FlowLayoutBinding implements ViewBinding {
  // Which layout this binding wraps; decides the root view.
  public final int variant;

  public final View contentView;

  public final ViewGroup container;

  public final TextView titleText;

  /**
   * Typed Object because variant 1 stores a nested RecyclerRefreshBinding here while variants 0
   * and 2 store a TextView; a reader needs the variant to cast it.
   */
  public final Object secondItem;

  /**
   * Object for the same reason: an ImageViewBinding in variant 1, an ImageView in variant 0, a
   * TextView in variant 2.
   */
  public final Object firstItem;

  // The same views under the names that the screens read: firstState is firstItem, secondState
  // is secondItem, titleView is titleText and frameView is contentView.
  public Object firstState;

  public Object secondState;

  public View titleView;

  public View frameView;

  public FlowLayoutBinding(LinearLayout container, FlowLayout contentView,
      ImageViewBinding firstItem, RecyclerRefreshBinding secondItem, TextView titleText) {
    variant = 1;
    this.container = container;
    this.contentView = contentView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.firstState = this.firstItem;
    this.secondState = this.secondItem;
    this.titleView = this.titleText;
    this.frameView = this.contentView;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the parameter type the matching constructor accepted, so it cannot fail
    // for objects built here; in variant 2 the root is the FrameLayout content view, not the
    // ConstraintLayout in container.
    switch (variant) {
      case 0:
        return (ConstraintLayout) container;
      case 1:
        return (LinearLayout) container;
      default:
        return (FrameLayout) contentView;
    }
  }

  public FlowLayoutBinding(ConstraintLayout container, ImageView contentView,
      ImageView firstItem, TextView titleText, TextView secondItem) {
    variant = 0;
    this.container = container;
    this.contentView = contentView;
    this.firstItem = firstItem;
    this.titleText = titleText;
    this.secondItem = secondItem;
    this.firstState = this.firstItem;
    this.secondState = this.secondItem;
    this.titleView = this.titleText;
    this.frameView = this.contentView;
  }

  public FlowLayoutBinding(FrameLayout contentView, ConstraintLayout container,
      FragmentHostBinding firstRow, FragmentHostBinding secondRow, FragmentHostBinding thirdRow,
      TextView titleText, TextView secondItem, TextView firstItem) {
    variant = 2;
    this.contentView = contentView;
    this.container = container;
    this.titleText = titleText;
    this.secondItem = secondItem;
    this.firstItem = firstItem;
    this.firstState = this.firstItem;
    this.secondState = this.secondItem;
    this.titleView = this.titleText;
    this.frameView = this.contentView;
  }
}
