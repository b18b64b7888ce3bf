/*
 * Bottom sheet listing containers for the user to pick. Before it is shown, args and
 * selectListener must be assigned, and the static sourceContainers and sourceItems lists supply
 * the entries. onViewCreated filters the sources into topItems and listItems, marks first and last
 * rows and places each parent's children after it. It then joins both lists into displayItems,
 * which NoteContentAdapter renders and ContainerActionHandler edits in place when a row is
 * toggled. The header image swaps the picker for an edit dialog, and onDismiss runs
 * dismissCallback.
 */
package app.ui.container;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DimenUtils;

import app.ui.core.BottomItem;

import app.ui.util.UiHelpers;

import app.timeline2.NoteContentAdapter;

import app.reader.ClickActionHandler;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.ContainerInfoVO;

import kotlin.jvm.functions.Function2;

import app.ui.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;

import ui.binding.ImageViewBinding;

public final class ContainerPickerDialog extends BottomSheetDialogFragment {
    /**
     * Built lazily from a ServiceProvider on first access and shared by every instance.
     */
    public static final Lazy cache;
    public Function0 dismissCallback;
    /**
     * Holds the inflated root plus, as first, second and third, the header ImageView, the
     * RecyclerView and the title TextView; null before onCreateView and after onDestroyView.
     */
    public ImageViewBinding binding;
    static {
        ServiceProvider reader = new ServiceProvider(15);
        cache = kotlin.LazyKt.lazy(reader);
    }

