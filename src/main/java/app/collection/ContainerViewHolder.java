/*
 * Holds one group row of the container list. The constructor binds every required child view into
 * a ContainerItemBinding and attaches listeners for the content click, the menu button, the long
 * press and the drag handle, each given this holder. The three ContainerActionHandler callbacks
 * are stored for those paths. The bound group is left unset by the constructor and supplied later
 * through setItem; getBean fails fast while it is unset, whereas getItem returns null.
 */
package app.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.subset.SubsetActionHandler;
import app.binding.ContainerItemBinding;
import listeners.ClickListener;
import app.cover.ContainerEditApi;
import app.ui.util.UiHelpers;

import app.callbacks2.ItemLongClickListener;

import com.norrenex.app.model.container.list.ListContainerVOV2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContainerViewHolder extends ViewHolder {

    /**
     * Null until setItem runs; reading it through getBean before then throws.
     */
    public ListContainerVOV2 bean;

    /**
     * Typed as Function1 but filled with ContainerActionHandler instances, whose action codes are
     * chosen by the caller.
     */
    public final Function1 onExpandClick;

    public final Function1 showContextMenu;

    public final Function1 onClick;

    /**
     * Assigned only when every lookup succeeds; otherwise the constructor throws before this field
     * is set.
     */
    public final ContainerItemBinding binding;

    public ContainerViewHolder(View view, ItemTouchHelper helper,
                               ContainerActionHandler onExpandClick, ContainerActionHandler showContextMenu,
                               ContainerActionHandler onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(onExpandClick, "onExpandClick");
        Intrinsics.checkNotNullParameter(showContextMenu, "showContextMenu");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.onExpandClick = onExpandClick;
        this.showContextMenu = showContextMenu;
        this.onClick = onClick;

        // Holds the id of the view being looked up, for the error message.
        int missingId = 2131361981;
        // Views are looked up in a fixed order, and each lookup must succeed. The first null stops
        // the chain, and its id, held in missingId, goes into the thrown exception. The card found
        // here is checked but not kept in the binding.
        if ((CardView) UiHelpers.findChildViewById(view, 2131361981) != null) {
            missingId = 2131361999;
            ConstraintLayout clContent = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131361999);
            if (clContent != null) {
                missingId = 2131362456;
                ImageView iconImage = (ImageView) UiHelpers.findChildViewById(view, 2131362456);
                if (iconImage != null) {
                    missingId = 2131362466;
                    ImageView dragHandle = (ImageView) UiHelpers.findChildViewById(view, 2131362466);
                    if (dragHandle != null) {
                        missingId = 2131362470;
                        ImageView contextMenuButton = (ImageView) UiHelpers.findChildViewById(view, 2131362470);
                        if (contextMenuButton != null) {
                            missingId = 2131362508;
                            ImageView markImage = (ImageView) UiHelpers.findChildViewById(view, 2131362508);
                            if (markImage != null) {
                                missingId = 2131363087;
                                TextView titleText = (TextView) UiHelpers.findChildViewById(view, 2131363087);
                                if (titleText != null) {
                                    missingId = 2131363096;
                                    TextView countText = (TextView) UiHelpers.findChildViewById(view, 2131363096);
                                    if (countText != null) {
                                        missingId = 2131363238;
                                        TextView timeText = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                                        if (timeText != null) {
                                            missingId = 2131363282;
                                            View divider = UiHelpers.findChildViewById(view, 2131363282);
                                            if (divider != null) {
                                                // The root view must be a FrameLayout, or this cast
                                                // throws.
                                                binding = new ContainerItemBinding((FrameLayout) view, clContent, iconImage, dragHandle,
                                                        contextMenuButton, markImage, titleText, countText, timeText, divider);
                                                ContainerEditApi api = ContainerEditApi.INSTANCE;
                                                // The content area gets both a throttled click
                                                // listener and a long-click listener, the menu
                                                // button a click listener, and the drag handle a
                                                // touch listener that also receives the
                                                // ItemTouchHelper.
                                                UiHelpers.setThrottledClickListener(clContent, new SubsetActionHandler(4, this));
                                                contextMenuButton.setOnClickListener(new ClickListener(11, this));
                                                clContent.setOnLongClickListener(new ItemLongClickListener(8, this));
                                                dragHandle.setOnTouchListener(new DragHandleTouchListener(helper, 1, this));
                                                // Returning here skips the exception below, which is
                                                // reached only when a lookup failed.
                                                return;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ListContainerVOV2 getBean() {
        ListContainerVOV2 listContainerVOV2 = this.bean;
        if (listContainerVOV2 != null) {
            return listContainerVOV2;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        return null;
    }

    /** The bound group, under the name that CollectionListAdapter sets it by. */
    public final ListContainerVOV2 getItem() {
        return this.bean;
    }

    /**
     * Each call replaces the group that getBean and getItem return.
     */
    public final void setItem(ListContainerVOV2 item) {
        this.bean = item;
    }
}
