/*
 * Inflates the edit-content activity layout and binds its child views into an
 * ActivityEditContentBinding. It acts as a function reference, of arity one, to
 * ActivityEditContentBinding.inflate. Required views are looked up one at a time, in a fixed
 * order, through UiHelpers.findViewByIdRecursive. Before each lookup, id is set to the id being
 * checked, so the first missing view ends the chain and its resource name is reported in a
 * NullPointerException. Only when every lookup succeeds are the views passed, in lookup order, to
 * the binding constructor, with the root cast to ConstraintLayout.
 */
package editcontent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.binding.ActivityEditContentBinding;
import app.ui.util.UiHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EditContentBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Its arguments give FunctionReferenceImpl the arity, the owner class, the
     * function name "inflate", its JVM signature and flags 0.
     */
    public static final EditContentBindingInflater INSTANCE = new EditContentBindingInflater(1, ActivityEditContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/norrenex/app/databinding/ActivityEditContentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LayoutInflater. A null argument fails checkNotNullParameter
        // before anything is inflated.
        LayoutInflater p02 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // The layout is inflated with no parent and without attaching, so the returned root is
        // detached and the caller must place it in the window.
        View view = p02.inflate(2131558435, null, false);
        // id is updated before each lookup, so that when a lookup returns null it still holds the
        // id of the view that was missing.
        int id = 2131362216;
        // Each result is cast to the type the binding expects. A view that exists with this id but
        // has a different type throws ClassCastException rather than the missing-view exception.
        EditText findViewByIdRecursive = (EditText) UiHelpers.findViewByIdRecursive(view, 2131362216);
        if (findViewByIdRecursive != null) {
            id = 2131362219;
            EditText findViewByIdRecursive3 = (EditText) UiHelpers.findViewByIdRecursive(view, 2131362219);
            if (findViewByIdRecursive3 != null) {
                id = 2131362281;
                // Both fragment containers must be present, because the binding holds them as
                // non-null FragmentContainerView references.
                FragmentContainerView findViewByIdRecursive2 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(view, 2131362281);
                if (findViewByIdRecursive2 != null) {
                    id = 2131362284;
                    FragmentContainerView findViewByIdRecursive5 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(view, 2131362284);
                    if (findViewByIdRecursive5 != null) {
                        id = 2131362324;
                        // Four FrameLayouts are required in turn. A missing one stops the chain
                        // here with its own id reported.
                        FrameLayout findViewByIdRecursive7 = (FrameLayout) UiHelpers.findViewByIdRecursive(view, 2131362324);
                        if (findViewByIdRecursive7 != null) {
                            id = 2131362330;
                            FrameLayout findViewByIdRecursive11 = (FrameLayout) UiHelpers.findViewByIdRecursive(view, 2131362330);
                            if (findViewByIdRecursive11 != null) {
                                id = 2131362332;
                                FrameLayout findViewByIdRecursive6 = (FrameLayout) UiHelpers.findViewByIdRecursive(view, 2131362332);
                                if (findViewByIdRecursive6 != null) {
                                    id = 2131362338;
                                    FrameLayout findViewByIdRecursive8 = (FrameLayout) UiHelpers.findViewByIdRecursive(view, 2131362338);
                                    if (findViewByIdRecursive8 != null) {
                                        id = 2131362452;
                                        ImageView findViewByIdRecursive15 = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362452);
                                        if (findViewByIdRecursive15 != null) {
                                            id = 2131362453;
                                            TextView findViewByIdRecursive17 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131362453);
                                            if (findViewByIdRecursive17 != null) {
                                                id = 2131362465;
                                                ImageView findViewByIdRecursive14 = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362465);
                                                if (findViewByIdRecursive14 != null) {
                                                    id = 2131362617;
                                                    LinearLayout findViewByIdRecursive9 = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362617);
                                                    if (findViewByIdRecursive9 != null) {
                                                        id = 2131362651;
                                                        LinearLayout findViewByIdRecursive16 = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362651);
                                                        if (findViewByIdRecursive16 != null) {
                                                            id = 2131363129;
                                                            TextView findViewByIdRecursive10 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363129);
                                                            if (findViewByIdRecursive10 != null) {
                                                                id = 2131363178;
                                                                TextView findViewByIdRecursive12 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363178);
                                                                if (findViewByIdRecursive12 != null) {
                                                                    id = 2131363189;
                                                                    TextView findViewByIdRecursive4 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363189);
                                                                    if (findViewByIdRecursive4 != null) {
                                                                        id = 2131363259;
                                                                        TextView findViewByIdRecursive13 = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363259);
                                                                        if (findViewByIdRecursive13 != null) {
                                                                            id = 2131363280;
                                                                            // The last required view is kept as a plain View
                                                                            // with no cast, so any view type with this id is
                                                                            // accepted.
                                                                            View findViewByIdRecursive18 = UiHelpers.findViewByIdRecursive(view, 2131363280);
                                                                            if (findViewByIdRecursive18 != null) {
                                                                                // The constructor arguments follow the lookup order,
                                                                                // not the numeric suffixes of the local names. For
                                                                                // example, findViewByIdRecursive3 is the second
                                                                                // EditText and fills the third constructor slot. The
                                                                                // root cast to ConstraintLayout throws if the
                                                                                // layout's root is of another type.
                                                                                return new ActivityEditContentBinding((ConstraintLayout) view, findViewByIdRecursive, findViewByIdRecursive3, findViewByIdRecursive2, findViewByIdRecursive5, findViewByIdRecursive7, findViewByIdRecursive11, findViewByIdRecursive6, findViewByIdRecursive8, findViewByIdRecursive15, findViewByIdRecursive17, findViewByIdRecursive14, findViewByIdRecursive9, findViewByIdRecursive16, findViewByIdRecursive10, findViewByIdRecursive12, findViewByIdRecursive4, findViewByIdRecursive13, findViewByIdRecursive18);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName gives the
        // "package:type/entry" form of the missing id, which is appended to the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only forwards its arguments to FunctionReferenceImpl and holds no state of its own.
     */
    public EditContentBindingInflater(int arity, Class cls, String str, String str2, int i5) {
        super(arity, cls, str, str2, i5);
    }
}
