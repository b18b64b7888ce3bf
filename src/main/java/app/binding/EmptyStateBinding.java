/*
 * Wraps a constraint-layout root as a view binding for two layouts. Whichever constructor runs,
 * only the root is kept, and the variant field records which constructor ran.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 两个布局共用的绑定，variant 记录由哪个构造函数创建（0 或 1）。
 */
public final class EmptyStateBinding implements ViewBinding {

    /**
     * Set to 0 by the root-only constructor and to 1 by the four-view constructor; it is final and
     * fixed at construction.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;

    public EmptyStateBinding(@NonNull ConstraintLayout rootLayout) {
        this.variant = 0;
        this.rootLayout = rootLayout;
    }

    @Override
    public @NonNull View getRoot() {
        // Both branches return rootLayout, so getRoot gives the same view for variant 0 and
        // variant 1.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    public EmptyStateBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ImageView iconView,
                              @NonNull TextView titleView,
                              @NonNull TextView descView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
    }
}
