/*
 * Keeps the four views of the import sheet in fields so the fragment can wire them once. The
 * constructor stores them unchanged, and getRoot returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the reading-app import sheet. WeReadImportFragment looks them up and builds this in createBinding.
 */
public final class WeReadImportBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout openAppLayout;
    public final LinearLayout pasteButton;
    public final TextView openAppText;

    /**
     * No argument is checked, so a null passed here only shows up when a caller uses that field.
     */
    public WeReadImportBinding(CoordinatorLayout root, ConstraintLayout openAppLayout, LinearLayout pasteButton, TextView openAppText) {
        this.root = root;
        this.openAppLayout = openAppLayout;
        this.pasteButton = pasteButton;
        this.openAppText = openAppText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
