/*
 * Inflates the sub-list layout and binds its four required children into FragmentSubListBinding as
 * a three-argument function reference. The arguments are (LayoutInflater, ViewGroup, Boolean).
 * Callers use the shared `inflater` instance wherever such a function is expected to produce the
 * binding.
 */
package sublist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function3;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentSubListBinding;
import app.binding.StateBinding;
import app.binding.ToolbarBinding;

public final class SubListBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance of arity 3; the descriptor strings name
     * FragmentSubListBinding.inflate as the referenced function.
     */
    public static final SubListBindingInflater inflater = new SubListBindingInflater(3, FragmentSubListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSubListBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflated unattached; when the flag is true the view is added to the parent by
        // hand, so a true flag needs a non-null parent.
        View inflate = layoutInflater.inflate(2131558583, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // The state and toolbar children are bound through their own binding classes; each lookup
        // runs in order, and the first missing view throws with its resource name.
        View stateView = UiHelpers.findChildViewById(inflate, 2131362578);
        if (stateView != null) {
            StateBinding stateBinding = StateBinding.bind(stateView);
            View toolbarView = UiHelpers.findChildViewById(inflate, 2131362581);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(inflate, 2131362872);
                if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) UiHelpers.findChildViewById(inflate, 2131362956);
                    if (swipeRefreshLayout != null) {
                        return new FragmentSubListBinding((ConstraintLayout) inflate, stateBinding, toolbarBinding, recyclerView, swipeRefreshLayout);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362956)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362872)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362581)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362578)));
    }

    public SubListBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
