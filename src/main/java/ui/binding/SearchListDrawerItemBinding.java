/*
 * Binds one search history chip: inflate builds the card layout and looks up its three child
 * views, which the binding then hands out, with the card as its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

/**
 * One chip of the search history: a card holding an optional preview image and the query text.
 */
public final class SearchListDrawerItemBinding implements ViewBinding {
    public final CardView cvRoot;
    public final LinearLayout llRoot;
    public final ImageView imgPreviewImg;
    public final TextView tvItemText;

    public SearchListDrawerItemBinding(CardView cvRoot, LinearLayout llRoot, ImageView imgPreviewImg, TextView tvItemText) {
        this.cvRoot = cvRoot;
        this.llRoot = llRoot;
        this.imgPreviewImg = imgPreviewImg;
        this.tvItemText = tvItemText;
    }

    @Override
    public final View getRoot() {
        return cvRoot;
    }

    public static SearchListDrawerItemBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the card takes no layout parameters from a
        // container; the cast needs the layout's top view to be a CardView.
        CardView root = (CardView) inflater.inflate(R.layout.layout_item_of_search_history_in_search_fragment, null, false);
        return new SearchListDrawerItemBinding(root, (LinearLayout) root.findViewById(R.id.ll_root),
                (ImageView) root.findViewById(R.id.img_preview_img), (TextView) root.findViewById(R.id.tv_item_text));
    }
}
