/*
 * Turns an inflated space-row view into a ViewItemSpaceBinding, acting as a one-argument function
 * reference to ViewItemSpaceBinding.bind. SpaceItemHolder passes the shared INSTANCE to
 * BaseBindingViewHolder as its binder.
 */
package app.bridelix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewItemSpaceBinding;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One stateless instance serves every holder; arity 1 matches the single View argument, and
     * the name and signature strings describe the referenced bind method.
     */
    public static final SpaceItemBinder INSTANCE = new SpaceItemBinder(1, ViewItemSpaceBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/ViewItemSpaceBinding;", 0);

    public SpaceItemBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Binds the item layout; a missing view is reported by its resource name
    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // nested checks fall through with that ID and the exception names the missing view. For
        // example, if the first two views exist but the icon does not, id stays at the icon's ID.
        int id = 2131362008;
        ConstraintLayout layout = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131362008);
        if (layout != null) {
            id = 2131362116;
            if ((CardView) UiHelpers.findChildViewById(view, 2131362116) != null) {
                id = 2131362421;
                ImageView icon = (ImageView) UiHelpers.findChildViewById(view, 2131362421);
                if (icon != null) {
                    id = 2131362466;
                    ImageView overlay = (ImageView) UiHelpers.findChildViewById(view, 2131362466);
                    if (overlay != null) {
                        id = 2131362704;
                        if ((MaterialCardView) UiHelpers.findChildViewById(view, 2131362704) != null) {
                            id = 2131363096;
                            if ((TextView) UiHelpers.findChildViewById(view, 2131363096) != null) {
                                id = 2131363238;
                                TextView title = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                                if (title != null) {
                                    // Seven children are required, but only the layout, icon,
                                    // overlay and title are kept; the root itself must be a
                                    // ConstraintLayout or the cast throws.
                                    return new ViewItemSpaceBinding((ConstraintLayout) view, layout, icon, overlay, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
