/*
 * Kotlin function reference used as the inflate step of a view binding. invoke takes a
 * LayoutInflater, a parent ViewGroup and an attach flag. It inflates the module layout without
 * attaching it and adds it to the parent itself when the flag is true. It then looks up three
 * required children in turn and wraps them, together with the root LinearLayout, in a
 * FragmentTodayCurationModuleBinding. TodayCurationFragment hands the shared INSTANCE to its
 * superclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import kotlin.jvm.functions.Function3;

import app.binding.FragmentTodayCurationModuleBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class ModuleInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three invoke arguments; the name and signature strings identify the
     * referenced inflate method.
     */
    public static final ModuleInflater INSTANCE = new ModuleInflater(3, FragmentTodayCurationModuleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTodayCurationModuleBinding;", 0);

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object z) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = ((Boolean) z).booleanValue();
        // Only the inflater is null-checked; if attach is true, the parent must be non-null or
        // addView throws.
        Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
        // Passing false and adding the view afterwards means the returned view is always the
        // layout root, whether or not it gets attached.
        View inflate = layoutInflater2.inflate(2131558593, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        // i always holds the id currently being looked up, so the exception below names the first
        // missing child.
        int i = 2131362577;
        View headerView = ViewBindings.findChildViewById(inflate, 2131362577);
        if (headerView != null) {
            ImageViewBinding bind = ImageViewBinding.bind(headerView);
            i = 2131362801;
            OverScrollIndicatorView overScrollIndicatorView = (OverScrollIndicatorView) ViewBindings.findChildViewById(inflate, 2131362801);
            if (overScrollIndicatorView != null) {
                i = 2131362879;
                OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) ViewBindings.findChildViewById(inflate, 2131362879);
                if (overScrollHorizontalRecyclerView != null) {
                    // The cast assumes the layout's top view is a LinearLayout.
                    return new FragmentTodayCurationModuleBinding((LinearLayout) inflate, bind, overScrollIndicatorView, overScrollHorizontalRecyclerView);
                }
            }
        }
        // Reached as soon as any lookup returns null; if the header exists but the indicator does
        // not, i is the indicator's id, and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public ModuleInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
