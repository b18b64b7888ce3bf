/*
 * Binds a header row made of a linear root, an icon and a title, and is shared by two layouts.
 * Both constructors fill the same three view fields and differ only in the variant number they
 * set. getRoot switches on that number, but every branch returns the same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 两个布局共用的绑定，variant 记录由哪个构造函数创建（0 或 1）。
 */
public final class ItemHeaderBinding implements ViewBinding {

    /**
     * Set to 0 by the three-view constructor and to 1 by the four-view constructor; it is final
     * and fixed at construction.
     */
    public final int variant;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;

    public ItemHeaderBinding(@NonNull LinearLayout rootLayout,
                              @NonNull ImageView iconView,
                              @NonNull TextView titleView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public @NonNull View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * The extra container argument is what separates this signature from the three-view
     * constructor.
     */
    public ItemHeaderBinding(@NonNull LinearLayout rootLayout,
                              @NonNull ImageView iconView,
                              @NonNull LinearLayout container,
                              @NonNull TextView titleView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
