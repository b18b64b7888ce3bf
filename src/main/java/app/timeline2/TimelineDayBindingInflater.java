/*
 * Builds the calendar screen's view binding as a three-argument function taking an inflater, a
 * parent and an attach flag, and exposes one shared instance as INFLATER. It inflates the layout,
 * optionally adds the root to the parent, then looks up each required child view by id, checking
 * each one in turn. When all are present it returns a CalendarBinding holding the root and the
 * found views. The first missing view stops the chain and produces an exception that names its
 * resource.
 */
package app.timeline2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import app.binding.ActionBarBinding;
import app.binding.CalendarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineDayBindingInflater
extends FunctionReferenceImpl
implements Function3 {
    /**
     * Shared, stateless instance; any caller that needs a binding factory can reuse it, because
     * invoke reads only its arguments.
     */
    public static final TimelineDayBindingInflater INFLATER;

    static {
        // The arity of 3 matches the three arguments of invoke; the owner, name, signature and
        // flags are stored by FunctionReferenceImpl as the reference's description and are not
        // used by invoke.
        INFLATER = new TimelineDayBindingInflater(3, CalendarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentTimelineDayBinding;", 0);
    }

    public TimelineDayBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        // All reference metadata is handled by the Kotlin runtime base class; this class adds only
        // the invoke body.
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // The third argument is unboxed to a boolean here, so a null flag throws before anything
        // is inflated.
        boolean attachToParent = (Boolean) p2;
        // Only the inflater is checked for null; parent may be null as long as attachToParent is
        // false.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and lets the parent still supply layout parameters when it is non-null.
        View rootView = inflater.inflate(2131558592, parent, false);
        // Adding the view by hand gives the same result as attaching during inflation, but keeps
        // rootView pointing at the inflated root that the lookups below need. With attachToParent
        // true and a null parent this throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the id of the view being looked up. Whichever lookup returns null,
        // control falls out of every nested if with id still set to that view, so the exception
        // can name it.
        int id = 2131362320;
        // findChildViewById searches the tree under rootView; a missing or differently typed view
        // is reported only by a null result or, for a wrong type, a ClassCastException at the
        // cast.
        FrameLayout bottomSheetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362320);
        if (bottomSheetContainer != null) {
            // The same pattern repeats for each view: set id, look the view up, and go deeper only
            // if it was found.
            id = 2131362321;
            FrameLayout bottomSheetPeekContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362321);
            if (bottomSheetPeekContainer != null) {
                id = 2131362356;
                GridLayout dayGrid = (GridLayout) ViewBindings.findChildViewById(rootView, 2131362356);
                if (dayGrid != null) {
                    id = 2131362551;
                    ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, 2131362551);
                    if (back != null) {
                        id = 2131362552;
                        ImageView forward = (ImageView) ViewBindings.findChildViewById(rootView, 2131362552);
                        if (forward != null) {
                            id = 2131362561;
                            ImageView gridExpander = (ImageView) ViewBindings.findChildViewById(rootView, 2131362561);
                            if (gridExpander != null) {
                                id = 2131362562;
                                ImageView gridPager = (ImageView) ViewBindings.findChildViewById(rootView, 2131362562);
                                if (gridPager != null) {
                                    id = 2131362581;
                                    // The action bar is an included layout; its root is found here
                                    // as a plain View and then bound with ActionBarBinding.bind,
                                    // which reads the views inside it.
                                    View includeActionBar = ViewBindings.findChildViewById(rootView, 2131362581);
                                    if (includeActionBar != null) {
                                        ActionBarBinding actionBarBinding = ActionBarBinding.bind(includeActionBar);
                                        id = 2131362658;
                                        FrameLayout monthHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362658);
                                        if (monthHeader != null) {
                                            id = 2131362659;
                                            // This LinearLayout is required to be present but is
                                            // not kept, so the layout must still contain it even
                                            // though CalendarBinding never receives it.
                                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362659) != null) {
                                                id = 2131362662;
                                                MaterialCardView monthHeaderReplacement = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362662);
                                                if (monthHeaderReplacement != null) {
                                                    id = 2131362663;
                                                    LinearLayout monthHeaderReplacementLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362663);
                                                    if (monthHeaderReplacementLeft != null) {
                                                        id = 2131362664;
                                                        LinearLayout monthHeaderReplacementRight = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362664);
                                                        if (monthHeaderReplacementRight != null) {
                                                            id = 2131362665;
                                                            // Another view that is checked for presence only and
                                                            // not passed on.
                                                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362665) != null) {
                                                                id = 2131363118;
                                                                TextView monthHeaderTitleMonth = (TextView) ViewBindings.findChildViewById(rootView, 2131363118);
                                                                if (monthHeaderTitleMonth != null) {
                                                                    id = 2131363234;
                                                                    TextView monthHeaderTitleYear = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            2131363234);
                                                                    if (monthHeaderTitleYear != null) {
                                                                        id = 2131363235;
                                                                        TextView monthHeaderWeekLabelStart = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                2131363235);
                                                                        if (monthHeaderWeekLabelStart != null) {
                                                                            id = 2131363255;
                                                                            TextView selectedDayLabel = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    2131363255);
                                                                            if (selectedDayLabel != null) {
                                                                                id = 2131363256;
                                                                                TextView selectedDateLabel = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                        2131363256);
                                                                                if (selectedDateLabel != null) {
                                                                                    id = 2131363288;
                                                                                    // The drag handle is kept as a plain View, so any
                                                                                    // view type with this id passes the check.
                                                                                    View sheetDragHandle = ViewBindings.findChildViewById(rootView, 2131363288);
                                                                                    if (sheetDragHandle != null) {
                                                                                        id = 2131363307;
                                                                                        ViewPager2 timelinePager = (ViewPager2) ViewBindings.findChildViewById(rootView,
                                                                                                2131363307);
                                                                                        if (timelinePager != null) {
                                                                                            // The root must be a ConstraintLayout, or the cast
                                                                                            // throws. The arguments are positional, so their
                                                                                            // order must match the CalendarBinding constructor
                                                                                            // exactly.
                                                                                            return new CalendarBinding((ConstraintLayout) rootView,
                                                                                                    bottomSheetContainer, bottomSheetPeekContainer,
                                                                                                    dayGrid, back, forward, gridExpander, gridPager,
                                                                                                    actionBarBinding, monthHeader, monthHeaderReplacement,
                                                                                                    monthHeaderReplacementLeft, monthHeaderReplacementRight,
                                                                                                    monthHeaderTitleMonth, monthHeaderTitleYear,
                                                                                                    monthHeaderWeekLabelStart, selectedDayLabel,
                                                                                                    selectedDateLabel, sheetDragHandle, timelinePager);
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
        // Reached only when a lookup failed; getResourceName turns the failed id into its resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Failing fast here reports a layout that lacks a required view at inflation time, rather
        // than as a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
