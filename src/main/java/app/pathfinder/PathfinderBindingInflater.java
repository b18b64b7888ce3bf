/*
 * Inflates the pathfinder fragment layout and wraps it in FragmentPathfinderBinding, exposed as a
 * three-argument function (inflater, parent, attach flag) through the shared INFLATER instance.
 * Required child views are looked up one after another, and the first one that is missing stops
 * the build with a NullPointerException that names its resource.
 */
package app.pathfinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;
import app.binding.FragmentPathfinderBinding;

public final class PathfinderBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PathfinderBindingInflater INFLATER = new PathfinderBindingInflater(3, FragmentPathfinderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentPathfinderBinding;", 0);

    public PathfinderBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object viewGroup, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = ((Boolean) obj2).booleanValue();

        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent only supplies layout parameters; attaching happens
        // by hand just below when the flag is true, and then the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_pathfinder, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        int i = R.id.divider;
        View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.divider);
        if (viewFindViewByIdRecursive != null) {
            // The divider must be present for the build to go on, but its CardItemBinding is not
            // passed to FragmentPathfinderBinding.
            CardItemBinding.bind(viewFindViewByIdRecursive);
            int i2 = R.id.header;
            View viewFindViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(inflate, R.id.header);
            if (viewFindViewByIdRecursive2 != null) {
                ActionBarBinding actionBarBindingBind = ActionBarBinding.bind(viewFindViewByIdRecursive2);
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, R.id.rv);
                if (recyclerView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new FragmentPathfinderBinding((ConstraintLayout) inflate, actionBarBindingBind, recyclerView);
                }
                // When a lookup fails, i holds the id that was being checked: divider by default,
                // header from the else branch, and rv here.
                i = R.id.rv;
            } else {
                i = i2;
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
