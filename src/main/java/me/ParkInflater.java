/*
 * Acts as a function reference to FragmentParkBinding.inflate, which ParkFragment gives to its
 * base class for creating the view binding. invoke inflates the layout, adds it to the parent only
 * when asked to, then looks up every required child view by id in a fixed order. The first lookup
 * that returns null stops the chain, and a NullPointerException names the missing resource. When
 * all are found, it builds a FragmentParkBinding from the inflated root and a chosen subset of the
 * found views.
 */
package me;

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

import app.binding.ActionBarBinding;
import binding.FragmentParkBinding;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ui.park.HeatMapView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extending FunctionReferenceImpl gives the object its arity, owner, name and signature data.
 * Function3 supplies the three-argument invoke.
 */
public final class ParkInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Single shared instance, declared with arity 3, FragmentParkBinding as owner and the
     * signature of its inflate method.
     */
    public static final ParkInflater INSTANCE = new ParkInflater(3, FragmentParkBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentParkBinding;", 0);

    @Override // functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped, so a wrong type throws ClassCastException. A null flag
        // throws NullPointerException when it is unboxed.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is checked here. The parent may be null when the flag is false.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing the parent with attachToRoot false lets it supply layout params without adding
        // the view, which is left to the flag below.
        View inflate = layoutInflater.inflate(2131558564, viewGroup, false);
        // When the flag is true, a parent is required, since addView is called on it directly.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up, so the exception at the end can name the view
        // that was missing.
        int i = 2131362025;
        // Each result is cast to its expected class. A view of a different class throws
        // ClassCastException instead of reaching the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362025);
        if (constraintLayout != null) {
            i = 2131362026;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362026);
            if (constraintLayout2 != null) {
                i = 2131362036;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362036);
                if (constraintLayout3 != null) {
                    i = 2131362056;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362056);
                    if (constraintLayout4 != null) {
                        i = 2131362103;
                        // This view must exist for inflation to succeed, even though it is not
                        // passed to the binding's constructor.
                        CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362103);
                        if (cardView != null) {
                            i = 2131362112;
                            MaterialCardView materialCardView = (MaterialCardView) UiHelpers.findViewByIdRecursive(inflate, 2131362112);
                            if (materialCardView != null) {
                                i = 2131362114;
                                MaterialCardView materialCardView2 = (MaterialCardView) UiHelpers.findViewByIdRecursive(inflate, 2131362114);
                                if (materialCardView2 != null) {
                                    i = 2131362127;
                                    CardView cardView2 = (CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362127);
                                    if (cardView2 != null) {
                                        i = 2131362282;
                                        // Both container views are required but are not passed to
                                        // the binding, in the same way as the card looked up just
                                        // before them.
                                        FragmentContainerView fragmentContainerView = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, 2131362282);
                                        if (fragmentContainerView != null) {
                                            i = 2131362287;
                                            FragmentContainerView fragmentContainerView2 = (FragmentContainerView) UiHelpers.findViewByIdRecursive(inflate, 2131362287);
                                            if (fragmentContainerView2 != null) {
                                                i = 2131362382;
                                                // The heat map is one of the views the binding
                                                // receives. ParkFragment later sets its column count
                                                // and date click handler.
                                                HeatMapView heatMapView = (HeatMapView) UiHelpers.findViewByIdRecursive(inflate, 2131362382);
                                                if (heatMapView != null) {
                                                    i = 2131362423;
                                                    // Of the five image views required in this stretch,
                                                    // only the fourth is passed to the binding.
                                                    ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362423);
                                                    if (imageView != null) {
                                                        i = 2131362424;
                                                        ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362424);
                                                        if (imageView2 != null) {
                                                            i = 2131362425;
                                                            ImageView imageView3 = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362425);
                                                            if (imageView3 != null) {
                                                                i = 2131362434;
                                                                ImageView imageView4 = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362434);
                                                                if (imageView4 != null) {
                                                                    i = 2131362486;
                                                                    ImageView imageView5 = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362486);
                                                                    if (imageView5 != null) {
                                                                        i = 2131362581;
                                                                        // The toolbar is found as a plain View and then
                                                                        // bound through ActionBarBinding.bind into its own
                                                                        // nested binding.
                                                                        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131362581);
                                                                        if (findViewByIdRecursive != null) {
                                                                            ActionBarBinding bind = ActionBarBinding.bind(findViewByIdRecursive);
                                                                            i = 2131362617;
                                                                            // The linear layout and the scroll view are both
                                                                            // passed to the binding. ParkFragment reads the
                                                                            // scroll view as its scrollable view.
                                                                            LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362617);
                                                                            if (linearLayout != null) {
                                                                                i = 2131362972;
                                                                                ScrollView scrollView = (ScrollView) UiHelpers.findViewByIdRecursive(inflate, 2131362972);
                                                                                if (scrollView != null) {
                                                                                    i = 2131363004;
                                                                                    // The first of these seven text views must exist but
                                                                                    // is not passed on. The remaining six go into the
                                                                                    // binding.
                                                                                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363004);
                                                                                    if (textView != null) {
                                                                                        i = 2131363052;
                                                                                        TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363052);
                                                                                        if (textView2 != null) {
                                                                                            i = 2131363139;
                                                                                            TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363139);
                                                                                            if (textView3 != null) {
                                                                                                i = 2131363146;
                                                                                                TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363146);
                                                                                                if (textView4 != null) {
                                                                                                    i = 2131363173;
                                                                                                    TextView textView5 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363173);
                                                                                                    if (textView5 != null) {
                                                                                                        i = 2131363174;
                                                                                                        TextView textView6 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363174);
                                                                                                        if (textView6 != null) {
                                                                                                            i = 2131363244;
                                                                                                            TextView textView7 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363244);
                                                                                                            if (textView7 != null) {
                                                                                                                // Reached only when every lookup succeeded. The
                                                                                                                // arguments are positional, so their order must
                                                                                                                // match the FragmentParkBinding constructor. There
                                                                                                                // are 19 in all, starting with the root cast to
                                                                                                                // ConstraintLayout.
                                                                                                                return new FragmentParkBinding((ConstraintLayout) inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, materialCardView, materialCardView2, cardView2, heatMapView, imageView4, bind, linearLayout, scrollView, textView2, textView3, textView4, textView5, textView6, textView7);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, with i still set to that lookup's id. For
        // example, if the first two ConstraintLayouts are found but the third is not, i holds the
        // third id and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Passes the reference data to FunctionReferenceImpl. In the code here, only INSTANCE calls
     * this constructor.
     */
    public ParkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
