/*
 * Builds the night mode settings view binding from a layout inflater, an optional parent and an
 * attach flag. As a Kotlin function reference with arity 3, it can be passed wherever a
 * three-argument inflate function is expected, with INSTANCE as the shared object. invoke inflates
 * the layout, optionally adds it to the parent, and looks up each required view in a fixed order.
 * It returns a NightModeSettingsBinding holding the root, four icons, three rows, a card and a
 * label; the first missing view stops the build with an exception naming its resource.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NightModeSettingsBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;

/* Inflates the night mode settings binding */
public final class NightModeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The owner class, name and signature describe the referenced inflate method for Kotlin
     * reflection and toString; the call itself goes to invoke below.
     */
    public static final NightModeBindingInflater INSTANCE =
            new NightModeBindingInflater(3, NightModeSettingsBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSettingsNightModeBinding;", 0);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The arguments arrive untyped and are cast in order. A non-Boolean third argument fails
        // with ClassCastException, and a null one with NullPointerException on unboxing.
        LayoutInflater inflater = (LayoutInflater) first;
        ViewGroup parent = (ViewGroup) second;
        boolean attachToParent = (Boolean) third;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Always inflated with attach false, so the inflater returns the new view rather than the
        // parent, while a non-null parent still supplies layout params. The view is added by hand
        // when requested, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(2131558576, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // missingId is set before each lookup, so after a failed lookup it names the absent view.
        // For example, if three icons are found but not the fourth, it still holds the fourth
        // icon's ID when the chain ends.
        int missingId = 2131362435;
        ImageView firstIcon = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362435);
        if (firstIcon != null) {
            missingId = 2131362472;
            ImageView secondIcon = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362472);
            if (secondIcon != null) {
                missingId = 2131362502;
                ImageView thirdIcon = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362502);
                if (thirdIcon != null) {
                    missingId = 2131362504;
                    ImageView fourthIcon = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362504);
                    if (fourthIcon != null) {
                        missingId = 2131362626;
                        LinearLayout firstRow = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362626);
                        if (firstRow != null) {
                            missingId = 2131362640;
                            LinearLayout secondRow = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362640);
                            if (secondRow != null) {
                                missingId = 2131362641;
                                LinearLayout thirdRow = (LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362641);
                                if (thirdRow != null) {
                                    missingId = 2131362661;
                                    // Views checked this way must exist but are not kept in the
                                    // binding. This applies to this LinearLayout and to five of
                                    // the six TextViews below, so fifteen lookups yield ten
                                    // binding fields counting the root.
                                    if ((LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362661) != null) {
                                        missingId = 2131362706;
                                        MaterialCardView card = (MaterialCardView) UiHelpers.findViewByIdRecursive(view, 2131362706);
                                        if (card != null) {
                                            missingId = 2131363114;
                                            if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363114) != null) {
                                                missingId = 2131363115;
                                                if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363115) != null) {
                                                    missingId = 2131363142;
                                                    if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363142) != null) {
                                                        missingId = 2131363143;
                                                        TextView label = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363143);
                                                        if (label != null) {
                                                            missingId = 2131363144;
                                                            if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363144) != null) {
                                                                missingId = 2131363285;
                                                                if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363285) != null) {
                                                                    // The root cast requires the layout's top view to be
                                                                    // a ConstraintLayout.
                                                                    return new NightModeSettingsBinding((ConstraintLayout) view,
                                                                            firstIcon, secondIcon, thirdIcon, fourthIcon,
                                                                            firstRow, secondRow, thirdRow, card, label);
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

        // getResourceName turns the ID into its resource name for the message. The failure is
        // thrown as NullPointerException rather than returned as null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NightModeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
