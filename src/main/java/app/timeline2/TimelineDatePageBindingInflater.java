/*
 * Function object that inflates the timeline page layout and binds it. It inflates the root,
 * attaches it to the parent when asked, looks up the embedded card and the recycler by id, and
 * wraps all three in a FragmentTimelineBinding. A missing child view stops binding with a
 * NullPointerException that names that view's resource.
 */
package app.timeline2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CardItemBinding;
import app.binding.FragmentTimelineBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimelineDatePageBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance used as the three-argument inflate function.
     */
    public static final TimelineDatePageBindingInflater INSTANCE = new TimelineDatePageBindingInflater(
            3,
            FragmentTimelineBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTimelineBinding;",
            0
    );

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater p0 = (LayoutInflater) inflater;
        ViewGroup p1 = (ViewGroup) parent;
        boolean p2 = (Boolean) attachToParent;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflating with attach set to false and then calling addView keeps layoutView as the
        // inflated root, whereas inflate with attach true would return the parent. When
        // attachToParent is true, parent must not be null.
        View layoutView = p0.inflate(2131558591, p1, false);
        if (p2) {
            p1.addView(layoutView);
        }
        View itemCardRoot = ViewBindings.findChildViewById(layoutView, 2131362580);
        // The card is checked before the recycler, so when both are missing the error names the
        // card.
        if (itemCardRoot != null) {
            CardItemBinding itemCard = CardItemBinding.bind(itemCardRoot);
            RecyclerView bubblesRecycler = ViewBindings.findChildViewById(layoutView, 2131362887);
            if (bubblesRecycler != null) {
                return new FragmentTimelineBinding((ConstraintLayout) layoutView, itemCard, bubblesRecycler);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(2131362887)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(2131362580)));
    }

    public TimelineDatePageBindingInflater(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
