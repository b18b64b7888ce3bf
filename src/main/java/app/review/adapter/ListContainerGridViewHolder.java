/*
 * Holds the views of one grid cell for a list container. The constructor looks up five required
 * child views by id, wraps four of them with the root in a ShelfNoteBinding and attaches a
 * throttled click listener to the first image. The adapter later sets item and fills the binding
 * on each bind. If any required view is absent, construction stops with a NullPointerException.
 */
package app.review.adapter;

import app.dispatch.ClickHandler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenex.app.R;
import com.norrenex.app.model.container.list.ListContainerVOV2;

import app.binding.ShelfNoteBinding;
import app.ui.util.UiHelpers;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerGridViewHolder extends RecyclerView.ViewHolder {

  public final ShelfNoteBinding binding;

  public ListContainerVOV2 item;

  public ListContainerGridViewHolder(View itemView) {
    super(itemView);
    View root = itemView;
    int viewId = R.id.cover_card;
    // viewId is updated before each lookup, so when the chain breaks it still holds the id that
    // failed; if text_view is absent, for example, the message names text_view. cover_card is only
    // checked for presence and is not kept.
    View h = UiHelpers.findViewByIdRecursive(root, R.id.cover_card);
    if (h != null) {
      viewId = R.id.image_view_1;
      h = UiHelpers.findViewByIdRecursive(root, R.id.image_view_1);
      if (h != null) {
        View aImageView1 = h;
        viewId = R.id.image_view_2;
        h = UiHelpers.findViewByIdRecursive(root, R.id.image_view_2);
        if (h != null) {
          View aImageView2 = h;
          viewId = R.id.text_view;
          h = UiHelpers.findViewByIdRecursive(root, R.id.text_view);
          if (h != null) {
            View aTextView = h;
            viewId = R.id.text_1;
            h = UiHelpers.findViewByIdRecursive(root, R.id.text_1);
            if (h != null) {
              View aText1 = h;
              // The root itself must be a ConstraintLayout, or this cast throws
              // ClassCastException.
              ShelfNoteBinding binding = new ShelfNoteBinding((ConstraintLayout) root, (ImageView) aImageView1, (ImageView) aImageView2, (TextView) aTextView, (TextView) aText1);
              this.binding = binding;

              UiHelpers.setThrottledClickListener((ImageView) aImageView1, new ClickHandler(9, this));
              return;
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }
}
