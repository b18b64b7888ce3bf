/*
 * Binds a list item made of a FrameLayout root holding a MaterialCardView, a row, an image and a
 * title. bind looks up four IDs in order and throws a NullPointerException naming the first one
 * absent. When all four are present it casts the root to FrameLayout and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class MaterialItemBinding implements ViewBinding {

    public final MaterialCardView cardView;
    public final LinearLayout contentRow;
    public final ImageView imageView;
    public final TextView titleText;
    public final FrameLayout frameRoot;

    public MaterialItemBinding(
            FrameLayout frameRoot,
            ImageView imageView,
            LinearLayout contentRow,
            MaterialCardView cardView,
            TextView titleText
    ) {
        this.frameRoot = frameRoot;
        this.imageView = imageView;
        this.contentRow = contentRow;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @Override public final View getRoot() {
        return frameRoot;
    }

    public static MaterialItemBinding bind(View rootView) {
        // Each missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            // The image field comes from the ID coverImage and the row from layout_top; the field
            // names differ from the IDs.
            id = R.id.coverImage;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            // Example: if coverImage and layout_top exist but materialView does not, id holds
            // R.id.materialView when the block is left, so the message names materialView.
            id = R.id.materialView;
            MaterialCardView materialView = (MaterialCardView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (materialView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout fails here with a ClassCastException,
            // after all four views have been found.
            return new MaterialItemBinding((FrameLayout) rootView, imageView, layoutTop,
                    materialView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
