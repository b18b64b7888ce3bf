/*
 * Acts as a Kotlin function reference for FragmentSubsetBinding.inflate. It inflates one layout,
 * optionally adds it to a parent, and then looks up three required child views in a fixed order.
 * Each child is wrapped in its own binding, and the three are combined into a
 * FragmentSubsetBinding whose root is the inflated ConstraintLayout. If any child is missing, the
 * method throws and reports the resource name of the first ID that was not found.
 */
package ui.subset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentSubsetBinding;
import app.binding.RecyclerRefreshBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SubsetBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared singleton; the static block creates it once.
     */
    public static final SubsetBindingInflater INSTANCE;

    public SubsetBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked. A null parent with attachToParent true fails at
        // addView.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated without attaching so that its layout params come from the parent.
        // It is then added manually only when requested.
        View inflate = layoutInflater.inflate(2131558585, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // obj2 is reused for each lookup. obj is later reused for the missing view's resource
        // name.
        obj2 = UiHelpers.findViewByIdRecursive(inflate, 2131362316);
        if (obj2 != null) {
            RecyclerRefreshBinding bind = RecyclerRefreshBinding.bindRecyclerRow((View) obj2);
            obj2 = UiHelpers.findViewByIdRecursive(inflate, 2131362578);
            if (obj2 != null) {
                CardItemBinding bind2 = CardItemBinding.bind((View) obj2);
                obj2 = UiHelpers.findViewByIdRecursive(inflate, 2131362581);
                if (obj2 != null) {
                    return new FragmentSubsetBinding((ConstraintLayout) inflate, bind, bind2, ActionBarBinding.bind((View) obj2));
                }
                obj = inflate.getResources().getResourceName(2131362581);
            } else {
                obj = inflate.getResources().getResourceName(2131362578);
            }
        } else {
            obj = inflate.getResources().getResourceName(2131362316);
        }
        // This line is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat((String) obj));
    }

    static {
        // Arity 3 matches invoke's three arguments. The descriptor string names the referenced
        // method's parameter and return types.
        SubsetBindingInflater subsetBindingInflater = new SubsetBindingInflater(3, FragmentSubsetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSubsetBinding;", 0);
        INSTANCE = subsetBindingInflater;
    }
}
