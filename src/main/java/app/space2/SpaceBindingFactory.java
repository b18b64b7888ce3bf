/*
 * Inflates the space screen layout and builds its binding after checking that every required view
 * is present. invoke receives an inflater, an optional parent and an attach flag. The root is
 * inflated unattached and added to the parent only when the flag is true. Views are then checked
 * in a fixed order, and the first missing one raises an exception that names it. Along the way,
 * the included toolbar is wrapped in its own ActionBarBinding.
 */
package app.space2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActionBarBinding;
import app.binding.FragmentSpaceBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. The arity and the name and signature strings describe the three-argument
     * inflate method of FragmentSpaceBinding.
     */
    public static final SpaceBindingFactory INSTANCE = new SpaceBindingFactory(3, FragmentSpaceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSpaceBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, the call returns the inflated root. A non-null parent is needed
        // only when the attach flag is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_space, (ViewGroup) viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Before each lookup, id is set to that view's ID, so if a lookup fails id still holds the
        // missing view's ID for the exception message.
        int id = R.id.cardView;
        CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(inflate, id);
        if (cardView != null) {
            id = R.id.coverImage;
            ImageView coverImage = (ImageView) UiHelpers.findViewByIdRecursive(inflate, id);
            if (coverImage != null) {
                id = R.id.headerImage;
                ImageView headerImage = (ImageView) UiHelpers.findViewByIdRecursive(inflate, id);
                if (headerImage != null) {
                    id = R.id.includeToolbar;
                    View toolbarView = UiHelpers.findViewByIdRecursive(inflate, id);
                    if (toolbarView != null) {
                        // The included toolbar root gets its own binding, which becomes one field
                        // of the outer binding.
                        ActionBarBinding bind = ActionBarBinding.bind(toolbarView);
                        id = R.id.llContent;
                        LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, id);
                        if (linearLayout != null) {
                            id = R.id.llTags;
                            LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, id);
                            if (linearLayout2 != null) {
                                id = R.id.svContainer;
                                ScrollView scrollView = (ScrollView) UiHelpers.findViewByIdRecursive(inflate, id);
                                if (scrollView != null) {
                                    id = R.id.tvFootnote;
                                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, id);
                                    if (textView != null) {
                                        // textView4 is the last of nine required views; reaching
                                        // the constructor means all nine lookups succeeded.
                                        id = R.id.textView4;
                                        TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(inflate, id);
                                        if (textView2 != null) {
                                            // The root is cast to ConstraintLayout, which fails
                                            // with a ClassCastException if the layout root has
                                            // another type.
                                            return new FragmentSpaceBinding((ConstraintLayout) inflate, cardView, coverImage, headerImage, bind, linearLayout, linearLayout2, scrollView, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without svContainer ends here with a message ending in
        // ":id/svContainer".
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SpaceBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
