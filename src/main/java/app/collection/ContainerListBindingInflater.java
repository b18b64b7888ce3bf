/*
 * Singleton function reference that builds a FragmentContainerListBinding from a LayoutInflater,
 * an optional parent and an attach flag, for code that expects a three-argument inflate function.
 * It inflates the layout, binds the nested action bar and card layouts, and finds the RecyclerView
 * and SwipeRefreshLayout. The first view it cannot find stops the build with a
 * NullPointerException that names that resource.
 */
package app.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentContainerListBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerListBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity 3 and the signature describe the referenced inflate method for Kotlin reflection;
     * invoke itself does the inflating.
     */
    public static final ContainerListBindingInflater INSTANCE = new ContainerListBindingInflater(3, FragmentContainerListBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentContainerListBinding;",
            0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated unattached and then added by hand, so the root, not the parent,
        // is what gets bound. When the flag is true, parent must be non-null or addView throws.
        View root = inflater.inflate(2131558543, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the id of the view being looked up, for the error message.
        int missingId = 2131362578;
        View actionBarView = UiHelpers.findChildViewById(root, 2131362578);
        if (actionBarView != null) {
            ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
            missingId = 2131362581;
            View cardView = UiHelpers.findChildViewById(root, 2131362581);
            if (cardView != null) {
                CardItemBinding card = CardItemBinding.bind(cardView);
                // The layout root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = 2131362872;
                RecyclerView rv = (RecyclerView) UiHelpers.findChildViewById(root, 2131362872);
                if (rv != null) {
                    missingId = 2131362956;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) UiHelpers.findChildViewById(root, 2131362956);
                    if (refreshLayout != null) {
                        return new FragmentContainerListBinding(rootLayout, actionBar, card, rv, refreshLayout);
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ContainerListBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
