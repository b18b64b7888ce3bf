/*
 * Binds an item view that is already inflated instead of inflating one. invoke takes the view,
 * finds four required children and wraps them in a LayoutItemOfMonthlyCurationModuleBinding, with
 * the view itself cast to MaterialCardView as the root. The lookups run in order and stop at the
 * first missing child, whose resource name goes into the thrown NullPointerException.
 */
package app.curation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.binding.LayoutItemOfMonthlyCurationModuleBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleItemBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared one-argument function reference; the arity of 1, the owner class, the name and the
     * signature are passed to the base class.
     */
    public static final ModuleItemBinder INSTANCE = new ModuleItemBinder(1, LayoutItemOfMonthlyCurationModuleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfMonthlyCurationModuleBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the ID being searched, so the exception names the missing view; if only
        // the last text view is absent, i is 2131363238.
        int i = 2131362008;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(p0, 2131362008);
        if (constraintLayout != null) {
            i = 2131362433;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(p0, 2131362433);
            if (imageView != null) {
                i = 2131363096;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(p0, 2131363096);
                if (textView != null) {
                    i = 2131363238;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(p0, 2131363238);
                    if (textView2 != null) {
                        // The view that was passed in is the card root; a view of any other type
                        // raises ClassCastException here.
                        return new LayoutItemOfMonthlyCurationModuleBinding((MaterialCardView) p0, constraintLayout, imageView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ModuleItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
