/*
 * Binds one row of a container list: the constructor looks up the row's child views by resource
 * id, builds a HeaderBinding from them, attaches click and long-click listeners to the inner
 * constraint layout, and attaches a drag-start touch listener to one image view. If any required
 * child is absent, construction fails with an exception naming the first missing id. The bound
 * ContainerInfoVO is held separately and replaced through setItem, so a holder can be rebound to
 * another item without rebuilding its views.
 */
package app.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HeaderBinding;
import app.callbacks2.ItemLongClickListener;
import app.ui.util.UiHelpers;

import listeners.ClickListener;


import com.norrenex.app.model.note.ContainerInfoVO;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class ContainerViewHolder2 extends ViewHolder {

    /**
     * Stays null from construction until setItem is first called.
     */
    public ContainerInfoVO containerInfo;
    public final HeaderBinding binding;
    public final Function1 showContextMenu;
    public final Function1 onClick;

    public ContainerViewHolder2(
            View view,
            ItemTouchHelper helper,
            ContainerActionHandler showContextMenu,
            ContainerActionHandler onClick) {
        super(view);
        // The helper and both handlers must be non-null; the view itself is not checked here.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(showContextMenu, "showContextMenu");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.showContextMenu = showContextMenu;
        this.onClick = onClick;

        // Tracks the id of the lookup that failed so the exception below can name it; it starts at
        // the first lookup's id because a missing card view leaves it unchanged.
        int id = 2131361981;
        CardView cardView = UiHelpers.find(view, 2131361981);
        if (cardView != null) {
            ConstraintLayout constraintLayout = UiHelpers.find(view, 2131361999);
            if (constraintLayout != null) {
                ImageView imageView = UiHelpers.find(view, 2131362406);
                if (imageView != null) {
                    ImageView imageView2 = UiHelpers.find(view, 2131362456);
                    if (imageView2 != null) {
                        ImageView imageView3 = UiHelpers.find(view, 2131362466);
                        if (imageView3 != null) {
                            ImageView imageView4 = UiHelpers.find(view, 2131362508);
                            if (imageView4 != null) {
                                TextView textView = UiHelpers.find(view, 2131363087);
                                if (textView != null) {
                                    TextView textView2 = UiHelpers.find(view, 2131363096);
                                    if (textView2 != null) {
                                        TextView textView3 = UiHelpers.find(view, 2131363238);
                                        if (textView3 != null) {
                                            // The root view is cast to FrameLayout, so an item
                                            // layout with any other root type fails here with a
                                            // ClassCastException.
                                            this.binding = new HeaderBinding((FrameLayout) view, constraintLayout,
                                                    imageView2, imageView3, imageView4, textView, textView2,
                                                    textView3, 0);
                                            // Each listener is given this holder, not a fixed
                                            // item.
                                            constraintLayout.setOnClickListener(new ClickListener(12, this));
                                            constraintLayout.setOnLongClickListener(new ItemLongClickListener(9, this));
                                            // Touching this handle starts a drag through the touch helper
                                            imageView3.setOnTouchListener(new DragHandleTouchListener(helper, 2, this));
                                            // Returning here is the only way out of the
                                            // constructor without the exception below, and the
                                            // only path that assigns binding.
                                            return;
                                        }
                                        id = 2131363238;
                                    } else {
                                        id = 2131363096;
                                    }
                                } else {
                                    id = 2131363087;
                                }
                            } else {
                                id = 2131362508;
                            }
                        } else {
                            id = 2131362466;
                        }
                    } else {
                        id = 2131362456;
                    }
                } else {
                    id = 2131362406;
                }
            } else {
                id = 2131361999;
            }
        }
        // Turns the numeric id into its resource name for a readable message; the exception then
        // aborts construction.
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    /** The bound child collection, under the name that CollectionListAdapter sets it by. */
    public final ContainerInfoVO getItem() {
        return this.containerInfo;
    }

    /**
     * Replaces the bound item with no check, so null is accepted.
     */
    public final void setItem(ContainerInfoVO item) {
        this.containerInfo = item;
    }
}