    /**
     * Must be assigned before the dialog is created; when null, onCreateDialog skips sheet setup
     * and the view gets neither title nor rows.
     */
    public ContainerPickerArgs args;
    /**
     * Entries from sourceContainers that pass the stash and ideas filters, shown above listItems.
     */
    public final ArrayList topItems = new ArrayList(3);
    /**
     * Containers from sourceItems whose id is not excluded, each followed by its children.
     */
    public final ArrayList listItems = new ArrayList(30);
    /**
     * The list object handed to the adapter; ContainerActionHandler inserts and removes children
     * in it, so it must stay the same instance.
     */
    public final ArrayList displayItems = new ArrayList(30);
    /**
     * Wrapped in a ClickActionHandler for the adapter; when null, onViewCreated attaches no
     * adapter and no header listener.
     */
    public Function2 selectListener;
    /**
     * These static lists are shared by every instance, and the dialog sets first, last and
     * expanded flags on their objects in place.
     */
    public static final ArrayList sourceContainers;
    public static final ArrayList sourceItems;
    static {
        sourceContainers = new ArrayList(100);
        sourceItems = new ArrayList(100);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent system bars with no contrast scrim let the sheet draw edge to edge.
            window.setNavigationBarContrastEnforced(false);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        var args = this.args;
        if (args == null) {
            return dialog;
        }
        // A true dimBehind clears the dim flag, so the content behind the sheet is not darkened.
        if (args.dimBehind) {
            var dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
        // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping at
        // the peek height.
        sheetDialog.getBehavior().setSkipCollapsed(true);
        BottomSheetBehavior behavior = sheetDialog.getBehavior();
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // 420 dp is converted to pixels for the current density before DimenUtils adjusts it; at
        // density 2.0 that is 840 px.
        behavior.setPeekHeight(DimenUtils.toPeekHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 420,
                resources.getDisplayMetrics())));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with a theme resource.
        setStyle(0, 2132017868);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558560, null, false);
        // id reported when a required child view is missing
        int missingId = 2131362054;
        // Each lookup first sets missingId to the view about to be checked, so if, say, the
        // RecyclerView is absent, the exception names the RecyclerView's id.
        if ((ConstraintLayout) UiHelpers.findChildViewById(view, 2131362054) != null) {
            missingId = 2131362428;
            ImageView imageView = (ImageView) UiHelpers.findChildViewById(view, 2131362428);
            if (imageView != null) {
                missingId = 2131362474;
                if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
                    missingId = 2131362872;
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(view, 2131362872);
                    if (recyclerView != null) {
                        missingId = 2131363238;
                        TextView textView = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                        if (textView != null) {
                            CoordinatorLayout root = (CoordinatorLayout) view;
                            this.binding = new ImageViewBinding(root, imageView, recyclerView, textView, 6);
                            // On a restore, nothing here refills the fields assigned before
                            // showing, so the sheet dismisses itself and returns the bare root.
                            if (savedInstanceState != null) {
                                dismiss();
                                var binding = this.binding;
                                Intrinsics.checkNotNull(binding);
                                CoordinatorLayout bindingRoot = (CoordinatorLayout) binding.root;
                                Intrinsics.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
                                return bindingRoot;
                            }
                            var args = this.args;
                            // Without args the root is returned with the layout's own title text.
                            if (args == null) {
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                            String title = args.title;
                            // A null or blank title keeps the layout's text.
                            if (title != null && !StringsKt.isBlank(title)) {
                                var binding = this.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.third).setText(title);
                            }
                            var binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            CoordinatorLayout bindingRoot = (CoordinatorLayout) binding.root;
                            Intrinsics.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
                            return bindingRoot;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        // Throws if there is no dialog or window.
        Intrinsics.checkNotNull(window);
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
        ContainerPickerArgs args = this.args;
        if (args == null) {
            return;
        }
        Iterator containerIterator = sourceContainers.iterator();
        Intrinsics.checkNotNullExpressionValue(containerIterator, "iterator(...)");

        ListContainerVOV2 container;
        while (containerIterator.hasNext()) {
            Object next = containerIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            container = (ListContainerVOV2) next;
            // A container is dropped only when its title is "暂存箱" and hideStash is set, or "想法"
            // and hideIdeas is set; ContainerPickerArgs fixes hideIdeas to false, so the second
            // test never drops anything.
            if (!Intrinsics.areEqual(container.getTitle(), "暂存箱")
                    || !args.hideStash) {
                if (!Intrinsics.areEqual(container.getTitle(), "想法")
                        || !args.hideIdeas) {
                    this.topItems.add(container);
                }
            }
        }

        // With one top item, index 0 is also topCount - 1, so that item is flagged both first and
        // last.
        int topCount = this.topItems.size();
        int i = 0;
        Iterator topIterator = this.topItems.iterator();
        while (topIterator.hasNext()) {
            Object element = topIterator.next();
            int index = i++;
            var topItem = (ListContainerVOV2) element;
            if (index == 0) {
                topItem.setFirst(true);
            }
            if (index == topCount - 1) {
                topItem.setLast(true);
            }
        }

        Iterator itemIterator = sourceItems.iterator();
        Intrinsics.checkNotNullExpressionValue(itemIterator, "iterator(...)");

        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            container = (ListContainerVOV2) next;
            // A container whose id is listed is skipped together with its children, which are only
            // ever added through their parent.
            List excludedIds = args.excludedIds;
            if (excludedIds == null
                    || !excludedIds.contains(container.getId())) {
                this.listItems.add(container);
                if (container.getHasChildren()) {
                    // Every parent starts expanded, so its children are listed right after it and
                    // the first toggle collapses them.
                    container.setExpanded(true);
                    ArrayList<ContainerInfoVO> children = container.getChildren();
                    Intrinsics.checkNotNull(children);
                    int lastChildIndex = children.size() - 1;
                    Iterator<ContainerInfoVO> childIterator = container.getChildren().iterator();
                    i = 0;
                    while (childIterator.hasNext()) {
                        ContainerInfoVO info = childIterator.next();
                        int index = i++;
                        // Children copy their parent's pin and group type and keep a reference to
                        // the parent.
                        info.setPin(container.getPin());
                        info.setParent(container);
                        // Only the final child is marked; with three children that is index 2.
                        info.setLastChild(index == lastChildIndex);
                        info.setGroupType(container.getGroupType());
                    }

                    if (container.isExpanded()) {
                        listItems.addAll(container.getChildren());
                    }
                }
            }
        }

        i = 0;
        // Flags go only on container rows, so when the list ends with a child, no row is flagged
        // last; for [A, a1, a2] only A is flagged, as first.
        int lastIndex = listItems.size() - 1;
        Iterator iterator = listItems.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int index = i++;
            // Every entry, children included, must be a BottomItem, or the cast throws.
            BottomItem bottomItem = (BottomItem) element;
            if (bottomItem instanceof ListContainerVOV2) {
                if (index == 0) {
                    ((ListContainerVOV2) bottomItem).setFirst(true);
                }
                if (index == lastIndex) {
                    ((ListContainerVOV2) bottomItem).setLast(true);
                }
            }
        }

        // Rebuilt from scratch: top items first, then list items with their children.
        displayItems.clear();
        displayItems.addAll(topItems);
        displayItems.addAll(listItems);
        var presenter = this.selectListener;
        if (presenter == null) {
            return;
        }
        var binding = this.binding;
        // The adapter gets selectListener wrapped in a ClickActionHandler, plus a
        // ContainerActionHandler with action 0, the expand and collapse toggle.
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.second).setAdapter(new NoteContentAdapter(
                this.displayItems,
                new ClickActionHandler(presenter, 23, this),
                new ContainerActionHandler(this, 0)));
        var binding0 = this.binding;
        Intrinsics.checkNotNull(binding0);
        // Action 1 opens an empty ContainerEditDialog and dismisses this picker; clicks on the
        // header ImageView are throttled.
        UiHelpers.setThrottledClickListener((ImageView) binding0.first,
                new ContainerActionHandler(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view; ContainerActionHandler action 0 reads it and asserts
        // that it is non-null.
        binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        var callback = dismissCallback;
        if (callback != null) {
            // Runs after the superclass has handled the dismiss.
            callback.invoke();
        }
    }
}
