/*
 * Shows the Notion binding state in a dialog fragment and wires its taps to
 * `NotionBindClickListener`. `createBinding` inflates the layout into an `EntryItem` and fails
 * loudly if a required view is missing. `initViews` reads the bound flag from the arguments,
 * attaches listeners and publishes the fragment in `AppServices.dataStore` until `onDestroy`
 * clears it. Requests go through `notionApi` inside `NotionStatusCheck`. Their outcome comes back
 * through `NotionBindResultCallback`, which calls `updateBoundState`, `onBound` or `onUnbound`,
 * and `dismissFragment`.
 */
package app.notion.bind;

import android.app.Dialog;
import android.os.BaseBundle;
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

import app.binding.EntryItem;

import app.home.image.AppServices;

import app.net.ApiHolder;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingDialogFragment;

public final class NotionBindDialogFragment extends BaseBindingDialogFragment<EntryItem> {
    /**
     * Read from the "arg_is_bound" argument in `initViews`. It decides whether a background tap
     * asks to unbind or shares an authorization link, and which label the operate button shows.
     */
    public boolean isBound;
    /**
     * Created once per fragment instance from `ApiHolder.api`. `NotionStatusCheck` reads it for
     * both the init and delete calls.
     */
    public final IntegrationService notionApi = (IntegrationService) ApiHolder.api.create(IntegrationService.class);
    /**
     * Optional listeners that `NotionBindResultCallback` calls with "NOTION". Left null, the bind
     * or unbind result reaches no one outside the dialog.
     */
    public Function1 onBound;
    public Function1 onUnbound;

    @Override
    public final EntryItem createBinding() {
        // Inflated without a parent. `i` always holds the id being checked, so the exception at
        // the end names the first view that was not found.
        View viewInflate = getLayoutInflater().inflate(app.base.R.layout.dialog_fragment_notion_bind, null, false);
        int i = app.base.R.id.background;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.background);
        if (constraintLayout != null) {
            i = app.base.R.id.binding_status_panel;
            // The status panel, trademark, unbind icon, sync status, description and status prefix
            // are only required to exist. They are not kept in the `EntryItem`.
            if (((CardView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.binding_status_panel)) != null) {
                i = app.base.R.id.iv_notion_intro;
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.iv_notion_intro);
                if (imageView != null) {
                    i = app.base.R.id.iv_notion_trademark;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.iv_notion_trademark)) != null) {
                        i = app.base.R.id.iv_unbind;
                        if (((ImageView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.iv_unbind)) != null) {
                            i = app.base.R.id.ll_sync_status;
                            if (((LinearLayout) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.ll_sync_status)) != null) {
                                i = app.base.R.id.tv_binding_desc;
                                if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.tv_binding_desc)) != null) {
                                    i = app.base.R.id.tv_binding_operate;
                                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.tv_binding_operate);
                                    if (textView != null) {
                                        i = app.base.R.id.tv_binding_status_prefix;
                                        if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.tv_binding_status_prefix)) != null) {
                                            i = app.base.R.id.v_mask;
                                            View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, app.base.R.id.v_mask);
                                            if (viewFindViewByIdRecursive != null) {
                                                // The layout root is cast to `CoordinatorLayout`, so
                                                // the layout must keep that root type.
                                                return new EntryItem((CoordinatorLayout) viewInflate, constraintLayout, imageView, textView, viewFindViewByIdRecursive);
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
        // Reached only when a lookup returned null. For example, a missing `tv_binding_desc` makes
        // the message end with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference set at the end of `initViews`, so `AppServices` no longer
        // points at this fragment after it is destroyed.
        AppServices.dataStore = null;
        super.onDestroy();
    }

    @Override
    public final void initViews(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // With no arguments the dialog starts as unbound.
        isBound = arguments != null && arguments.getBoolean("arg_is_bound");
        // On recreation from saved state, the bound state is refreshed first. The fresh views then
        // get their listeners, window flags and AppServices.dataStore below, as on first creation.
        if (bundle != null) {
            updateBoundState();
        }
        ViewBinding binding = this.binding;
        // `checkNotNull` throws if no binding exists when `initViews` runs.
        Intrinsics.checkNotNull(binding);
        UiHelpers.setOnClick(((EntryItem) binding).ivNotionIntro, new NotionBindClickListener(this, 0));
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // drop the dim behind the dialog
                window.clearFlags(2);
            }
        }
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        UiHelpers.setOnClick(((EntryItem) binding2).background, new NotionBindClickListener(this, 1));
        // Only the bound case is relabeled here. Unbound keeps the layout's own text unless
        // `updateBoundState` already ran above.
        if (isBound) {
            ViewBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((EntryItem) binding3).tvBindingOperate.setText(getString(2131952399));
        }
        // Set after all listeners are in place and cleared again in `onDestroy`.
        AppServices.dataStore = this;
    }

    /**
     * Shows the bound state on the operate button: "unbind" while bound, the bind label
     * otherwise. Called after a bind attempt and when the dialog is recreated.
     */
    public final void updateBoundState() {
        ViewBinding binding = this.binding;
        // Returns without change when no views exist. This covers a result callback that arrives
        // after the view is gone.
        if (binding == null) {
            return;
        }
        ((EntryItem) binding).tvBindingOperate.setText(getString(isBound ? 2131952399 : com.norrenex.app.R.string.imports_notion_bind));
    }

    /** Closes the dialog, also when its state is already saved. */
    public final void dismissFragment() {
        dismissAllowingStateLoss();
    }
}
