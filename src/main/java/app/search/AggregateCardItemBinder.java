/*
 * Binds an aggregate search result card to its AggregateSearchResultCardBinding;
 * AggregateSearchResultViewHolder passes it to its base class for card rows. invoke looks up six
 * required child views in order and stops at the first one that is absent. It then throws a
 * NullPointerException naming that view; otherwise the root itself becomes the binding root.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.ui.util.UiHelpers;
import com.norrenex.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AggregateCardItemBinder extends FunctionReferenceImpl implements Function1 {
    public static final AggregateCardItemBinder INSTANCE = new AggregateCardItemBinder(1, AggregateSearchResultCardBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/AggregateSearchResultCardBinding;", 0);

    public AggregateCardItemBinder(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is reassigned before every lookup, so when the chain falls through it names exactly
        // the view that was missing and none after it.
        int i = R.id.cardView;
        CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, R.id.cardView);
        if (cardView != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.icon);
            if (imageView != null) {
                i = R.id.layContainer;
                LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(view, R.id.layContainer);
                if (linearLayout != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.titleText;
                        TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.titleText);
                        if (textView != null) {
                            i = R.id.viewAllText;
                            TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.viewAllText);
                            if (textView2 != null) {
                                // The root is cast to LinearLayout, so the card layout's root must
                                // be one. All six children are kept because the view holder sets
                                // listeners on viewAllText and layContainer and fills the rest in
                                // bind.
                                return new AggregateSearchResultCardBinding((LinearLayout) view, cardView, imageView, linearLayout, recyclerView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message names, for example,
        // the recyclerView entry instead of a raw integer.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
