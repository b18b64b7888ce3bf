/*
 * Inflates the side-stack root layout and wraps it in an EmptyStateBinding. It checks that the
 * required add_new_msg text view exists, failing with the resource name if it does not, so a
 * broken layout fails at inflation instead of later.
 */
package app.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EmptyStateBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SideStackRootBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared function-reference instance that NoOpLayoutFragment passes to its base class.
     */
    public static final SideStackRootBindingInflater instance = new SideStackRootBindingInflater(3, EmptyStateBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSideStackRootBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Always inflated unattached, then added manually only when the flag is true. That makes a
        // non-null parent required in that case.
        View inflate = inflater.inflate(2131558580, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        // Searches the whole tree below the root for the view, not just direct children.
        TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.add_new_msg);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.add_new_msg)));
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        return new EmptyStateBinding((ConstraintLayout) inflate);
    }

    public SideStackRootBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
