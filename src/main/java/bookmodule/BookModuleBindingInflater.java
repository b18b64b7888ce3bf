/*
 * Inflates the book module fragment layout and gathers its required child views into a
 * ContentListBinding, exposed as a three-argument Kotlin function reference through one shared
 * static instance. Callers pass an inflater, a parent and an attach flag. It looks up the header,
 * list and title views in that order and fails with the resource name of the first one it cannot
 * find.
 */
package bookmodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentListBinding;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

import ui.binding.ImageViewBinding;

public final class BookModuleBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Shared instance that BookModuleFragment passes to its superclass constructor; the arity of 3
     * matches the three arguments invoke unpacks.
     */
    public static final BookModuleBindingInflater inflater = new BookModuleBindingInflater(3, ContentListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentBookModuleBinding;", 0);

    public BookModuleBindingInflater(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is always inflated detached and added by hand afterwards, so the returned
        // root is the inflated layout rather than the parent; when attachToParent is true, parent
        // has to be non-null for addView.
        View root = layoutInflater.inflate(R.layout.fragment_book_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Tracks the id of the next required view, reported if it is missing
        int id2 = R.id.empty_state_binding;
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(root, R.id.empty_state_binding);
        if (findViewByIdRecursive != null) {
            ImageViewBinding bind = ImageViewBinding.bind(findViewByIdRecursive);
            id2 = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(root, R.id.recycler_view);
            if (recyclerView != null) {
                id2 = R.id.title_view;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.title_view);
                if (textView != null) {
                    // The root is cast to LinearLayout, so the layout's top element has to be one
                    // or this throws ClassCastException.
                    return new ContentListBinding((LinearLayout) root, bind, recyclerView, textView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
