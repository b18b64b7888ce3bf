/*
 * Inflates the author module's layout and binds it into a RecyclerListBinding, acting as a
 * three-argument function reference to that binding's inflate. The shared INFLATER is what
 * AuthorModuleFragment hands to its base class. It finds the header and the RecyclerView by id
 * through a recursive search. If either view is missing, it throws a NullPointerException carrying
 * that id's resource name.
 */
package author;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

/**
 * Inflates the pathfinder (author) module layout and binds the header and list views.
 */
public final class AuthorModuleBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The only instance: arity 3, owner RecyclerListBinding, and the JVM signature of
     * inflate(LayoutInflater, ViewGroup, boolean) that it stands for.
     */
    public static final AuthorModuleBindingInflater INFLATER = new AuthorModuleBindingInflater(3, RecyclerListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/RecyclerListBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflates without attaching, then adds the view by hand below only when asked, so
        // viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131558566, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId holds the id being looked up, so the exception names the first missing view.
        int missingId = 2131362577;
        View header = UiHelpers.findViewByIdRecursive(inflate, 2131362577);
        if (header != null) {
            // The header is bound before the list is looked up, so a missing header stops the
            // lookup at the first id.
            ImageViewBinding headerBinding = ImageViewBinding.bind(header);
            missingId = 2131362879;
            RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, 2131362879);
            if (recyclerView != null) {
                // The inflated root is cast to LinearLayout, so a layout with any other root type
                // fails here with a ClassCastException.
                return new RecyclerListBinding((LinearLayout) inflate, headerBinding, recyclerView);
            }
        }
        // Reached when either lookup returns null; missingId is still the header's id, or the
        // list's id if the header was found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AuthorModuleBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
