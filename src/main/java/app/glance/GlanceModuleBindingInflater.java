/*
 * Implements the inflate(LayoutInflater, ViewGroup, boolean) function of a view binding as a
 * Function3 reference. It inflates the glance module layout, attaches it to the parent if asked,
 * and looks up the header, the over-scroll indicator and the horizontal list in that order. When
 * all three are found it returns an OverScrollIndicatorBinding; otherwise it throws a
 * NullPointerException naming the first view that is missing.
 */
package app.glance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.OverScrollIndicatorBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import ui.binding.ImageViewBinding;

/**
 * Inflates the glance module layout and binds the header, the over-scroll indicator and the list.
 */
public final class GlanceModuleBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance that GlanceModuleFragment passes to its superclass. The arity, owner
     * class, name and JVM signature describe the referenced inflate function to
     * FunctionReferenceImpl.
     */
    public static final GlanceModuleBindingInflater INFLATER = new GlanceModuleBindingInflater(3, OverScrollIndicatorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/OverScrollIndicatorBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated without attaching, so the call returns the layout's own root
        // rather than the parent, and it is then added by hand only when requested.
        View inflate = layoutInflater.inflate(2131558553, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId holds the id being looked up, so the exception names the first missing view.
        int missingId = 2131362577;
        // Each lookup runs only if the one before it succeeded, and missingId is updated just
        // before each lookup so that it always holds the id that failed.
        View header = UiHelpers.findViewByIdRecursive(inflate, 2131362577);
        if (header != null) {
            ImageViewBinding headerBinding = ImageViewBinding.bind(header);
            missingId = 2131362800;
            OverScrollIndicatorView indicatorView = (OverScrollIndicatorView) UiHelpers.findViewByIdRecursive(inflate, 2131362800);
            if (indicatorView != null) {
                missingId = 2131362879;
                OverScrollHorizontalRecyclerView recyclerView = (OverScrollHorizontalRecyclerView) UiHelpers.findViewByIdRecursive(inflate, 2131362879);
                if (recyclerView != null) {
                    // The layout's root is cast to LinearLayout to become the binding's root.
                    return new OverScrollIndicatorBinding((LinearLayout) inflate, headerBinding, indicatorView, recyclerView);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GlanceModuleBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
