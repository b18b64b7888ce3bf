/*
 * Groups the views of an options screen under a constraint-layout root. These are a card, a grid,
 * left and right linear panels, a scroll view, and two nested bindings for a header image and an
 * action bar. The constructor only stores the eight references, and getRoot returns the constraint
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ui.binding.ImageViewBinding;

public final class ListOptionsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialCardView cardView;
    public final GridLayout gridLayout;
    /**
     * These two fields hold binding objects rather than views; reach their views through each
     * binding's fields or its getRoot.
     */
    public final ImageViewBinding headerBinding;
    public final ActionBarBinding toolbarBinding;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ScrollView scrollView;

    public ListOptionsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCardView cardView,
            @NonNull GridLayout gridLayout,
            @NonNull ImageViewBinding headerBinding,
            @NonNull ActionBarBinding toolbarBinding,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull ScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.gridLayout = gridLayout;
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scrollView = scrollView;
    }

    @Override
    public @NonNull View getRoot() {
        // The constraint layout is the one view callers attach; the card, grid, panels and scroll
        // view sit under it.
        return rootLayout;
    }
}
