/*
 * Inflates a row layout into a SimpleRowBinding, acting as a three-argument function reference
 * shaped like a binding's static inflate method. The root is inflated unattached and added to the
 * parent only when the flag is true. Its single required child is then bound through
 * ImageViewBinding.bind. A missing child throws a NullPointerException naming the resource, and a
 * root that is not a LinearLayout fails the final cast.
 */
package ui.trash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.SimpleRowBinding;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class TrashModuleInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance for any caller that expects an inflate function of inflater, parent and
     * attach flag.
     */
    public static final TrashModuleInflater INSTANCE = new TrashModuleInflater(3, SimpleRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTrashModuleBinding;", 0);

    public TrashModuleInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean zBooleanValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating unattached keeps viewInflate as the layout root, and the flag then decides
        // separately whether the parent receives it.
        View viewInflate = layoutInflater.inflate(2131558595, viewGroup, false);
        if (zBooleanValue) {
            viewGroup.addView(viewInflate);
        }
        // Only this one child is required. Its subtree is handed to ImageViewBinding, which binds
        // its own views from it.
        View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, 2131362577);
        if (viewFindViewByIdRecursive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131362577)));
        }
        return new SimpleRowBinding((LinearLayout) viewInflate, ImageViewBinding.bind(viewFindViewByIdRecursive));
    }
}
