/*
 * Bottom sheet that lists containers and reports the one the user picks. onCreateView inflates the
 * layout and builds the binding. onViewCreated then sets a MultiTypeAdapter over the shared items
 * list with a kind-0 ClickHandler, gives the image button a throttled kind-1 ClickHandler, and
 * starts background work when sheetState is set. The instance registers itself in
 * AppServices.pdfManager while its view exists and clears that in onDestroyView.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ContainerService;
import app.binding.RecyclerRefreshBinding;
import app.home.image.AppServices;
import app.net.ApiHolder;
import app.note.edit.DispatchTask;
import app.reader.theme.MultiTypeAdapter;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import sheet.SheetState;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public final class SelectionDialog extends BottomSheetDialogFragment {
    public final ContainerService repository;
    /**
     * The adapter gets this list object in onViewCreated, so rows come from whatever it holds; it
     * starts with room for 100 entries.
     */
    public final ArrayList items;
    /**
     * Called with the chosen item and this dialog when a row is clicked; while it is null, row
     * clicks have no effect.
     */
    public Function2 onItemSelected;
    /**
     * When non-null, onCreateDialog clears window flag 2 and onViewCreated starts a DispatchTask
     * with this state.
     */
    public SheetState sheetState;
    /**
     * Set in onCreateView and reset in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public RecyclerRefreshBinding binding;

    public SelectionDialog() {
        this.repository = (ContainerService) ApiHolder.api.create(ContainerService.class);
        this.items = new ArrayList(100);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // With no window, the sheet behaviour is left unconfigured too and the superclass dialog
        // is returned as is.
        if (window == null) {
            return dialog;
        }
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
        if (this.sheetState != null) {
            window.clearFlags(2);
        }

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        bottomSheetDialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, 2132017868);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View inflate = layoutInflater.inflate(2131558575, (ViewGroup) null, false);
        // i always holds the ID being checked, so if drag_handle is absent the exception below
        // names R.id.drag_handle.
        int i = R.id.action_container;
        if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.action_container)) != null) {
            i = R.id.choice1;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.choice1);
            if (imageView != null) {
                i = R.id.drag_handle;
                if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.drag_handle)) != null) {
                    i = R.id.response;
                    RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, R.id.response);
                    if (recyclerView != null) {
                        i = R.id.title;
                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.title)) != null) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            // The binding keeps the image button as firstView and the recycler as
                            // secondView, which is how onViewCreated reads them back.
                            this.binding = new RecyclerRefreshBinding(coordinatorLayout, imageView, recyclerView, 1);
                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                            return coordinatorLayout;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        Object services = AppServices.dataStore;
        AppServices.pdfManager = null;
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A restored instance dismisses itself at once, so the adapter, click handlers and
        // background work are set up only on a fresh creation.
        if (bundle != null) {
            dismiss();
            return;
        }

        Dialog dialog = super.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);

        RecyclerRefreshBinding recyclerRefreshBinding = this.binding;
        Intrinsics.checkNotNull(recyclerRefreshBinding);
        ((RecyclerView) recyclerRefreshBinding.secondView).setAdapter(new MultiTypeAdapter(this.items, new ClickHandler(this, 0)));

        RecyclerRefreshBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        UiHelpers.setThrottledClickListener((ImageView) buttonBinding.firstView, new ClickHandler(this, 1));

        SheetState state = this.sheetState;
        if (state != null) {
            ResponseUtils.runInBackground(new DispatchTask(this, 4, state));
        }

        // Registered last, once setup has run; onDestroyView sets it back to null before the view
        // is torn down.
        AppServices.pdfManager = this;
    }
}
