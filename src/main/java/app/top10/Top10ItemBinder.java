/*
 * Turns a top-10 item view into Top10ItemBinding by finding its eight required child views in a
 * fixed order, and is exposed as a one-argument function through BINDER. The outer view becomes
 * the binding's root and must be a MaterialCardView. Lookups are nested, so each runs only if the
 * one before it succeeded. i is updated before each lookup, so it always holds the id of the view
 * that failed.
 */
package app.top10;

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

import binding.Top10ItemBinding;

/**
 * Function reference that binds an already inflated top-10 item view into
 * Top10ItemBinding. No inflation happens here.
 */
public final class Top10ItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe this reference to FunctionReferenceImpl as Top10ItemBinding's
     * one-argument bind method.
     */
    public static final Top10ItemBinder BINDER = new Top10ItemBinder(1, Top10ItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfTop10Binding;", 0);

    public Top10ItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;

        // A null view fails here, reported under the parameter name p0, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Each result is cast to its expected widget type, so a view with a matching id but a
        // different type throws ClassCastException instead of the missing-view error.
        int i = R.id.action_bar_2;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, R.id.action_bar_2);
        if (constraintLayout != null) {
            i = R.id.cardView;
            CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, R.id.cardView);
            if (cardView != null) {
                i = R.id.cardView4;
                CardView cardView2 = (CardView) UiHelpers.findViewByIdRecursive(view, R.id.cardView4);
                if (cardView2 != null) {
                    i = R.id.imageView10;
                    ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.imageView10);
                    if (imageView != null) {
                        i = R.id.imageView14;
                        ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.imageView14);
                        if (imageView2 != null) {
                            i = R.id.textView33;
                            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.textView33);
                            if (textView != null) {
                                i = R.id.textView35;
                                TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.textView35);
                                if (textView2 != null) {
                                    i = R.id.textView42;
                                    TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.textView42);
                                    if (textView3 != null) {
                                        // The constructor takes the root followed by the eight
                                        // views in lookup order.
                                        return new Top10ItemBinding((MaterialCardView) view, constraintLayout, cardView, cardView2, imageView, imageView2, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and i still holds that lookup's id. For example, a
        // missing textView35 gives a message ending in its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
