/*
 * Gathers the views of the timeline day layout into one object, so callers reach them as fields
 * instead of repeating id lookups. inflate creates the layout detached, adds it to the parent when
 * asked, then hands it to bind. bind resolves the ids one by one and either returns a complete
 * binding or throws, naming the first id it could not find. The toolbar is held as a nested
 * ActionBarBinding built from its own view. The one ViewPager2 is exposed under three field names
 * that all point at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

/**
 * Binds fragment_timeline_day, the calendar screen of CalendarFragment: the toolbar, the summary
 * card with its week row, the day pager (NOW mode) and the year grid with its date tooltip (GARDEN
 * mode).
 */
public final class CalendarBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding made in bind from the toolbar view, not a view itself.
     */
    public final ActionBarBinding layoutToolbar;
    public final FrameLayout contentContainer;
    public final View expandedBackground;
    public final View expandedScrim;
    public final MaterialCardView summaryCard;
    public final LinearLayout summaryLayout;
    public final TextView tvSummaryTitle;
    public final TextView tvSummarySubtitle;
    public final ImageView ivDayIcon;
    public final LinearLayout weekRow;
    public final TextView tvNowTab;
    public final TextView tvGardenTab;
    public final ImageView todayButton;
    public final ImageView calendarButton;
    /**
     * The only pager in the layout; pager and viewPager below hold this same reference.
     */
    public final ViewPager2 timelinePager;
    public final FrameLayout gardenContainer;
    public final FrameLayout flGardenGridOverlay;
    public final GridLayout gardenGrid;
    public final TextView tvDateTooltip;
    /** The same view as timelinePager, under the name that other callers use. */
    public final ViewPager2 pager;
    /** The same view as timelinePager, under the name that the editor screen uses. */
    public final ViewPager2 viewPager;

    /**
     * Stores the views exactly as given. bind calls it only after every lookup has returned
     * non-null; a direct caller gets no such check.
     */
    public CalendarBinding(ConstraintLayout root, ActionBarBinding layoutToolbar, FrameLayout contentContainer,
                           View expandedBackground, View expandedScrim, MaterialCardView summaryCard,
                           LinearLayout summaryLayout, TextView tvSummaryTitle, TextView tvSummarySubtitle,
                           ImageView ivDayIcon, LinearLayout weekRow, TextView tvNowTab, TextView tvGardenTab,
                           ImageView todayButton, ImageView calendarButton, ViewPager2 timelinePager,
                           FrameLayout gardenContainer, FrameLayout flGardenGridOverlay, GridLayout gardenGrid,
                           TextView tvDateTooltip) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.contentContainer = contentContainer;
        this.expandedBackground = expandedBackground;
        this.expandedScrim = expandedScrim;
        this.summaryCard = summaryCard;
        this.summaryLayout = summaryLayout;
        this.tvSummaryTitle = tvSummaryTitle;
        this.tvSummarySubtitle = tvSummarySubtitle;
        this.ivDayIcon = ivDayIcon;
        this.weekRow = weekRow;
        this.tvNowTab = tvNowTab;
        this.tvGardenTab = tvGardenTab;
        this.todayButton = todayButton;
        this.calendarButton = calendarButton;
        this.timelinePager = timelinePager;
        this.gardenContainer = gardenContainer;
        this.flGardenGridOverlay = flGardenGridOverlay;
        this.gardenGrid = gardenGrid;
        this.tvDateTooltip = tvDateTooltip;
        // These are aliases, not extra views. A change made through pager, viewPager or
        // timelinePager affects the one pager.
        this.pager = timelinePager;
        this.viewPager = timelinePager;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Passes no parent and false, so the view is created detached and the caller adds it wherever
     * it is shown.
     */
    public static CalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToRoot were true, inflate would return the parent rather than the new view. So
        // the view is inflated detached and added by hand. parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_timeline_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing, the view is already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Finds every view under rootView. The first one missing is reported by resource name in a
     * NullPointerException.
     */
    public static CalendarBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Labeled block: any break skips the constructor and falls through to the exception below.
        // Reaching the return means all nineteen lookups succeeded.
        missingId: {
            id = R.id.layout_toolbar;
            // Found as a plain View and then handed to ActionBarBinding.bind; only the absence of
            // the toolbar view itself is checked here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            ActionBarBinding layoutToolbar = ActionBarBinding.bind(toolbar);
            id = R.id.content_container;
            // findChildViewById is generic, and its result type is taken from the variable. A view
            // with this id but a different class fails with ClassCastException, not with the
            // missing-view message.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) break missingId;
            id = R.id.expanded_background;
            View expandedBackground = ViewBindings.findChildViewById(rootView, id);
            if (expandedBackground == null) break missingId;
            id = R.id.expanded_scrim;
            View expandedScrim = ViewBindings.findChildViewById(rootView, id);
            if (expandedScrim == null) break missingId;
            id = R.id.summary_card;
            // Example: if summary_card is absent, the lookups stop here with id equal to
            // R.id.summary_card. The earlier views found are dropped, and the message names
            // summary_card.
            MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) break missingId;
            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) break missingId;
            id = R.id.tv_summary_title;
            TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTitle == null) break missingId;
            id = R.id.tv_summary_subtitle;
            TextView tvSummarySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummarySubtitle == null) break missingId;
            id = R.id.iv_day_icon;
            ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon == null) break missingId;
            id = R.id.week_row;
            LinearLayout weekRow = ViewBindings.findChildViewById(rootView, id);
            if (weekRow == null) break missingId;
            id = R.id.tv_now_tab;
            TextView tvNowTab = ViewBindings.findChildViewById(rootView, id);
            if (tvNowTab == null) break missingId;
            id = R.id.tv_garden_tab;
            TextView tvGardenTab = ViewBindings.findChildViewById(rootView, id);
            if (tvGardenTab == null) break missingId;
            id = R.id.today_button;
            ImageView todayButton = ViewBindings.findChildViewById(rootView, id);
            if (todayButton == null) break missingId;
            id = R.id.calendar_button;
            ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
            if (calendarButton == null) break missingId;
            id = R.id.timeline_pager;
            ViewPager2 timelinePager = ViewBindings.findChildViewById(rootView, id);
            if (timelinePager == null) break missingId;
            id = R.id.garden_container;
            FrameLayout gardenContainer = ViewBindings.findChildViewById(rootView, id);
            if (gardenContainer == null) break missingId;
            id = R.id.fl_garden_grid_overlay;
            FrameLayout flGardenGridOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flGardenGridOverlay == null) break missingId;
            id = R.id.garden_grid;
            GridLayout gardenGrid = ViewBindings.findChildViewById(rootView, id);
            if (gardenGrid == null) break missingId;
            id = R.id.tv_date_tooltip;
            TextView tvDateTooltip = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTooltip == null) break missingId;
            // rootView is cast without a check, so the layout root must be a ConstraintLayout; any
            // other root type throws ClassCastException.
            return new CalendarBinding((ConstraintLayout) rootView, layoutToolbar, contentContainer,
                    expandedBackground, expandedScrim, summaryCard, summaryLayout, tvSummaryTitle,
                    tvSummarySubtitle, ivDayIcon, weekRow, tvNowTab, tvGardenTab, todayButton,
                    calendarButton, timelinePager, gardenContainer, flGardenGridOverlay, gardenGrid,
                    tvDateTooltip);
        }
        // Reached only through a break. getResourceName turns the int into its package:type/entry
        // form and throws Resources.NotFoundException if these resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        // Stops at the first gap, so ids after the missing one are never checked or reported.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
