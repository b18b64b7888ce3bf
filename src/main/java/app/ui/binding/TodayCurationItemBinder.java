/*
 * Kotlin function reference that binds an already inflated item view to a
 * TodayCurationItemBinding. invoke requires a non-null view and looks up eight child ids in fixed
 * order, stopping at the first one that is missing. Seven of the found views go into the binding
 * along with the root, which is cast to MaterialCardView. The LinearLayout at the fourth id only
 * has to exist and is not kept. A failed lookup throws a NullPointerException naming the missing
 * id's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import binding.TodayCurationItemBinding;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TodayCurationItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The single shared instance; arity 1 matches bind(View).
     */
    public static final TodayCurationItemBinder INSTANCE = new TodayCurationItemBinder(1, TodayCurationItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/TodayCurationItemBinding;", 0);

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        // A null view fails here, with p0 as the reported parameter name.
        Intrinsics.checkNotNullParameter(view2, "p0");
        // i is set before each lookup, so whichever lookup fails, the error reports that exact id.
        int i = 2131362008;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view2, 2131362008);
        if (constraintLayout != null) {
            i = 2131362102;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view2, 2131362102);
            if (cardView != null) {
                i = 2131362433;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, 2131362433);
                if (imageView != null) {
                    i = 2131362591;
                    // Only checked for presence: the layout must contain this view even though the
                    // binding has no field for it.
                    if ((LinearLayout) ViewBindings.findChildViewById(view2, 2131362591) != null) {
                        i = 2131363093;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view2, 2131363093);
                        if (textView != null) {
                            i = 2131363096;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, 2131363096);
                            if (textView2 != null) {
                                i = 2131363140;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, 2131363140);
                                if (textView3 != null) {
                                    i = 2131363238;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, 2131363238);
                                    if (textView4 != null) {
                                        // The root cast assumes the view passed in is a
                                        // MaterialCardView; any other type throws
                                        // ClassCastException.
                                        return new TodayCurationItemBinding((MaterialCardView) view2, constraintLayout, cardView, imageView, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view but the last TextView is present, i holds the eighth id when
        // this runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }

    public TodayCurationItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
