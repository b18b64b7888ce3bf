/*
 * Inflates the review screen layout and wraps it in a ReviewBinding, acting as a three-argument
 * function reference to ReviewBinding.inflate(LayoutInflater, ViewGroup, boolean). invoke inflates
 * the layout without attaching it, optionally adds the root to the parent, then looks up each
 * required child in a fixed order through UiHelpers.findViewByIdRecursive. The first lookup that
 * returns null stops the chain and becomes a NullPointerException naming that resource. When every
 * lookup succeeds, a binding is built from the root and the found views. The static INSTANCE lets
 * callers pass the function without creating new objects.
 */
package app.ui.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReviewBinding;

import app.ui.util.UiHelpers;

import com.yuyakaido.android.cardstackview.CardStackView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3, the owner class, the name and the JVM signature describe the referenced
     * inflate method to Kotlin's reflection support. The last argument is passed to
     * FunctionReferenceImpl unchanged.
     */
    public static final ReviewBindingInflater INSTANCE = new ReviewBindingInflater(3, ReviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/ReviewBinding;", 0);

    /**
     * These values only describe the reference; invoke does not read any of them.
     */
    public ReviewBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive untyped through Function3 and are cast in the declared order: inflater,
        // parent, attach flag. A non-Boolean third argument throws ClassCastException, and a null
        // one throws NullPointerException on unboxing.
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean zBooleanValue = ((Boolean) p2).booleanValue();
        // Only the inflater is checked. The parent may be null as long as the attach flag is
        // false, because addView is the only place it is dereferenced.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // and the ConstraintLayout cast at the end relies on that.
        View viewInflate = layoutInflater.inflate(2131558572, viewGroup, false);
        // Adding the root separately keeps viewInflate pointing at the layout root whether or not
        // it ends up attached. With the flag true, the parent already holds the view before the
        // lookups run.
        if (zBooleanValue) {
            viewGroup.addView(viewInflate);
        }
        // Each id is recorded before its lookup so a missing view can be named.
        int i = 2131361809;
        // The lookups are nested so that each one runs only after the previous one succeeded. The
        // order therefore decides which id is reported when several views are missing. A view
        // found with the wrong class fails with ClassCastException rather than the missing-view
        // error.
        ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131361809);
        if (imageView != null) {
            i = 2131361810;
            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131361810);
            if (textView != null) {
                i = 2131361811;
                TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131361811);
                if (textView2 != null) {
                    i = 2131362009;
                    ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362009);
                    if (constraintLayout != null) {
                        i = 2131362016;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362016);
                        if (constraintLayout2 != null) {
                            i = 2131362044;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362044);
                            if (constraintLayout3 != null) {
                                i = 2131362054;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362054);
                                if (constraintLayout4 != null) {
                                    i = 2131362088;
                                    // The card stack area must be a CardStackView from the
                                    // cardstackview library; any other class at this id fails the
                                    // cast.
                                    CardStackView cardStackView = (CardStackView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362088);
                                    if (cardStackView != null) {
                                        i = 2131362339;
                                        FrameLayout frameLayout = (FrameLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362339);
                                        if (frameLayout != null) {
                                            i = 2131362435;
                                            ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362435);
                                            if (imageView2 != null) {
                                                i = 2131362467;
                                                ImageView imageView3 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362467);
                                                if (imageView3 != null) {
                                                    i = 2131362477;
                                                    ImageView imageView4 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362477);
                                                    if (imageView4 != null) {
                                                        i = 2131362500;
                                                        ImageView imageView5 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362500);
                                                        if (imageView5 != null) {
                                                            i = 2131362558;
                                                            ImageView imageView6 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362558);
                                                            // The ImageView lookups continue even after several
                                                            // successes, so every id in the chain has to exist
                                                            // in the layout for a binding to be returned.
                                                            if (imageView6 != null) {
                                                                i = 2131362573;
                                                                ImageView imageView7 = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362573);
                                                                if (imageView7 != null) {
                                                                    i = 2131362623;
                                                                    LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362623);
                                                                    if (linearLayout != null) {
                                                                        i = 2131362645;
                                                                        LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362645);
                                                                        if (linearLayout2 != null) {
                                                                            i = 2131362666;
                                                                            LinearLayout linearLayout3 = (LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362666);
                                                                            if (linearLayout3 != null) {
                                                                                i = 2131363185;
                                                                                TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363185);
                                                                                if (textView3 != null) {
                                                                                    i = 2131363238;
                                                                                    TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363238);
                                                                                    if (textView4 != null) {
                                                                                        // The binding receives the root, cast to
                                                                                        // ConstraintLayout, followed by the found views in
                                                                                        // this argument order. This line is reached only
                                                                                        // when every lookup above returned a view, so adding
                                                                                        // or removing a required id means changing both the
                                                                                        // chain and this call.
                                                                                        return new ReviewBinding((ConstraintLayout) viewInflate, constraintLayout, constraintLayout2, constraintLayout3, cardStackView, imageView2, imageView3, imageView5, imageView6, linearLayout2, linearLayout3, textView3);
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
            }
        }
        // getResourceName turns the last recorded id into its package:type/entry name for the
        // message. An id unknown to the resources would throw Resources.NotFoundException instead
        // of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
