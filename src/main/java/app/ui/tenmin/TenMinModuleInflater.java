/*
 * Inflates fragment_ten_min_module and builds an OverScrollRowV2Binding from its root
 * LinearLayout, loading indicator and horizontal recycler view. The required children are looked
 * up in order. The first one missing ends the call with a NullPointerException naming its ID.
 */
package app.ui.tenmin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrenex.app.R;
import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import kotlin.jvm.functions.Function3;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.OverScrollRowV2Binding;

import ui.binding.ImageViewBinding;

public final class TenMinModuleInflater extends FunctionReferenceImpl implements Function3 {
    public static final TenMinModuleInflater INSTANCE = new TenMinModuleInflater(3, OverScrollRowV2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTenMinModuleBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p = (LayoutInflater) p0;
        ViewGroup pg = (ViewGroup) p1;
        boolean boolValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(p, "p0");
        // The view is always inflated unattached, then added to the parent by hand when the attach
        // flag is set; attaching needs a non-null parent.
        View inflate = p.inflate(R.layout.fragment_ten_min_module, pg, false);
        if (boolValue) {
            pg.addView(inflate);
        }
        int i = R.id.loading_indicator;
        // The loading indicator is wrapped with ImageViewBinding.bind as soon as it is found,
        // before the remaining checks.
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.loading_indicator);
        if (findViewByIdRecursive != null) {
            ImageViewBinding loadingIndicator = ImageViewBinding.bind(findViewByIdRecursive);
            i = R.id.over_scroll_indicator;
            // The over-scroll indicator is only checked for presence; it is not stored in the
            // binding.
            if (((OverScrollIndicatorView) UiHelpers.findViewByIdRecursive(inflate, R.id.over_scroll_indicator)) != null) {
                i = R.id.recycler_view;
                OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) UiHelpers.findViewByIdRecursive(inflate, R.id.recycler_view);
                if (overScrollHorizontalRecyclerView != null) {
                    // The root is cast to LinearLayout, so the layout's root must be one.
                    return new OverScrollRowV2Binding((LinearLayout) inflate, loadingIndicator, overScrollHorizontalRecyclerView);
                }
            }
        }
        // i holds the ID of the lookup that failed, for example R.id.recycler_view when only the
        // list is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TenMinModuleInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
