package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a workspace card of a space: its tinted background, the cover, the title and the line
 * that counts its entries. The monthly curation module's card (LayoutItemOfMonthlyCurationModuleBinding) is one.
 */
public class WorkspaceItemBinding implements ViewBinding {
    public final View root;
    public final View backgroundView;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView contentCountText;

    public WorkspaceItemBinding(View root, View backgroundView, ImageView coverImage, TextView titleText, TextView contentCountText) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.contentCountText = contentCountText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
