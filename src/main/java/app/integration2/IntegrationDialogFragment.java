/*
 * A dialog that binds or unbinds an external integration. createBinding inflates the layout,
 * checks that every required child exists and keeps six views in an IntegrationDialogBinding.
 * initViews reads the bound state from the arguments, wires the close and confirm buttons to
 * DialogClickAction, and stores the instance in the static current field until onDestroy clears
 * it. The confirm flow then runs through DialogClickAction, EnableButtonAction,
 * ObsidianLoginAction and LoginResultAction. These read isBound, service and binding from this
 * fragment and report back through onBound or onUnbound.
 */
package app.integration2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.api.IntegrationService;
import app.binding.IntegrationDialogBinding;
import app.net.ApiHolder;
import app.network.MathUtils;
import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingDialogFragment;

public final class IntegrationDialogFragment extends BaseBindingDialogFragment<IntegrationDialogBinding> {
    /**
     * Points to the live instance after initViews has run, and is null before that and after
     * onDestroy; because it is static, only one dialog is tracked at a time.
     */
    public static IntegrationDialogFragment current;
    /**
     * True when the arguments carry "arg_is_bound" set to true; false when there are no arguments.
     */
    public boolean isBound;
    /**
     * Set by the caller; LoginResultAction invokes it with a key string at the end of the bind
     * flow.
     */
    public Function1 onBound;
    /**
     * Set by the caller; invoked with a key string only after an unbind that returned true.
     */
    public Function1 onUnbound;
    public final IntegrationService service;

    public IntegrationDialogFragment() {
        // The service is created from the shared API holder when the fragment is constructed,
        // before any view exists.
        Object objF = ApiHolder.api.create(IntegrationService.class);
        this.service = (IntegrationService) objF;
    }

    @Override
    public final IntegrationDialogBinding createBinding() {
        View viewInflate = getLayoutInflater().inflate(2131558506, null, false);
        // i follows the ID being checked, so the exception names the first missing child; several
        // children are only checked for presence and are not kept in the binding.
        int i = 2131362004;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362004);
        if (constraintLayout != null) {
            i = 2131362107;
            if (((CardView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362107)) != null) {
                i = 2131362445;
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362445);
                if (imageView != null) {
                    i = 2131362456;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362456)) != null) {
                        i = 2131362474;
                        if (((ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362474)) != null) {
                            i = 2131362629;
                            if (((LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, 2131362629)) != null) {
                                i = 2131363083;
                                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363083);
                                if (textView != null) {
                                    i = 2131363120;
                                    if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363120)) != null) {
                                        i = 2131363238;
                                        if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363238)) != null) {
                                            i = 2131363276;
                                            View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, 2131363276);
                                            if (viewFindViewByIdRecursive != null) {
                                                i = 2131363294;
                                                View viewFindViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(viewInflate, 2131363294);
                                                if (viewFindViewByIdRecursive2 != null) {
                                                    // Only six of the ten views found are kept, and the
                                                    // inflated root must be a CoordinatorLayout.
                                                    return new IntegrationDialogBinding((CoordinatorLayout) viewInflate, constraintLayout, imageView, textView, viewFindViewByIdRecursive, viewFindViewByIdRecursive2);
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
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Clearing the static reference before super.onDestroy means a destroyed dialog can no
        // longer be reached through current.
        current = null;
        super.onDestroy();
    }

    @Override
    public final void initViews(Bundle bundle) {
        Bundle arguments = getArguments();
        // Read before the restore check, so the flag is set even when the dialog then dismisses
        // itself.
        this.isBound = arguments != null && arguments.getBoolean("arg_is_bound");
        // A non-null saved state means the dialog is being recreated. It dismisses at once instead
        // of rebuilding, allowing state loss because the state may already have been saved.
        if (bundle != null) {
            dismissAllowingStateLoss();
            return;
        }
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // In landscape the hint view becomes invisible but still takes up its space in the layout.
        if (MathUtils.isLandscape(resources)) {
            ((IntegrationDialogBinding) this.binding).hintView.setVisibility(View.INVISIBLE);
        }
        UiHelpers.setThrottledClickListener(((IntegrationDialogBinding) this.binding).closeButton, new DialogClickAction(this, 0));
        Dialog l = getDialog();
        if (l != null) {
            Window window = l.getWindow();
            if (window != null) {
                // Window flag 2 is FLAG_DIM_BEHIND, so clearing it removes the dimming behind the
                // dialog.
                window.clearFlags(2);
            }
        }
        UiHelpers.setThrottledClickListener(((IntegrationDialogBinding) this.binding).confirmButton, new DialogClickAction(this, 1));
        // When already bound, the message text is replaced by a different string resource;
        // otherwise the layout's own text stays.
        if (this.isBound) {
            ((IntegrationDialogBinding) this.binding).messageText.setText(getString(2131952399));
        }
        // Set last, so current only points to a dialog whose views are fully set up.
        current = this;
    }
}
