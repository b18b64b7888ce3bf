/*
 * Inflates the weekly curation module layout and builds its binding, taking a LayoutInflater, a
 * parent and an attach flag as one three-argument function. invoke inflates without attaching and
 * adds the view to the parent itself only when the flag is true. It then checks three required
 * children: a header wrapped in its own ImageViewBinding, an over-scroll indicator and a
 * horizontal recycler view. A missing child raises an exception naming its resource.
 */
package app.ui.weeklycuration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import databinding.FragmentWeeklyCurationModuleBinding;

import kotlin.jvm.functions.Function3;

import ui.binding.ImageViewBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

public final class WeeklyCurationModuleInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * This shared instance is what WeeklyCurationModuleFragment passes to its super constructor.
     */
    public static final WeeklyCurationModuleInflater INSTANCE = new WeeklyCurationModuleInflater(3, FragmentWeeklyCurationModuleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentWeeklyCurationModuleBinding;", 0);

    @Override // functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false still takes layout params from viewGroup, while
        // attaching stays under the flag's control.
        View inflate = layoutInflater.inflate(2131558599, viewGroup, false);
        // When the flag is true, viewGroup must be non-null, since addView is called on it.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        int i = 2131362577;
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131362577);
        if (findViewByIdRecursive != null) {
            // The header view is wrapped in its own nested binding before the remaining lookups
            // run.
            ImageViewBinding bind = ImageViewBinding.bind(findViewByIdRecursive);
            i = 2131362800;
            OverScrollIndicatorView overScrollIndicatorView = (OverScrollIndicatorView) UiHelpers.findViewByIdRecursive(inflate, 2131362800);
            if (overScrollIndicatorView != null) {
                i = 2131362879;
                OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) UiHelpers.findViewByIdRecursive(inflate, 2131362879);
                if (overScrollHorizontalRecyclerView != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root must be one.
                    return new FragmentWeeklyCurationModuleBinding((LinearLayout) inflate, bind, overScrollIndicatorView, overScrollHorizontalRecyclerView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WeeklyCurationModuleInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
