/*
 * Builds a DailyRecordBinding from a layout inflater, an optional parent and an attach flag, and
 * exposes this as a three-argument function object through the shared INSTANCE. The layout is
 * inflated unattached and added to the parent only when the flag is true. Each required child is
 * then looked up in turn, and the first one that is missing aborts with an exception naming its
 * resource.
 */
package app.dailyrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DailyRecordBinding;

import com.norrenex.app.ui.container.module.daily_record.DailyRecordHeaderView;

import kotlin.jvm.functions.Function3;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

/* Inflates the daily record module layout and binds its child views. */
public final class FragmentDailyRecordModuleInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3 matches the three arguments of invoke; the other constructor values describe the
     * referenced inflate method to Kotlin's function-reference machinery.
     */
    public static final FragmentDailyRecordModuleInflater INSTANCE = new FragmentDailyRecordModuleInflater(3, DailyRecordBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentDailyRecordModuleBinding;", 0);

    public FragmentDailyRecordModuleInflater(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p02 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p02, "p0");
        // Inflating with attachToRoot false returns the inflated root itself, not the parent, so
        // the later cast of this view to LinearLayout applies to the layout root; attaching is
        // done by hand just below.
        View viewInflate = p02.inflate(2131558547, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // i10 is set to each ID before its lookup, so on failure it still holds the ID of the view
        // that was not found.
        int i10 = 2131362186;
        DailyRecordHeaderView dailyRecordHeaderView = (DailyRecordHeaderView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362186);
        if (dailyRecordHeaderView != null) {
            i10 = 2131362577;
            View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, 2131362577);
            if (viewFindViewByIdRecursive != null) {
                // This child is wrapped in its own nested binding instead of being kept as a plain
                // view.
                ImageViewBinding imageViewBinding = ImageViewBinding.bind(viewFindViewByIdRecursive);
                i10 = 2131362622;
                LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362622);
                if (linearLayout != null) {
                    i10 = 2131362879;
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362879);
                    if (recyclerView != null) {
                        return new DailyRecordBinding((LinearLayout) viewInflate, dailyRecordHeaderView, imageViewBinding, linearLayout, recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
