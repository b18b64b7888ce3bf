/*
 * Inflates the top-10 module fragment layout and builds FragmentTop10ModuleBinding from it,
 * exposed as a three-argument function (inflater, parent, attach flag) through INFLATER. Three
 * children are required: the ai_indicator view bound as ImageViewBinding, the indicator view and a
 * horizontal recycler, and the root must be a LinearLayout. If a child is missing, the build stops
 * with a NullPointerException that names it.
 */
package app.top10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.FragmentTop10ModuleBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class Top10ModuleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final Top10ModuleBindingInflater INFLATER = new Top10ModuleBindingInflater(3, FragmentTop10ModuleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTop10ModuleBinding;", 0);

    public Top10ModuleBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object viewGroup, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;

        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the view comes back unattached. When the flag is true it is
        // added to the parent by hand, and the parent must then not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_top10_module, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        int i = R.id.ai_indicator;
        View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.ai_indicator);
        if (viewFindViewByIdRecursive != null) {
            ImageViewBinding imageViewBindingBind = ImageViewBinding.bind(viewFindViewByIdRecursive);
            i = R.id.indicator;
            OverScrollIndicatorView overScrollIndicatorView = (OverScrollIndicatorView) UiHelpers.findViewByIdRecursive(inflate, R.id.indicator);
            if (overScrollIndicatorView != null) {
                // The recycler is looked up by a raw numeric id, and i takes the same value so a
                // failure message can still resolve its name.
                i = 2131362879;
                OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) UiHelpers.findViewByIdRecursive(inflate, 2131362879);
                if (overScrollHorizontalRecyclerView != null) {
                    return new FragmentTop10ModuleBinding((LinearLayout) inflate, imageViewBindingBind, overScrollIndicatorView, overScrollHorizontalRecyclerView);
                }
            }
        }
        // i holds the id of whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
