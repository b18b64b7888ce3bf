/*
 * Wraps a root and two views for several unrelated layouts and tags each with a variant, which
 * getRoot uses to cast the root back to that layout's type. Each static factory looks up the two
 * child views by ID and throws a NullPointerException naming the first missing ID. It then calls
 * the general constructor with a fixed variant of 2, 4, 5, 6 or 7. The four-argument constructor
 * builds variant 8. Every constructor copies primaryView and secondaryView into the same final
 * alias fields, so all names for one slot refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.util.UiHelpers;

public final class RecyclerRefreshBinding implements ViewBinding {
  // Which layout this binding wraps; decides the root view's type.
  public final int variant;

  /**
   * Typed ViewGroup because the root is a FrameLayout, CardView, MaterialCardView or
   * ConstraintLayout depending on the variant; getRoot restores the specific type by cast.
   */
  public final ViewGroup rootView;

  public final View primaryView;

  public final View secondaryView;

  // The same views under the names that the screens read: first, firstView and cardView are
  // primaryView; second, secondView and textView are secondaryView; root is rootView.
  public final ViewGroup root;
  public final View first;
  public final View firstView;
  public final View cardView;
  public final View second;
  public final View secondView;
  public final View textView;
  // The list and its swipe-refresh layout (variant 5) under the names that the content lists read.
  public final View rv;
  public final View srl;
  public final View recyclerView;
  public final View swipeRefresh;

  /**
   * The caller picks the variant, and getRoot later casts rootView to that variant's type. A
   * mismatched pair, such as variant 1 with a root that is not a CoordinatorLayout, makes getRoot
   * throw ClassCastException.
   */
  public RecyclerRefreshBinding(ViewGroup rootView, View primaryView, View secondaryView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.root = rootView;
    this.first = this.firstView = this.cardView = primaryView;
    this.second = this.secondView = this.textView = secondaryView;
    this.rv = primaryView;
    this.srl = secondaryView;
    this.recyclerView = primaryView;
    this.swipeRefresh = secondaryView;
  }

  /**
   * The list included in a screen (variant 5): the recycler and its swipe-refresh layout.
   */
  public static RecyclerRefreshBinding bindRecyclerRow(View rootView) {
    // Delegates unchanged, so the result is the same variant 5 binding with a FrameLayout root.
    return bindDownloadRow(rootView);
  }

  /**
   * A row or a card bound by its root: a MaterialCardView root is the text card (variant 6), any
   * other root the icon and label row (variant 2).
   */
  public static RecyclerRefreshBinding bind(View rootView) {
    // Checked first because bindTextRow casts its root to MaterialCardView; any other root goes to
    // bindCoverRow, which needs the two cover-row IDs and a ConstraintLayout root, or throws.
    if (rootView instanceof MaterialCardView) {
      return bindTextRow(rootView);
    }
    return bindCoverRow(rootView);
  }

  public static RecyclerRefreshBinding bindDownloadRow(View rootView) {
    int id;
    missingId: {
      id = 2131362872;
      RecyclerView recyclerView = UiHelpers.findViewByIdRecursive(rootView, 2131362872);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362956;
      SwipeRefreshLayout addButton = UiHelpers.findViewByIdRecursive(rootView, 2131362956);
      if (addButton == null) {
        break missingId;
      }

      // The RecyclerView becomes primaryView (so rv and recyclerView), and the SwipeRefreshLayout
      // becomes secondaryView (so srl and swipeRefresh). A root that is not a FrameLayout fails
      // the cast.
      return new RecyclerRefreshBinding((FrameLayout) rootView, recyclerView, addButton,
          5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, inflate returns the new layout's own root rather than parent, which
    // the CardView cast below relies on. parent is still passed so the layout gets parent-specific
    // layout params.
    View root = inflater.inflate(2131558746, parent, false);
    // The view joins parent before any lookup, so it stays attached even when a missing ID makes
    // this method throw; parent must not be null.
    parent.addView(root);
    int id;
    missingId: {
      id = 2131362051;
      LinearLayout bookCard = UiHelpers.findViewByIdRecursive(root, 2131362051);
      if (bookCard == null) {
        break missingId;
      }

      id = 2131362445;
      ImageView coverImage = UiHelpers.findViewByIdRecursive(root, 2131362445);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363226;
      TextView textView12 = UiHelpers.findViewByIdRecursive(root, 2131363226);
      if (textView12 == null) {
        break missingId;
      }

      // Variant 7: the image becomes primaryView and the text view with ID 2131363226
      // secondaryView; BarrierItemBinding and HomeBookCardBinding store that same ID as
      // ratingText.
      return new RecyclerRefreshBinding((CardView) root, coverImage, textView12, 7);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerRefreshBinding bindCardRow(View rootView) {
    int id;
    missingId: {
      id = 2131362421;
      ImageView logoControl = UiHelpers.findViewByIdRecursive(rootView, 2131362421);
      if (logoControl == null) {
        break missingId;
      }

      id = 2131362703;
      MaterialCardView resourceControl = UiHelpers.findViewByIdRecursive(rootView, 2131362703);
      if (resourceControl == null) {
        break missingId;
      }

      return new RecyclerRefreshBinding((FrameLayout) rootView, logoControl, resourceControl,
          4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerRefreshBinding bindTextRow(View rootView) {
    // The cast comes before the lookup, so a root of any other type throws ClassCastException
    // before the ID is searched.
    MaterialCardView materialCardView = (MaterialCardView) rootView;

    TextView textFilterImage = UiHelpers.findViewByIdRecursive(rootView, 2131363107);
    if (textFilterImage == null) {
      String missingId =
          rootView.getResources().getResourceName(2131363107);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The card is both root and primaryView, so first, firstView and cardView are the root itself;
    // the text view fills the secondary slot.
    return new RecyclerRefreshBinding(materialCardView, materialCardView, textFilterImage,
        6);
  }

  public static RecyclerRefreshBinding bindCoverRow(View rootView) {
    int id;
    missingId: {
      id = 2131362477;
      ImageView downloadImage = UiHelpers.findViewByIdRecursive(rootView, 2131362477);
      if (downloadImage == null) {
        break missingId;
      }

      id = 2131363238;
      TextView imageView8 = UiHelpers.findViewByIdRecursive(rootView, 2131363238);
      if (imageView8 == null) {
        break missingId;
      }

      // Variant 2 with a ConstraintLayout root; 2131363238 is also the ID that
      // TitleRowBinding.bind requires for its title.
      return new RecyclerRefreshBinding((ConstraintLayout) rootView, downloadImage, imageView8,
          2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variants 0, 1 and 3 come only from callers of the general constructor; variant 8 falls to
    // the default branch, matching the ConstraintLayout its constructor requires.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return (MaterialCardView) rootView;
      case 7:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public RecyclerRefreshBinding(ConstraintLayout rootView, LinearLayout primaryView,
      LinearLayout innerLayout, TextView secondaryView) {
    variant = 8;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.root = rootView;
    this.first = this.firstView = this.cardView = primaryView;
    this.second = this.secondView = this.textView = secondaryView;
    this.rv = primaryView;
    this.srl = secondaryView;
    this.recyclerView = primaryView;
    this.swipeRefresh = secondaryView;
  }
}
