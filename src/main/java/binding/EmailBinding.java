/*
 * Holds the views of the e-mail sheet as final fields, each set once by the constructor, and hands
 * back the coordinator root through ViewBinding.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the e-reader e-mail sheet. EmailBindingFragment looks them up and builds this in createBinding.
 */
public final class EmailBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView actionText;
    public final TextView bindButton;
    public final EditText emailInput;
    public final TextView linkText;
    public final TextView titleText;
    public final View divider;
    /**
     * The constructor assigns this the same object as root, so both fields reach one view.
     */
    public final CoordinatorLayout rootView;

    /**
     * rootView has no parameter of its own and is filled from root.
     */
    public EmailBinding(CoordinatorLayout root, TextView actionText, TextView bindButton, EditText emailInput, TextView linkText, TextView titleText, View divider) {
        this.root = root;
        this.actionText = actionText;
        this.bindButton = bindButton;
        this.emailInput = emailInput;
        this.linkText = linkText;
        this.titleText = titleText;
        this.divider = divider;
        this.rootView = root;
    }

    @Override
    public final View getRoot() {
        // ViewBinding callers get root here; rootView would return the identical view.
        return root;
    }
}
