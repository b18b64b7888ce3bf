/*
 * Wraps the views of one item layout as typed fields. The static bind method looks up each
 * required view by ID under a given root. At the first lookup that returns null it throws a
 * NullPointerException naming that ID's resource. When every lookup succeeds it casts the root to
 * ConstraintLayout and passes the views to the constructor, and getRoot hands that same root back.
 * Nothing is looked up again after bind, so the fields keep the views found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.util.UiHelpers;

public final class BarrierItemBinding implements ViewBinding {

  public final ImageView actionImage;

  public final TextView authorText;

  public final ImageView badgeImage;

  /**
   * Found under ID 2131362008, the same ID that HomeBookCardBinding binds to its own
   * contentLayout.
   */
  public final ConstraintLayout contentLayout;

  public final CardView coverCard;

  public final ImageView coverImage;

  public final TextView countText;

  /**
   * Typed as a plain View because bind stores the ID 2131363282 result without a narrower type;
   * HomeBookCardBinding binds that same ID as spacerView.
   */
  public final View footerView;

  public final ImageView iconImage;

  public final LinearLayout leftLayout;

  public final TextView ratingText;

  public final LinearLayout rightLayout;

  /**
   * The same object as the root passed to bind, not a lookup result; getRoot returns it.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Found under ID 2131363092, which HomeBookCardBinding stores as titleText instead.
   */
  public final TextView summaryText;

  public final TextView tagText;

  public final TextView titleText;

  /**
   * Stores each argument as given, with no null checks; the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public BarrierItemBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, CardView coverCard,
      ImageView coverImage, ImageView badgeImage, ImageView iconImage,
      ImageView actionImage, TextView titleText,
      LinearLayout leftLayout, LinearLayout rightLayout,
      TextView authorText, TextView summaryText, TextView countText,
      TextView ratingText, TextView tagText, View footerView) {
    this.rootLayout = rootView;
    this.actionImage = actionImage;
    this.authorText = authorText;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.coverCard = coverCard;
    this.coverImage = coverImage;
    this.countText = countText;
    this.footerView = footerView;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.ratingText = ratingText;
    this.rightLayout = rightLayout;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The labeled block missingId lets any failed lookup break out to the shared error path below.
   * id is set before each lookup, so at the break it still holds the ID that came back null.
   */
  public static BarrierItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361926;
      // Lookups run in ascending ID order and stop at the first null. Example: with both
      // 2131362422 and 2131363238 absent, the method breaks at 2131362422, never checks
      // 2131363238, and the message names only the first.
      Barrier barrier = UiHelpers.findViewByIdRecursive(rootView, 2131361926);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362008;
      ConstraintLayout contentLayout = UiHelpers.findViewByIdRecursive(rootView, 2131362008);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362123;
      CardView coverCard = UiHelpers.findViewByIdRecursive(rootView, 2131362123);
      if (coverCard == null) {
        break missingId;
      }

      id = 2131362422;
      ImageView coverImage = UiHelpers.findViewByIdRecursive(rootView, 2131362422);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362423;
      ImageView badgeImage = UiHelpers.findViewByIdRecursive(rootView, 2131362423);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362424;
      ImageView iconImage = UiHelpers.findViewByIdRecursive(rootView, 2131362424);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362425;
      ImageView actionImage = UiHelpers.findViewByIdRecursive(rootView, 2131362425);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131362432;
      ImageView countImage = UiHelpers.findViewByIdRecursive(rootView, 2131362432);
      if (countImage == null) {
        break missingId;
      }

      id = 2131362491;
      ImageView ratingImage = UiHelpers.findViewByIdRecursive(rootView, 2131362491);
      if (ratingImage == null) {
        break missingId;
      }

      id = 2131362493;
      TextView titleText = UiHelpers.findViewByIdRecursive(rootView, 2131362493);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362610;
      LinearLayout leftLayout = UiHelpers.findViewByIdRecursive(rootView, 2131362610);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362634;
      LinearLayout rightLayout = UiHelpers.findViewByIdRecursive(rootView, 2131362634);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363063;
      TextView authorText = UiHelpers.findViewByIdRecursive(rootView, 2131363063);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363092;
      TextView summaryText = UiHelpers.findViewByIdRecursive(rootView, 2131363092);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363166;
      TextView countText = UiHelpers.findViewByIdRecursive(rootView, 2131363166);
      if (countText == null) {
        break missingId;
      }

      id = 2131363226;
      TextView ratingText = UiHelpers.findViewByIdRecursive(rootView, 2131363226);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363238;
      TextView tagText = UiHelpers.findViewByIdRecursive(rootView, 2131363238);
      if (tagText == null) {
        break missingId;
      }

      id = 2131363282;
      View footerView = UiHelpers.findViewByIdRecursive(rootView, 2131363282);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new BarrierItemBinding((ConstraintLayout) rootView, contentLayout, coverCard,
          coverImage, badgeImage, iconImage, actionImage, titleText, leftLayout, rightLayout,
          authorText, summaryText, countText, ratingText, tagText, footerView);
    }
    // getResourceName turns the ID into its full package:type/entry name for the message; an ID
    // with no resource would make it throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
