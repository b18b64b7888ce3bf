/*
 * Inflates the reader theme dialog layout and collects its two named children into one object.
 * inflate does the inflating and the lookups together, with no parent and no separate bind step.
 * It returns a binding only when both views are found, and otherwise throws, naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrenex.app.R;

/**
 * Binds the reader theme dialog: the row that opens the typography settings and the horizontal
 * theme list.
 */
public final class DialogThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;

    public DialogThemeBinding(ConstraintLayout root, LinearLayout container, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DialogThemeBinding inflate(LayoutInflater inflater) {
        // A null parent means the view is created detached, and the caller attaches it wherever it
        // is shown.
        View rootView = inflater.inflate(R.layout.dialog_reader_theme, null, false);
        int id;
        // Any break drops out to the code below with id naming the failed lookup: container is
        // checked first, then recyclerView.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // throws ClassCastException.
            return new DialogThemeBinding((ConstraintLayout) rootView, container, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
