/*
 * Inflates the delete-account layout and builds its binding, checking that each required view
 * exists. invoke takes an inflater, an optional parent and an attach flag. It inflates the root
 * without attaching it, then adds it to the parent only when the flag is true. Required views are
 * looked up one after another, and the first one that is missing ends the chain with an exception
 * that names it.
 */
package app.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentDeleteAccountBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. The arity 3 and the name and signature strings describe the referenced
     * three-argument inflate method of FragmentDeleteAccountBinding.
     */
    public static final DeleteAccountBindingFactory INSTANCE = new DeleteAccountBindingFactory(3, FragmentDeleteAccountBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentDeleteAccountBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        // With attachToRoot false, inflate returns the layout root itself rather than the parent.
        // The parent must be non-null when the attach flag is true, because addView is then called
        // on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_delete_account, (ViewGroup) viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }

        // id is reassigned before each lookup. When a lookup returns null, id still holds the ID
        // of the missing view, so the exception below can name it.
        int id = R.id.confirm_button;
        ConstraintLayout confirmButton = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, id);
        if (confirmButton != null) {
            id = R.id.confirm_card;
            // confirm_card, linearLayout2, textView3 and textView4 are only checked for presence;
            // none of them is passed to the binding.
            if ((MaterialCardView) UiHelpers.findViewByIdRecursive(inflate, id) != null) {
                id = R.id.confirm_input;
                AppCompatEditText confirmInput = (AppCompatEditText) UiHelpers.findViewByIdRecursive(inflate, id);
                if (confirmInput != null) {
                    id = R.id.back_button;
                    ImageView backButton = (ImageView) UiHelpers.findViewByIdRecursive(inflate, id);
                    if (backButton != null) {
                        id = R.id.linearLayout2;
                        LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, id);
                        if (linearLayout2 != null) {
                            id = R.id.textView3;
                            TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(inflate, id);
                            if (textView3 != null) {
                                id = R.id.textView4;
                                TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(inflate, id);
                                if (textView4 != null) {
                                    id = R.id.vDimSpacer;
                                    View vDimSpacer = UiHelpers.findViewByIdRecursive(inflate, id);
                                    if (vDimSpacer != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root has another type fails here with a
                                        // ClassCastException.
                                        return new FragmentDeleteAccountBinding((ConstraintLayout) inflate, confirmButton, confirmInput, backButton, vDimSpacer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form; for example, a missing back
        // button gives a message ending in ":id/back_button".
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DeleteAccountBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

}
