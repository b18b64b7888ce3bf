/*
 * Inflates the fragment_thinking layout, checks that its required child views exist, and returns a
 * FragmentThinkingBinding built from them. It is a three-argument Kotlin function reference taking
 * a LayoutInflater, a parent ViewGroup and an attach flag. ThinkingFragment hands its single
 * INFLATER instance to BaseBindingFragment's constructor. The lookups run in a fixed chain, and
 * each records its id before trying. A missing view stops the chain, and the thrown
 * NullPointerException names that view.
 */
package app.reading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.norrenex.app.R;

import app.binding.ActionBarBinding;
import app.binding.FragmentThinkingBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * 布局填充器，将 [ThinkingFragment] 所使用的布局 id 填入 ViewBinding 中
 */
public final class ThinkingBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity 3, owner class, name and signature arguments describe the referenced inflate
     * function to Kotlin's callable-reference support. invoke itself does not read them.
     */
    public static final ThinkingBindingInflater INFLATER = new ThinkingBindingInflater(3, FragmentThinkingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentThinkingBinding;", 0);

    public ThinkingBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the ConstraintLayout cast at the end depends on that. Attaching is then done by
        // hand, and only when the flag is true.
        View inflate = p0.inflate(R.layout.fragment_thinking, viewGroup, false);
        if (booleanValue) {
            // With the flag true, the parent must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // cvInputs, the four dashboard containers, ivMic and tvMic are only checked for presence.
        // The binding receives the root, the toolbar binding, both side containers and
        // svContainer.
        int viewId = R.id.cvInputs;
        CardView findViewById = (CardView) UiHelpers.findViewByIdRecursive(inflate, R.id.cvInputs);
        if (findViewById != null) {
            viewId = R.id.flDashboard1;
            FragmentContainerView flDashboard1 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, R.id.flDashboard1);
            if (flDashboard1 != null) {
                viewId = R.id.flDashboard2;
                FragmentContainerView flDashboard2 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, R.id.flDashboard2);
                if (flDashboard2 != null) {
                    viewId = R.id.flDashboard3;
                    FragmentContainerView flDashboard3 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, R.id.flDashboard3);
                    if (flDashboard3 != null) {
                        viewId = R.id.flDashboard4;
                        FragmentContainerView flDashboard4 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, R.id.flDashboard4);
                        if (flDashboard4 != null) {
                            viewId = R.id.ivMic;
                            ImageView ivMic = (ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.ivMic);
                            if (ivMic != null) {
                                viewId = R.id.layoutToolbar;
                                View findViewById2 = UiHelpers.findViewByIdRecursive(inflate, R.id.layoutToolbar);
                                if (findViewById2 != null) {
                                    // The toolbar's own children are bound by
                                    // ActionBarBinding.bind on the found view. This happens before
                                    // leftContainer is checked.
                                    ActionBarBinding bind = ActionBarBinding.bind(findViewById2);
                                    viewId = R.id.leftContainer;
                                    LinearLayout leftContainer = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.leftContainer);
                                    if (leftContainer != null) {
                                        viewId = R.id.rightContainer;
                                        LinearLayout rightContainer = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.rightContainer);
                                        if (rightContainer != null) {
                                            viewId = R.id.svContainer;
                                            ScrollView svContainer = (ScrollView) UiHelpers.findViewByIdRecursive(inflate, R.id.svContainer);
                                            if (svContainer != null) {
                                                viewId = R.id.tvMic;
                                                TextView tvMic = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.tvMic);
                                                if (tvMic != null) {
                                                    // The inflated root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    return new FragmentThinkingBinding((ConstraintLayout) inflate, bind, leftContainer, rightContainer, svContainer);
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
        // For example, if svContainer is absent, viewId still holds R.id.svContainer here, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
