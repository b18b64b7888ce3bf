/*
 * Wraps the views of one card layout as typed fields. The static bind method looks up each
 * required view by ID under the given root. It breaks out at the first null, still holding that
 * lookup's ID, and throws a NullPointerException naming its resource. Otherwise it casts the root
 * to ConstraintLayout and hands all views to the constructor. The steps match
 * BarrierItemBinding.bind, but several shared IDs land in different fields here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.util.UiHelpers;

public final class HomeBookCardBinding implements ViewBinding {

  public final ImageView actionImage;

  public final TextView authorText;

  public final ImageView badgeImage;

  public final ConstraintLayout contentLayout;

  public final CardView coverCard;

  public final ImageView coverImage;

  public final TextView countText;

  public final View dividerView;

  public final View footerView;

  public final ImageView iconImage;

  public final TextView ratingText;

  /**
   * The same object as the root passed to bind; getRoot returns it.
   */
  public final ConstraintLayout rootLayout;

  public final TextView summaryText;

  public final TextView tagText;

  /**
   * Found under ID 2131363282, which BarrierItemBinding stores as footerView; footerView here
   * comes from the next ID, 2131363283.
   */
  public final View spacerView;

  public final MaterialCardView bottomCard;

  /**
   * topCard and bottomCard come from IDs 2131362704 and 2131362707. Both are MaterialCardViews,
   * kept apart from the plain CardView in coverCard.
   */
  public final MaterialCardView topCard;

  /**
   * Found under ID 2131363092, which BarrierItemBinding stores as summaryText.
   */
  public final TextView titleText;

  /**
   * Stores each argument as given with no null checks; only bind's success path guarantees
   * non-null views. The parameters list topCard before bottomCard, so positional callers follow
   * that order.
   */
  public HomeBookCardBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, CardView coverCard,
      ImageView coverImage, ImageView badgeImage, ImageView iconImage,
      ImageView actionImage, MaterialCardView topCard,
      MaterialCardView bottomCard, TextView titleText,
      TextView authorText, TextView summaryText, TextView countText,
      TextView ratingText, TextView tagText, View dividerView,
      View spacerView, View footerView) {
    this.rootLayout = rootView;
    this.actionImage = actionImage;
    this.authorText = authorText;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.coverCard = coverCard;
    this.coverImage = coverImage;
    this.countText = countText;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.iconImage = iconImage;
    this.ratingText = ratingText;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.spacerView = spacerView;
    this.bottomCard = bottomCard;
    this.topCard = topCard;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * id is reassigned before each lookup, so when a null result breaks out of missingId, id still
   * holds the failed ID and later views are never checked.
   */
  public static HomeBookCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362008;
      // The lookups run in ascending ID order. Example: if only 2131362116 and 2131363273 are
      // absent, the method stops at 2131362116 and the message names that one.
      ConstraintLayout contentLayout = UiHelpers.findViewByIdRecursive(rootView, 2131362008);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362116;
      CardView coverCard = UiHelpers.findViewByIdRecursive(rootView, 2131362116);
      if (coverCard == null) {
        break missingId;
      }

      id = 2131362421;
      ImageView coverImage = UiHelpers.findViewByIdRecursive(rootView, 2131362421);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362513;
      ImageView badgeImage = UiHelpers.findViewByIdRecursive(rootView, 2131362513);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362514;
      ImageView iconImage = UiHelpers.findViewByIdRecursive(rootView, 2131362514);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362515;
      ImageView actionImage = UiHelpers.findViewByIdRecursive(rootView, 2131362515);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131362617;
      LinearLayout infoLayout = UiHelpers.findViewByIdRecursive(rootView, 2131362617);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362704;
      MaterialCardView topCard = UiHelpers.findViewByIdRecursive(rootView, 2131362704);
      if (topCard == null) {
        break missingId;
      }

      id = 2131362707;
      MaterialCardView bottomCard = UiHelpers.findViewByIdRecursive(rootView, 2131362707);
      if (bottomCard == null) {
        break missingId;
      }

      id = 2131363092;
      TextView titleText = UiHelpers.findViewByIdRecursive(rootView, 2131363092);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363096;
      TextView authorText = UiHelpers.findViewByIdRecursive(rootView, 2131363096);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363155;
      TextView summaryText = UiHelpers.findViewByIdRecursive(rootView, 2131363155);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363160;
      TextView countText = UiHelpers.findViewByIdRecursive(rootView, 2131363160);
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

      id = 2131363273;
      View dividerView = UiHelpers.findViewByIdRecursive(rootView, 2131363273);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363282;
      View spacerView = UiHelpers.findViewByIdRecursive(rootView, 2131363282);
      if (spacerView == null) {
        break missingId;
      }

      id = 2131363283;
      View footerView = UiHelpers.findViewByIdRecursive(rootView, 2131363283);
      if (footerView == null) {
        break missingId;
      }

      // Runs only after all lookups returned a view; the ConstraintLayout cast throws
      // ClassCastException when the root has any other type.
      return new HomeBookCardBinding((ConstraintLayout) rootView, contentLayout, coverCard,
          coverImage, badgeImage, iconImage, actionImage, topCard, bottomCard, titleText,
          authorText, summaryText, countText, ratingText, tagText, dividerView, spacerView,
          footerView);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource, and that
    // exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
