/*
 * Inflates and binds the topic module layout as a Kotlin function reference that
 * TopicModuleFragment passes to its base class. invoke receives an inflater, a parent and an
 * attach flag, and inflates without attaching. It adds the view to the parent itself when the flag
 * is set. It then looks up the two required children and wraps them with the root in a
 * TopicModuleBinding, throwing a NullPointerException that names the first missing view.
 */
package app.topic.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.TopicModuleBinding;
import ui.binding.ImageViewBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;
import com.norrenex.app.home.view.FlowLayout;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TopicModuleBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. The metadata strings describe TopicModuleBinding.inflate for Kotlin's
     * reference machinery.
     */
    public static final TopicModuleBindingInflater INFLATER = new TopicModuleBindingInflater(3, TopicModuleBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/TopicModuleBinding;",
            0);

    public TopicModuleBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attach = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The root is inflated with attachToRoot false and added by hand below. viewGroup must be
        // non-null when attach is true.
        View inflate = layoutInflater.inflate(2131558741, viewGroup, false);
        if (attach) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up, reported if it is missing
        int i = R.id.flowLayout;
        FlowLayout flowLayout = (FlowLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.flowLayout);
        if (flowLayout != null) {
            // i is updated before each lookup, so the error names the view that was not found.
            i = R.id.loadingIndicator;
            View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.loadingIndicator);
            if (findViewByIdRecursive != null) {
                ImageViewBinding header = ImageViewBinding.bind(findViewByIdRecursive);
                // The root is cast to LinearLayout, and the loading indicator is bound as an
                // ImageViewBinding.
                return new TopicModuleBinding((LinearLayout) inflate, flowLayout, header);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
