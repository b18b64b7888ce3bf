/*
 * Binds one weekly curation item view. invoke takes the item's root view, looks up five required
 * children by id, and returns a WeeklyCurationItemBinding holding the root as a MaterialCardView,
 * two linear layouts and three text views. A single shared INSTANCE serves as a one-argument
 * function from a View to its binding.
 */
package app.ui.weeklycuration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import binding.WeeklyCurationItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

public final class WeeklyCurationItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity 1 and the name and signature strings only describe the referenced bind function;
     * invoke does not read them.
     */
    public static final WeeklyCurationItemBinder INSTANCE = new WeeklyCurationItemBinder(1, WeeklyCurationItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfWeeklyCurationBinding;", 0);

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here with an exception naming p0, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the id checked next, so the exception at the end names the first child that was
        // missing.
        int i = 2131362617;
        LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362617);
        if (linearLayout != null) {
            i = 2131362618;
            LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362618);
            if (linearLayout2 != null) {
                i = 2131363096;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363096);
                if (textView != null) {
                    i = 2131363238;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363238);
                    if (textView2 != null) {
                        i = 2131363247;
                        TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363247);
                        if (textView3 != null) {
                            // The root is cast to MaterialCardView, so the item layout's root must
                            // be a card.
                            return new WeeklyCurationItemBinding((MaterialCardView) view, linearLayout, linearLayout2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WeeklyCurationItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
