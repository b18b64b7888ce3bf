/*
 * Holds a view binding for a vertical layout that pairs a title, a recycler list and a nested
 * image-view binding used as the empty state. The constructor only stores the four references, and
 * getRoot returns the linear layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.binding.ImageViewBinding;

public final class ContentListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * This field is a binding object, not a view; reach its views through that binding's own
     * fields or its getRoot.
     */
    public final ImageViewBinding emptyStateBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ContentListBinding(@NonNull LinearLayout rootLayout,
                               @NonNull ImageViewBinding emptyStateBinding,
                               @NonNull RecyclerView recyclerView,
                               @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public @NonNull View getRoot() {
        // Callers attach this LinearLayout, not the recycler or the title, when adding the binding
        // to a parent.
        return rootLayout;
    }
}
