package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

/**
 * Binds the import hub dialog: the list of the summary, tasks and source entries, and the
 * loading view shown until the first summary arrives.
 */
public final class ImportFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final View loadingView;

    public ImportFragmentBinding(ConstraintLayout root, RecyclerView recycler, View loadingView) {
        this.root = root;
        this.recycler = recycler;
        this.loadingView = loadingView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ImportFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_fragment_import, null, false));
    }

    /**
     * Looks up each required view under rootView. The first one not found stops the lookups, and
     * its resource name goes into a NullPointerException.
     */
    public static ImportFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView recycler = (RecyclerView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            View loadingView = UiHelpers.findViewByIdRecursive(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new ImportFragmentBinding((ConstraintLayout) rootView, recycler, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
