/*
 * Import sheet with two ways in: opening the other app through its URI scheme, or pasting exported
 * notes from the clipboard. createBinding inflates the layout and checks it. initViews attaches
 * ClipboardClickAction with modes 0 and 1 to the open-app text and layout, and with mode 2 to the
 * paste button. A successful paste reads callback, hands it to NoteEditFragment and then dismisses
 * this sheet.
 */
package app.imports;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.WeReadImportBinding;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;
import androidx.viewbinding.ViewBinding;
import ui.base.BaseBindingDialogFragment;

public final class WeReadImportFragment extends BaseBindingDialogFragment<WeReadImportBinding> {
    /**
     * Set by whoever opens the sheet, and passed on unchanged to the note editor when a paste
     * succeeds.
     */
    public ImportActionTask callback;

    public WeReadImportFragment() {
    }

    @Override
    public final WeReadImportBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558499, null, false);
        // i holds the id being looked up so a missing view can be reported by name
        int i = 2131362008;
        // Most lookups only check presence; layout, layout1 and view1 are the only views passed to
        // the binding.
        if ((ConstraintLayout) UiHelpers.findChildViewById(view, 2131362008) != null) {
            i = 2131362033;
            ConstraintLayout layout = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131362033);
            if (layout != null) {
                i = 2131362128;
                if ((CardView) UiHelpers.findChildViewById(view, 2131362128) != null) {
                    i = 2131362456;
                    if ((ImageView) UiHelpers.findChildViewById(view, 2131362456) != null) {
                        i = 2131362474;
                        if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
                            i = 2131362654;
                            LinearLayout layout1 = (LinearLayout) UiHelpers.findChildViewById(view, 2131362654);
                            if (layout1 != null) {
                                i = 2131362655;
                                if ((LinearLayout) UiHelpers.findChildViewById(view, 2131362655) != null) {
                                    i = 2131362976;
                                    if ((NestedScrollView) UiHelpers.findChildViewById(view, 2131362976) != null) {
                                        i = 2131363150;
                                        if ((TextView) UiHelpers.findChildViewById(view, 2131363150) != null) {
                                            i = 2131363209;
                                            TextView view1 = (TextView) UiHelpers.findChildViewById(view, 2131363209);
                                            if (view1 != null) {
                                                i = 2131363238;
                                                if ((TextView) UiHelpers.findChildViewById(view, 2131363238) != null) {
                                                    return new WeReadImportBinding((CoordinatorLayout) view, layout, layout1, view1);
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
        // Reached when a lookup fails; i still holds that view's id, and its resource name goes
        // into the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        WeReadImportBinding weReadImportBinding = (WeReadImportBinding) this.binding;
        // All three clicks use the throttled setter, and the mode picks the action inside
        // ClipboardClickAction.
        UiHelpers.setThrottledClickListener(weReadImportBinding.openAppText, new ClipboardClickAction(this, 0));

        WeReadImportBinding weReadImportBinding2 = (WeReadImportBinding) this.binding;
        UiHelpers.setThrottledClickListener(weReadImportBinding2.openAppLayout, new ClipboardClickAction(this, 1));

        WeReadImportBinding weReadImportBinding3 = (WeReadImportBinding) this.binding;
        UiHelpers.setThrottledClickListener(weReadImportBinding3.pasteButton, new ClipboardClickAction(this, 2));
    }

    public final void openWeReadApp() {
        PackageManager packageManager = requireContext().getPackageManager();
        // An implicit VIEW intent for the app's custom scheme, naming no target package.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("weread://"));
        // resolveActivity returns null when no installed app handles the scheme, so a toast is
        // shown instead of a startActivity that would throw ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent);
        } else {
            String string = getString(2131951973);
            ToastUtils.showPlainToast(string);
        }
    }
}
