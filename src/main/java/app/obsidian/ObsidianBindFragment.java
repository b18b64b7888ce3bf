/*
 * A dialog for binding or unbinding the account integration. createBinding inflates the layout and
 * checks it. initViews reads arg_is_bound and wires three click actions to ObsidianClickListener
 * kinds 0 to 2. It also clears the dim flag and registers the fragment as AppServices.syncManager,
 * which onDestroy clears again. The listener and the task classes ObsidianLoginTask,
 * ObsidianEnableTask and ObsidianUnbindResult call obsidianApi, report through onBound or
 * onUnbound, and close the dialog with refreshState.
 */
package app.obsidian;

import app.api.IntegrationService;

import android.app.Dialog;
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

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.net.ApiHolder;

import app.binding.ObsidianBindBinding;

import app.network.MathUtils;

import app.home.image.AppServices;

import app.ui.util.UiHelpers;

import ui.base.BaseBindingDialogFragment;

public final class ObsidianBindFragment extends BaseBindingDialogFragment<ObsidianBindBinding> {
    /**
     * Read from the arg_is_bound argument in initViews. It decides whether ObsidianClickListener
     * kind 2 confirms an unbind or opens the login, and whether the action label is switched.
     */
    public boolean isBound;
    /**
     * Created from ApiHolder.api when the fragment is constructed; the task classes call it from
     * background work.
     */
    public final IntegrationService obsidianApi = (IntegrationService) ApiHolder.api.create(IntegrationService.class);
    /**
     * ObsidianUnbindResult calls this with the integration's key string after an init result,
     * whether the result is true or false. If it is left null, no one is told.
     */
    public Function1 onBound;
    /**
     * ObsidianUnbindResult calls this only after an unbind that succeeded.
     */
    public Function1 onUnbound;

    @Override
    public final ObsidianBindBinding createBinding() {
        View inflate = getLayoutInflater().inflate(2131558505, null, false);
        // i holds the id checked last, so the exception below names the first view not found.
        // Seven views are only checked for presence and are not passed to the binding: a CardView,
        // a MaterialCardView, two ImageViews, a LinearLayout and two TextViews.
        int i = 2131362004;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362004);
        if (constraintLayout != null) {
            i = 2131362107;
            if ((CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362107) != null) {
                i = 2131362124;
                if ((MaterialCardView) UiHelpers.findViewByIdRecursive(inflate, 2131362124) != null) {
                    i = 2131362219;
                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131362219);
                    if (textView != null) {
                        i = 2131362445;
                        ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362445);
                        if (imageView != null) {
                            i = 2131362454;
                            TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131362454);
                            if (textView2 != null) {
                                i = 2131362456;
                                if ((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362456) != null) {
                                    i = 2131362474;
                                    if ((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362474) != null) {
                                        i = 2131362629;
                                        if ((LinearLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362629) != null) {
                                            i = 2131363083;
                                            TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363083);
                                            if (textView3 != null) {
                                                i = 2131363120;
                                                if ((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363120) != null) {
                                                    i = 2131363238;
                                                    if ((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363238) != null) {
                                                        i = 2131363276;
                                                        View v = UiHelpers.findViewByIdRecursive(inflate, 2131363276);
                                                        if (v != null) {
                                                            i = 2131363294;
                                                            View v2 = UiHelpers.findViewByIdRecursive(inflate, 2131363294);
                                                            if (v2 != null) {
                                                                // The root must be a CoordinatorLayout; the seven
                                                                // views that were kept become the binding's fields
                                                                // in this order.
                                                                return new ObsidianBindBinding((CoordinatorLayout) inflate, constraintLayout, textView, imageView, textView2, textView3, v, v2);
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Clears the global reference that initViews set, so the destroyed fragment is not held
        // there.
        AppServices.syncManager = null;
        super.onDestroy();
    }

    @Override
    public final void initViews(Bundle bundle) {
        ViewBinding viewBinding;
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both count as not bound.
        this.isBound = arguments != null && arguments.getBoolean("arg_is_bound");
        // On recreation the state is restored first. The fresh views then get the listeners,
        // window flag and syncManager below, as on first creation.
        if (bundle != null) {
            restoreState();
        }
        // When MathUtils.H returns true for these resources, the top spacer is hidden but still
        // takes up its space, since the view is INVISIBLE rather than GONE.
        if (MathUtils.H(getResources())) {
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ObsidianBindBinding) viewBinding).topSpacer.setVisibility(View.INVISIBLE);
        }
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Kind 0 closes the dialog through refreshState; kind 1 copies the content text to the
        // clipboard.
        UiHelpers.setThrottledClickListener(((ObsidianBindBinding) viewBinding).closeButton, new ObsidianClickListener(this, 0));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        UiHelpers.setThrottledClickListener(((ObsidianBindBinding) viewBinding).copyButton, new ObsidianClickListener(this, 1));
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // FLAG_DIM_BEHIND
                window.clearFlags(2);
            }
        }
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Kind 2 asks for confirmation and then unbinds when isBound is true; otherwise it opens
        // the QR login.
        UiHelpers.setThrottledClickListener(((ObsidianBindBinding) viewBinding).actionContainer, new ObsidianClickListener(this, 2));
        if (this.isBound) {
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ObsidianBindBinding) viewBinding).actionText.setText(getString(2131952399));
        }
        // Set last, after all views are wired, and set back to null in onDestroy.
        AppServices.syncManager = this;
    }

    /**
     * On recreation: the action label shows "unbind" while bound. initViews sets the listeners
     * after it.
     */
    public final void restoreState() {
        ViewBinding viewBinding = this.binding;
        // Does nothing before the binding exists or while the account is unbound.
        if (viewBinding != null && this.isBound) {
            ((ObsidianBindBinding) viewBinding).actionText.setText(getString(2131952399));
        }
    }

    /**
     * After a bind or unbind request: the sheet closes, and the integration list, told through
     * onBound or onUnbound, loads the new state.
     */
    public final void refreshState() {
        // Allows state loss, so the dialog can still be dismissed after onSaveInstanceState, for
        // example from results that background jobs post back.
        dismissAllowingStateLoss();
    }
}
