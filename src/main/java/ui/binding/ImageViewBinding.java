/*
 * View binding for several list-item and screen layouts, where kind records which layout was
 * wrapped and so which field getRoot returns and how it is cast. The static factories inflate a
 * layout or search an existing one for required children by id, and throw NullPointerException
 * naming the first one missing. Only the five-argument constructor fills icon, label and
 * container, choosing them by the runtime type of the views it gets.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;
import com.google.android.material.card.MaterialCardView;

import app.ui.util.UiHelpers;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.R;

public final class ImageViewBinding implements ViewBinding {
    public final int kind;
    /**
     * Holds the layout root for every kind except 7, whose returned root sits in first while this
     * field holds an inner FrameLayout.
     */
    public final ViewGroup root;
    public final Object first;
    public final Object second;
    public final View third;
    // A panel of the bottom selection bar (kind 2, from bind) under the names that the lists read:
    // its icon, its label and the whole panel; null where the layout has no such view.
    public ImageView icon;
    public TextView label;
    public ViewGroup container;

    public ImageViewBinding( ViewGroup root,  Object first,  Object second,
                             View third, int kind) {
        this.kind = kind;
      this.root = root;
      this.first =  first;
        this.second = second;
        this.third = third;
        // Chosen by type rather than by kind: kind 2 gets its history image as icon, kinds 8 and
        // 11 pass a layout as first and so get no icon, and all three get the TextView in third as
        // label.
        this.icon = first instanceof ImageView ? (ImageView) first : null;
        this.label = third instanceof TextView ? (TextView) third : null;
        this.container = root;
    }

    @Override
    public @NonNull View getRoot() {
        switch(kind){
            case 0: return (FrameLayout) root;
            case 1: return (ConstraintLayout) root;
            case 2: return root; // a LinearLayout row or a ConstraintLayout selection-bar panel
            case 3: return (CoordinatorLayout) root;
            case 4: return (LinearLayout) root;
            case 5: return (LinearLayout) root;
            case 6: return (CoordinatorLayout) root;
            case 7: return (CoordinatorLayout) first;
            case 8: return (ConstraintLayout) root;
            case 9: return (FrameLayout) root;
            case 10: return (ConstraintLayout) root;
            case 11: return (MaterialCardView) root;
            default: return (MaterialCardView) root;
        }
    }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so no parent layout params are applied and the view is not
    // attached.
    View rootView = inflater.inflate(R.layout.item_history, null, false);

      int id;
    // Required children are checked in turn and the first missing one stops the method through
    // returnValue; when all are found, fileBox, history and orizinalname go into first, second and
    // third of kind 11.
    LinearLayout fileBox = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, R.id.fileBox);
    if (fileBox == null) {
      id = R.id.fileBox;
        return returnValue(rootView, id);
    }

    ImageView history = (ImageView) UiHelpers.findViewByIdRecursive(rootView, R.id.history);
    if (history == null) {
      id = R.id.history;
        return returnValue(rootView, id);
    }

    TextView orizinalname = (TextView) UiHelpers.findViewByIdRecursive(rootView, R.id.orizinalname);
    if (orizinalname == null) {
      id = R.id.orizinalname;
        return returnValue(rootView, id);
    }

    return new ImageViewBinding((MaterialCardView) rootView, fileBox, history, orizinalname, 11);
  }

    @NonNull
    private static ImageViewBinding returnValue(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws; the declared return type lets the factories write return returnValue(...)
        // to stop.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  public static ImageViewBinding bindConstraint(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;

    ImageView img = (ImageView) UiHelpers.findViewByIdRecursive(rootView, R.id.history);
    if (img == null) {
      return returnValue(rootView, R.id.history);
    }

    TextView originalSrc = (TextView) UiHelpers.findViewByIdRecursive(rootView, R.id.originalSrc);
    if (originalSrc == null) {
      return returnValue(rootView, R.id.originalSrc);
    }

      // Root is passed both as root and as first, so kind 8 has no icon, and its label is
      // originalSrc.
      return new ImageViewBinding(root, root, img, originalSrc, 8);
  }

  public static ImageViewBinding bind(@NonNull View rootView
      ) {
    ImageView history = (ImageView) UiHelpers.findViewByIdRecursive(rootView, R.id.history);
    if (history == null) {
      return returnValue(rootView, R.id.history);
    }

    // This second image is looked up by a literal id, and a missing one is reported by name like
    // the others.
    ImageView secondImage = (ImageView) UiHelpers.findViewByIdRecursive(rootView, 2131362555);
    if (secondImage == null) {
      return returnValue(rootView, 2131362555);
    }

      ViewGroup rootLayout = (ViewGroup) rootView;
      TextView originalSrc = (TextView) UiHelpers.findViewByIdRecursive(rootView, R.id.originalSrc);
    if (originalSrc == null) {
      return returnValue(rootView, R.id.originalSrc);
    }

      return new ImageViewBinding(rootLayout, history, secondImage, originalSrc, 2);
  }

  public ImageViewBinding(
      CoordinatorLayout first, FrameLayout rootView,
        LinearLayout main2, RecyclerView anotherView
       ) {
        // Kind 7 keeps the CoordinatorLayout in first, which getRoot returns, and icon, label and
        // container stay null.
        kind = 7;
      this.first = first;
      this.root = rootView;
        this.second = main2;
        this.third = anotherView;
    }

    public ImageViewBinding(
     FrameLayout rootView, ConstraintLayout crop,
       ConstraintLayout view, ConstraintLayout progress_bar,
       TextView total_info, TextView progress, TextView textView4, TextView textView6
       ) {
        // Stores rootView and three of the TextViews: progress in first, textView4 in second and
        // textView6 in third.
        kind = 9;
      this.root = rootView;
      this.first = progress;
      this.second = textView4;
        this.third = textView6;
    }

    public ImageViewBinding(
             FrameLayout rootView, PhotoView crop,
             LoadingView progress_bar, PhotoView view
       ) {
        // Kind 0 stores the two PhotoViews in first and second and the loading view in third, and
        // getRoot returns the FrameLayout.
        kind = 0;
      this.root = rootView;
      this.first = crop;
        this.third = progress_bar;
      this.second = view;
    }
}
