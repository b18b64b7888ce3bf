/*
 * Holds the views of one list-container row. The constructor finds six required child views by id,
 * builds a BaseCardBinding from five of them and the root, and puts a throttled click listener on
 * the first image. The adapter stores the bound item and fills the binding on each bind. The first
 * missing view ends construction with a NullPointerException that names it.
 */
package app.review.adapter;

import app.dispatch.ClickHandler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norrenex.app.R;
import com.norrenex.app.model.container.list.ListContainerVOV2;

import app.binding.BaseCardBinding;
import app.ui.util.UiHelpers;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerViewHolder extends RecyclerView.ViewHolder {

  public final BaseCardBinding binding;

  public ListContainerVOV2 item;

  public ListContainerViewHolder(View itemView) {
    super(itemView);
    View root = itemView;
    int viewId = R.id.card;
    // viewId always holds the id being searched, so the exception at the end reports the exact
    // view that was not found. The card view is only checked for presence and is not passed to the
    // binding.
    View h = UiHelpers.findViewByIdRecursive(root, R.id.card);
    if (h != null) {
      viewId = R.id.progress_bar;
      h = UiHelpers.findViewByIdRecursive(root, R.id.progress_bar);
      if (h != null) {
        View aProgressBar = h;
        viewId = R.id.image_view_1;
        h = UiHelpers.findViewByIdRecursive(root, R.id.image_view_1);
        if (h != null) {
          View aImageView1 = h;
          viewId = R.id.image_view_2;
          h = UiHelpers.findViewByIdRecursive(root, R.id.image_view_2);
          if (h != null) {
            View aImageView2 = h;
            viewId = R.id.text_1;
            h = UiHelpers.findViewByIdRecursive(root, R.id.text_1);
            if (h != null) {
              View aText1 = h;
              viewId = R.id.text_2;
              h = UiHelpers.findViewByIdRecursive(root, R.id.text_2);
              if (h != null) {
                View aText2 = h;
                // The root must be a CardView for this cast to succeed; progress_bar and text_2
                // are kept as plain View, so any view type works there.
                BaseCardBinding binding = new BaseCardBinding((CardView) root, (View) aProgressBar, (ImageView) aImageView1, (ImageView) aImageView2, (TextView) aText1, (View) aText2);
                this.binding = binding;

                UiHelpers.setThrottledClickListener((ImageView) aImageView1, new ClickHandler(8, this));
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }
}
