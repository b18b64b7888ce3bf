/*
 * Builds the view binding for a module screen from an inflater, a parent and an attach flag.
 * invoke inflates one layout and attaches it to the parent only when the flag is true. It then
 * looks up three required children in a fixed order and wraps them, with the root, in an
 * OverScrollIndicatorBinding. The shared INSTANCE is what MonthlyCurationFragment hands to its
 * base class. If any required child is absent, the call throws a NullPointerException naming that
 * child's resource, and no binding is returned.
 */
package app.curation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.OverScrollIndicatorBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class ModuleBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the constructor arguments give the reference's arity of three, its
     * owner class, its name, its signature and its flags.
     */
    public static final ModuleBindingInflater INSTANCE = new ModuleBindingInflater(3, OverScrollIndicatorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentMonthlyCurationModuleBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup2 = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attachToRoot false so the inflated view itself is returned rather than the
        // parent; attaching is done by hand just below, and only when the flag is true. A null
        // parent with the flag true fails at addView.
        View view = layoutInflater.inflate(2131558559, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(view);
        }
        // i12 tracks the ID currently being looked up, so after a failed lookup it names the first
        // missing view. For example, if the image child is found but the indicator is not, it
        // holds 2131362800 when the exception is built.
        int i12 = 2131362577;
        View view2 = UiHelpers.findViewByIdRecursive(view, 2131362577);
        if (view2 != null) {
            ImageViewBinding imageViewBindingBind = ImageViewBinding.bind(view2);
            i12 = 2131362800;
            OverScrollIndicatorView overScrollIndicatorView = (OverScrollIndicatorView) UiHelpers.findViewByIdRecursive(view, 2131362800);
            if (overScrollIndicatorView != null) {
                i12 = 2131362879;
                OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) UiHelpers.findViewByIdRecursive(view, 2131362879);
                if (overScrollHorizontalRecyclerView != null) {
                    // The lookups are nested, so each one runs only if the previous one succeeded;
                    // the cast requires the inflated root to be a LinearLayout.
                    return new OverScrollIndicatorBinding((LinearLayout) view, imageViewBindingBind, overScrollIndicatorView, overScrollHorizontalRecyclerView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i12);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ModuleBindingInflater(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }
}
