/*
 * Binds an already inflated list item view into a SuperLinkItemBinding, acting as a one-argument
 * function reference. The view itself must be a ConstraintLayout, which is passed both as the root
 * and as the second binding argument. A CardView, an ImageView and two TextViews are then looked
 * up by id in that order. The first one not found stops the search, and the NullPointerException
 * names that id's resource.
 */
package app.meldatra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.SuperLinkItemBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MeldaTraItemBinder extends FunctionReferenceImpl implements Function1 {
    public static final MeldaTraItemBinder BINDER = new MeldaTraItemBinder(1, SuperLinkItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfMeldaTraBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id checked last, so the error names the view that was missing. For example,
        // if the card and image are found but the first TextView is not, i is left at that
        // TextView's id, set from i3.
        int i = 2131362102;
        CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, 2131362102);
        if (cardView != null) {
            int i2 = 2131362433;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362433);
            if (imageView != null) {
                int i3 = 2131363096;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363096);
                if (textView != null) {
                    int i4 = 2131363238;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363238);
                    if (textView2 != null) {
                        return new SuperLinkItemBinding(constraintLayout, constraintLayout, cardView, imageView, textView, textView2);
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MeldaTraItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
