/*
 * Inflates the annotation list layout and builds an AnnotationListBinding from its required child
 * views. It is exposed as a three-argument function reference through the shared INFLATER
 * instance. Each child view is looked up in turn, and the first one missing aborts the binding
 * with an exception that names it.
 */
package app.annotation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CardItemBinding;
import app.binding.AnnotationListBinding;
import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Inflates and binds the annotation list fragment layout. */
public final class AnnotationListBinder extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3, owner AnnotationListBinding and the name/signature strings describe the `inflate`
     * function this reference stands for; callers share this single instance.
     */
    public static final AnnotationListBinder INFLATER = new AnnotationListBinder(3, AnnotationListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/AnnotationListBinding;", 0);

    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        // Arguments arrive untyped and are cast to the inflater, the parent, and whether to attach
        // the result to that parent.
        LayoutInflater p0 = (LayoutInflater) arg;
        ViewGroup viewGroup = (ViewGroup) arg2;
        boolean booleanValue = ((Boolean) arg3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflates with attachToRoot false and adds the view manually when asked. With the flag
        // true the parent must be non-null, since addView is called on it.
        View inflate = p0.inflate(R.layout.fragment_annotation_list, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Holds the id of the view being looked up, for the error message below.
        int i = R.id.book_detail_multi_blue_selected;
        // Before each lookup, i is set to that view's id, so when a lookup fails i names the
        // missing view. For example, if list_item is absent, i holds R.id.list_item when the
        // exception is built.
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.book_detail_multi_blue_selected);
        if (findViewByIdRecursive != null) {
            MultiPanelCardBinding multiSelectBar = MultiPanelCardBinding.bind(findViewByIdRecursive);
            i = R.id.card_item_1;
            View findViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(inflate, R.id.card_item_1);
            if (findViewByIdRecursive2 != null) {
                CardItemBinding cardItem = CardItemBinding.bind(findViewByIdRecursive2);
                i = R.id.list_action;
                View findViewByIdRecursive3 = UiHelpers.findViewByIdRecursive(inflate, R.id.list_action);
                if (findViewByIdRecursive3 != null) {
                    ActionBarBinding listAction = ActionBarBinding.bind(findViewByIdRecursive3);
                    i = R.id.list_item;
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, R.id.list_item);
                    if (recyclerView != null) {
                        i = R.id.refreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.refreshLayout);
                        if (swipeRefreshLayout != null) {
                            // The inflated root must be a ConstraintLayout; the five found views
                            // go into the binding in the same order they were looked up.
                            return new AnnotationListBinding((ConstraintLayout) inflate, multiSelectBar, cardItem, listAction, recyclerView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Turns the id left in i into its resource name so the exception text says which view was
        // missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes arity, owner class, name, signature and flags straight to FunctionReferenceImpl.
     */
    public AnnotationListBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
