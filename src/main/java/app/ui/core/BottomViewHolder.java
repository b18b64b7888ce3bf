/*
 * Holds one list row whose five child views show one of four load states of a BottomBarItem. The
 * constructor looks up each child by ID and fails at once if any is absent. Both bind entry points
 * cast their argument to BottomBarItem and go through renderState. renderState first hides every
 * view via hideAllViews, then shows the views for the state picked by the item's loadState, then
 * re-attaches the click listener on titleText.
 */
package app.ui.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;

import app.binding.FontDownloadBinding;

import com.norrenex.app.R;
import com.norrenex.app.ui.common.content.ContentItemBinder;
import com.norrenex.app.ui.common.content.ContentItem;

import dataitems.BottomBarItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import listeners.ClickListener;

/**
 * Serves as both a ContentItemBinder and a BottomItemBinder, so either adapter contract can drive
 * the same rendering.
 */
public final class BottomViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ContentItemBinder, BottomItemBinder {

    /**
     * Last item passed to renderState; it is reassigned on every render, so it always matches what
     * the row currently shows.
     */
    public BottomBarItem bottomBean;
    public final View rootView;
    /**
     * May be null; in load state 1 the title text is shown only when a listener was supplied.
     */
    public final kotlin.jvm.functions.Function1 listener;
    public final FontDownloadBinding binding;
    /**
     * The five looked-up child views; hideAllViews sets each to GONE so every state starts from an
     * empty row.
     */
    public final ArrayList hideableViews;

    public BottomViewHolder(View view, kotlin.jvm.functions.Function1 listener) {
        super(view);
        this.rootView = view;
        this.listener = listener;
        // missingId is advanced just before each lookup, so when a lookup returns null the nested
        // ifs fall through with the ID that failed; e.g. if first_state is absent, the exception
        // names first_state.
        int missingId = R.id.content_view;
        TextView contentView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.content_view);
        if (contentView != null) {
            missingId = R.id.first_state;
            ImageView firstState = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.first_state);
            if (firstState != null) {
                missingId = R.id.progress_state;
                ProgressBar progressState = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_state);
                if (progressState != null) {
                    missingId = R.id.second_state;
                    TextView secondState = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.second_state);
                    if (secondState != null) {
                        missingId = R.id.title_text;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text);
                        if (titleText != null) {
                            // Reached only when all five lookups succeeded; the binding and
                            // hideableViews are then the only final fields still to assign.
                            this.binding = new FontDownloadBinding((ConstraintLayout) view, contentView, firstState, progressState, secondState, titleText);
                            this.hideableViews = kotlin.collections.CollectionsKt.arrayListOf(new View[]{secondState, contentView, firstState, progressState, titleText});
                            return;
                        }
                    }
                }
            }
        }
        // The resource name of the failing ID goes into the exception message so the broken layout
        // can be identified.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(ContentItem item) {
        // Casts without checking, so any ContentItem that is not a BottomBarItem raises
        // ClassCastException.
        renderState((BottomBarItem) item);
    }

    @Override
    public final void bindItem(BottomItem item) {
        // Rejects a null item before the cast.
        Intrinsics.checkNotNullParameter(item, "item");
        renderState((BottomBarItem) item);
    }

    public final void renderState(BottomBarItem bottomBarItem) {
        Intrinsics.checkNotNullParameter(bottomBarItem, "bottomBean");
        this.bottomBean = bottomBarItem;
        // Branches on the enum ordinal, so the mapping depends on the declaration order of the
        // load-state constants; an ordinal above 3 throws NoWhenBranchMatchedException.
        switch (bottomBarItem.loadState.ordinal()) {
            case 0:
                // Hiding first matters because a recycled holder may still show views from the
                // state it rendered before.
                hideAllViews();
                ((ProgressBar) this.binding.contentView).setVisibility(View.VISIBLE);
                break;
            case 1:
                hideAllViews();
                ((TextView) this.binding.progressState).setVisibility(View.VISIBLE);
                // The title text is visible only when a listener exists, so a row without one
                // shows no tappable title.
                this.binding.titleText.setVisibility(this.listener == null ? View.GONE : View.VISIBLE);
                ((ImageView) this.binding.firstState).setVisibility(View.VISIBLE);
                break;
            case 2:
                hideAllViews();
                ((TextView) this.binding.secondState).setVisibility(View.VISIBLE);
                TextView textView = (TextView) this.binding.secondState;
                BottomBarItem currentBean = this.bottomBean;
                // bottomBean was assigned a non-null value at the top of this method, so this
                // check does not throw here.
                if (currentBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // State 2 shows the item's own title in the second-state view.
                textView.setText(currentBean.title);
                break;
            case 3:
                // State 3 reuses the second-state view but fills it with a fixed string resource
                // instead of the item's title.
                hideAllViews();
                ((TextView) this.binding.secondState).setVisibility(View.VISIBLE);
                ((TextView) this.binding.secondState).setText(R.string.no_more_data);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Set after the switch, so the listener is re-attached on every render, whatever the
        // state, and replaces any earlier one.
        this.binding.titleText.setOnClickListener(new ClickListener(5, this));
    }

    public final void hideAllViews() {
        // Walks the list built in the constructor; the order of the views does not matter because
        // each one just becomes GONE.
        Iterator it = this.hideableViews.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((View) next).setVisibility(View.GONE);
        }
    }

}
