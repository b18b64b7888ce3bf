/*
 * Inflates the merge confirmation layout and wraps it in FragmentZalroTecConfirmBinding after
 * checking that each required child view exists. Views are found one at a time with
 * UiHelpers.findViewByIdRecursive, and the first missing one stops the chain and makes invoke
 * throw an exception naming that view's resource.
 */
package app.zalrotec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.FragmentZalroTecConfirmBinding;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

/**
 * Function reference handed to the fragment base as its binding factory: (LayoutInflater, parent,
 * attachToParent) to FragmentZalroTecConfirmBinding.
 */
public final class ZalroTecConfirmBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared reference of arity 3 that names FragmentZalroTecConfirmBinding.inflate by
     * method name and JVM signature; the fragment constructor passes this instance to its base
     * class.
     */
    public static final ZalroTecConfirmBindingInflater inflater = new ZalroTecConfirmBindingInflater(3, FragmentZalroTecConfirmBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentZalroTecConfirmBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxes the third argument; a null Boolean here would throw NullPointerException.
        boolean z = (Boolean) obj3;
        int i;
        Intrinsics.checkParameterIsNotNull(layoutInflater, "p0");
        // Always inflates without attaching, then adds the view to the parent itself when
        // attachToParent is true, so the same view object is wrapped in both cases.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_account_merge_confirm, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Each nested check leaves the id of the first missing view in i; for example, if
        // confirm_input is found but confirm_input_clear is not, i becomes
        // R.id.confirm_input_clear and the error names that resource.
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, R.id.bottom_action_bar);
        if (constraintLayout != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) UiHelpers.findViewByIdRecursive(viewInflate, R.id.confirm_input);
            if (appCompatEditText != null) {
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.confirm_input_clear);
                if (imageView != null) {
                    // content, left, scroll_view and title are only checked for presence; they are
                    // not passed to the binding.
                    if (((LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, R.id.content)) != null) {
                        if (((LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, R.id.left)) != null) {
                            if (((NestedScrollView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.scroll_view)) != null) {
                                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.section_1_text);
                                if (textView != null) {
                                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.section_2_text);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.section_3_text);
                                        if (textView3 != null) {
                                            if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, R.id.title)) != null) {
                                                // The inflated root must itself be a
                                                // ConstraintLayout, or this cast throws
                                                // ClassCastException.
                                                return new FragmentZalroTecConfirmBinding((ConstraintLayout) viewInflate, constraintLayout, appCompatEditText, imageView, textView, textView2, textView3);
                                            }
                                            i = R.id.title;
                                        } else {
                                            i = R.id.section_3_text;
                                        }
                                    } else {
                                        i = R.id.section_2_text;
                                    }
                                } else {
                                    i = R.id.section_1_text;
                                }
                            } else {
                                i = R.id.scroll_view;
                            }
                        } else {
                            i = R.id.left;
                        }
                    } else {
                        i = R.id.content;
                    }
                } else {
                    i = R.id.confirm_input_clear;
                }
            } else {
                i = R.id.confirm_input;
            }
        } else {
            i = R.id.bottom_action_bar;
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Forwards arity, owner class, method name, JVM signature and flags unchanged to
     * FunctionReferenceImpl.
     */
    public ZalroTecConfirmBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
