/*
 * Turns a LayoutInflater into a SplitLayoutBinding. It inflates one layout resource with no
 * parent, then looks up each required child by ID with UiHelpers.findViewByIdRecursive. It either
 * builds the binding from the found views or throws naming the first one that is missing. Callers
 * reach it through the shared INSTANCE, a Kotlin Function1, so it can be passed wherever a
 * one-argument function from inflater to binding is expected.
 */
package com.norrenex.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.binding.SplitLayoutBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

public final class ActivityHomeInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared reference. The constructor arguments are the arity 1, the owning class, the
     * function name, its JVM signature and flags 0, which Kotlin's function-reference support uses
     * to describe this reference.
     */
    public static final ActivityHomeInflater INSTANCE = new ActivityHomeInflater(1, SplitLayoutBinding.class,
            "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/norrenex/app/databinding/ActivityHomeBinding;",
            0);

    @Override
    public final Object invoke(Object p0) {
        // The cast throws ClassCastException if anything other than a LayoutInflater is passed; a
        // null argument is rejected on the next line with a NullPointerException naming p0.
        LayoutInflater p02 = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any view; the caller decides where it goes.
        View inflate = p02.inflate(2131558436, null, false);
        // i always holds the ID about to be searched, so when a lookup returns null, the code
        // after the nested checks reports exactly that ID.
        int i = 2131362286;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate,
                2131362286);
        if (fragmentContainerView != null) {
            i = 2131362288;
            FragmentContainerView fragmentContainerView2 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(
                    inflate, 2131362288);
            if (fragmentContainerView2 != null) {
                i = 2131362328;
                FrameLayout frameLayout = (FrameLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362328);
                if (frameLayout != null) {
                    i = 2131362331;
                    FrameLayout frameLayout2 = (FrameLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362331);
                    if (frameLayout2 != null) {
                        i = 2131362428;
                        ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362428);
                        if (imageView != null) {
                            i = 2131362639;
                            FrameLayout frameLayout3 = (FrameLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362639);
                            if (frameLayout3 != null) {
                                i = 2131362656;
                                LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362656);
                                if (linearLayout != null) {
                                    i = 2131362674;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362674);
                                    if (constraintLayout != null) {
                                        i = 2131362924;
                                        SplitLayout splitlayout = (SplitLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362924);
                                        if (splitlayout != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to FrameLayout, so a layout whose root is
                                            // another view type fails here with
                                            // ClassCastException. The binding gets the root and
                                            // six of the found views; the two fragment containers
                                            // and the ConstraintLayout only have to exist.
                                            return new SplitLayoutBinding((FrameLayout) inflate, frameLayout, frameLayout2,
                                                    imageView, frameLayout3, linearLayout,
                                                    splitlayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling out of the nesting means one lookup returned null. getResourceName turns the
        // saved ID in i into its resource name, so the message reads "Missing required view with
        // ID: " followed by that name instead of a raw integer.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Forwards the reference metadata unchanged to FunctionReferenceImpl.
     */
    public ActivityHomeInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
