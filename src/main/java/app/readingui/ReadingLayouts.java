/*
 * Provides a single Function3 that takes an inflater, a parent and an attach flag and returns a
 * ListOptionsBinding. invoke inflates fragment_reading against the parent without attaching it,
 * adds it to the parent only when the flag is true, then hands the view to bind. bind looks up
 * seven views in a fixed order and builds the binding from them, wrapping the header and toolbar
 * views in their own bindings.
 */
package app.readingui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import app.binding.ActionBarBinding;
import app.binding.ListOptionsBinding;
import app.ui.util.UiHelpers;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ImageViewBinding;

/**
 * The reading tab's layout (fragment_reading) inflated into ListOptionsBinding: the toolbar, the
 * "reading" header, the grid of entries in the left panel and the recently read card.
 */
public final class ReadingLayouts extends FunctionReferenceImpl implements Function3 {
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final ReadingLayouts READING_FRAGMENT = new ReadingLayouts();

    private ReadingLayouts() {
        // The arity, owner class, name and JVM signature describe ListOptionsBinding.inflate as
        // the referenced function; invoke does the inflating itself.
        super(3, ListOptionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/ListOptionsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        // Only the inflater is checked; a null parent is accepted as the inflate root when the
        // attach flag is false.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        ViewGroup parent = (ViewGroup) parentArg;
        // Passing false here still lets the parent supply layout params, while the attach decision
        // is left to the flag below.
        View view = inflater.inflate(R.layout.fragment_reading, parent, false);
        // The flag is unboxed, so a null Boolean would throw here.
        if (((Boolean) attachArg).booleanValue()) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds every view of the layout; the first one missing is named in the exception. */
    public static ListOptionsBinding bind(View view) {
        // missingId always holds the id being looked up, and each find moves it on to the next id,
        // so on failure it names the first view not found. Example: if the card and grid are found
        // but the header is not, the message names reading_header.
        int missingId = R.id.reading_recent_card;
        MaterialCardView card = (MaterialCardView) UiHelpers.findViewByIdRecursive(view, missingId);
        if (card != null) {
            missingId = R.id.reading_grid;
            GridLayout grid = (GridLayout) UiHelpers.findViewByIdRecursive(view, missingId);
            if (grid != null) {
                missingId = R.id.reading_header;
                View header = UiHelpers.findViewByIdRecursive(view, missingId);
                if (header != null) {
                    missingId = R.id.reading_toolbar;
                    View toolbar = UiHelpers.findViewByIdRecursive(view, missingId);
                    if (toolbar != null) {
                        missingId = R.id.reading_left_panel;
                        LinearLayout leftPanel = (LinearLayout) UiHelpers.findViewByIdRecursive(view, missingId);
                        if (leftPanel != null) {
                            missingId = R.id.reading_right_panel;
                            LinearLayout rightPanel = (LinearLayout) UiHelpers.findViewByIdRecursive(view, missingId);
                            if (rightPanel != null) {
                                missingId = R.id.reading_scroll_view;
                                ScrollView scrollView = (ScrollView) UiHelpers.findViewByIdRecursive(view, missingId);
                                if (scrollView != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws ClassCastException here.
                                    return new ListOptionsBinding((ConstraintLayout) view, card, grid, ImageViewBinding.bind(header),
                                            ActionBarBinding.bind(toolbar), leftPanel, rightPanel, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
