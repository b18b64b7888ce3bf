package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.annotation.action.AnnotationBindingInflater;

/**
 * Binds both highlight lists: fragment_annotation_list (by book, AnnotationListBinder) and
 * fragment_annotation_2nd_list (of one book, AnnotationBindingInflater). Both hold a bottom
 * selection bar, an empty state card, a toolbar, the list and its refresh layout.
 */
public final class AnnotationListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MultiPanelCardBinding layoutBottomSelectionBar;
    public final CardItemBinding layoutEmpty;
    public final ActionBarBinding layoutToolbar;
    public final RecyclerView rv;
    public final SwipeRefreshLayout refreshLayout;
    /** The same views under the names that the list's handlers use. */
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final RecyclerView listItem;

    public AnnotationListBinding(ConstraintLayout root, MultiPanelCardBinding layoutBottomSelectionBar, CardItemBinding layoutEmpty, ActionBarBinding layoutToolbar, RecyclerView rv, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.layoutBottomSelectionBar = layoutBottomSelectionBar;
        this.layoutEmpty = layoutEmpty;
        this.layoutToolbar = layoutToolbar;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
        this.rootView = root;
        this.recyclerView = rv;
        this.listItem = rv;
    }

    /** Inflates fragment_annotation_2nd_list, the list of one book's highlights. */
    public static AnnotationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AnnotationListBinding) AnnotationBindingInflater.inflater.invoke(inflater, parent, attachToParent);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
