/*
 * Binds an already inflated item view to a TenMinItemBinding by looking up its six child views,
 * exposed as one shared function reference. The root must itself be a MaterialCardView, since it
 * is cast to one. The lookups run in a fixed order and stop at the first missing view, which is
 * reported by its resource name.
 */
package app.ui.tenmin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import kotlin.jvm.functions.Function1;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.TenMinItemBinding;

public final class TenMinItemBinder extends FunctionReferenceImpl implements Function1 {
    public static final TenMinItemBinder INSTANCE = new TenMinItemBinder(1, TenMinItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfTenMinBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being searched for, so after a failed lookup it names the missing
        // view. For example, if the cover image is absent, i is R.id.cover_image and the message
        // ends with that resource name.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, R.id.container);
        if (constraintLayout != null) {
            i = R.id.cover;
            CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, R.id.cover);
            if (cardView != null) {
                i = R.id.cover_image;
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.cover_image);
                if (imageView != null) {
                    i = R.id.name;
                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.name);
                    if (textView != null) {
                        i = R.id.number;
                        TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.number);
                        if (textView2 != null) {
                            i = R.id.play_count;
                            TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.play_count);
                            if (textView3 != null) {
                                // Reached only when all six lookups succeeded, so none of the
                                // views passed here is null.
                                return new TenMinItemBinding((MaterialCardView) view, constraintLayout, cardView, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, and the failure is raised as
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TenMinItemBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
