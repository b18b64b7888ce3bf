/*
 * Inflates the layout for MeldaTraFragment and wraps it in a RecyclerListBinding, acting as a
 * function of inflater, parent and attach flag. The inflated root must be a LinearLayout. Two
 * views are looked up by id inside it: a header bound through ImageViewBinding.bind, and a
 * RecyclerView. If either is missing, a NullPointerException is thrown naming that id's resource.
 */
package app.meldatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class MeldaTraBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance that MeldaTraFragment passes to its superclass constructor.
     */
    public static final MeldaTraBindingInflater INFLATER = new MeldaTraBindingInflater(3, RecyclerListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentMeldaTraBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching, then adds the view to the parent only when the flag is true;
        // in that case the parent must not be null.
        View inflate = layoutInflater.inflate(2131558554, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i holds the id checked last, so the exception names the header id if the header is
        // missing, or the RecyclerView id if only the list is missing.
        int i = 2131362577;
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131362577);
        if (findViewByIdRecursive != null) {
            ImageViewBinding binding = ImageViewBinding.bind(findViewByIdRecursive);
            int i2 = 2131362879;
            RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, 2131362879);
            if (recyclerView != null) {
                return new RecyclerListBinding((LinearLayout) inflate, binding, recyclerView);
            }
            i = i2;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MeldaTraBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
