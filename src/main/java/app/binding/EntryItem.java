package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Notion binding sheet (dialog_fragment_notion_bind): its panel, the intro image, the bind or
 * unbind action and the mask over the panel while a request runs. NotionBindDialogFragment builds
 * it.
 */
public final class EntryItem implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout background;
    public final ImageView ivNotionIntro;
    public final TextView tvBindingOperate;
    public final View vMask;

    public EntryItem(CoordinatorLayout root, ConstraintLayout background, ImageView ivNotionIntro,
            TextView tvBindingOperate, View vMask) {
        this.root = root;
        this.background = background;
        this.ivNotionIntro = ivNotionIntro;
        this.tvBindingOperate = tvBindingOperate;
        this.vMask = vMask;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
