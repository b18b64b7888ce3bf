/*
 * Builds the second-level list screen's view binding. It inflates one layout and adds the result
 * to the given parent only if asked. It then looks up five required child views and wraps them
 * into an AnnotationListBinding: three as nested bindings and two as raw views. The shared
 * instance is a three-argument function object, so it can be passed wherever an inflate function
 * is expected. If any lookup fails, a NullPointerException names the resource of the first view
 * not found.
 */
package app.annotation.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActionBarBinding;
import app.binding.AnnotationListBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

public final class AnnotationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; arity 3 matches the three arguments invoke expects: the inflater,
     * the parent and the attach flag.
     */
    public static final AnnotationBindingInflater inflater = new AnnotationBindingInflater(3, AnnotationListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentAnnotation2ndListBinding;", 0);

    @Override // app.functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflation never attaches, so the inflated root is returned rather than the parent;
        // attaching is done by hand below and needs a non-null viewGroup when the flag is true.
        View viewInflate = layoutInflater.inflate(2131558530, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, 2131362576);
        // Starts at the first lookup's ID, so a failure there is already named by the exception
        // below; each later failure overwrites it with its own ID.
        int missingId = 2131362576;
        if (viewFindViewByIdRecursive != null) {
            MultiPanelCardBinding multiPanelCardBindingBind = MultiPanelCardBinding.bind(viewFindViewByIdRecursive);
            View viewFindViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(viewInflate, 2131362578);
            if (viewFindViewByIdRecursive2 != null) {
                CardItemBinding cardItemBindingBind = CardItemBinding.bind(viewFindViewByIdRecursive2);
                View viewFindViewByIdRecursive3 = UiHelpers.findViewByIdRecursive(viewInflate, 2131362581);
                if (viewFindViewByIdRecursive3 != null) {
                    ActionBarBinding actionBarBindingBind = ActionBarBinding.bind(viewFindViewByIdRecursive3);
                    // This lookup and the next are cast directly, so a view with that ID but of
                    // another type throws ClassCastException instead of the missing-view error.
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362872);
                    if (recyclerView != null) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362956);
                        if (swipeRefreshLayout != null) {
                            // Assumes the layout's top-level view is a ConstraintLayout.
                            return new AnnotationListBinding((ConstraintLayout) viewInflate, multiPanelCardBindingBind, cardItemBindingBind, actionBarBindingBind, recyclerView, swipeRefreshLayout);
                        }
                        missingId = 2131362956;
                    } else {
                        missingId = 2131362872;
                    }
                } else {
                    missingId = 2131362581;
                }
            } else {
                missingId = 2131362578;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public AnnotationBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
