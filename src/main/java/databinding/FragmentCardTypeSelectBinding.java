package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the card-type filter sheet. CardTypeSelectFragment looks them up and builds this in createBinding.
 */
public final class FragmentCardTypeSelectBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView ivToggleAll;
    public final LinearLayout rowGroupContainer;
    public final TextView switchCardContent;

    public FragmentCardTypeSelectBinding(CoordinatorLayout root, ImageView ivToggleAll, LinearLayout rowGroupContainer, TextView switchCardContent) {
        this.root = root;
        this.ivToggleAll = ivToggleAll;
        this.rowGroupContainer = rowGroupContainer;
        this.switchCardContent = switchCardContent;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
