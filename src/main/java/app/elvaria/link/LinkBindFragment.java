/*
 * Dialog for linking an integration through a link typed into its input, or for showing and
 * removing an existing link. Callers pass a bound flag and the bound address in the arguments.
 * initViews reads them and wires the close, open-link and bind controls to ViewClickListener codes
 * 0, 1 and 2. When already bound, it shows the saved address read-only. The click handlers and
 * callbacks reach back into this fragment's public fields: bound picks bind or unbind, apiService
 * makes the requests, and onBound or onUnbound are called before the dialog dismisses itself.
 */
package app.elvaria.link;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.api.IntegrationService;
import ui.base.BaseBindingDialogFragment;
import app.binding.LinkDialogBinding;
import app.net.ApiHolder;
import app.network.MathUtils;
import app.reader.MultiTextWatcher;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

public final class LinkBindFragment
extends BaseBindingDialogFragment<LinkDialogBinding> {
    /**
     * Address read from the arguments. It is shown in the input only in the bound state.
     */
    public String boundApi;
    /**
     * Set once from the arguments in initViews. ViewClickListener reads it to decide whether the
     * bind button binds or asks to unbind.
     */
    public boolean bound;
    /**
     * Created from the shared ApiHolder.api instance when the fragment is constructed.
     * ActionCallback uses it for the unbind request.
     */
    public final IntegrationService apiService = (IntegrationService)ApiHolder.api.create(IntegrationService.class);
    /**
     * Optional listener set by the caller and called after a bind result arrives.
     */
    public Function1 onBound;
    /**
     * Optional listener set by the caller and called only after a successful unbind.
     */
    public Function1 onUnbound;

    /**
     * Inflates the dialog layout and looks up fourteen child ids in a fixed order. Eight of the
     * found views, plus the root, go into the binding; the rest are only required to exist. The
     * first lookup that returns null ends the chain and throws.
     */
    @Override
    public final LinkDialogBinding createBinding() {
        View view = this.getLayoutInflater().inflate(2131558503, null, false);
        // Holds the id of the view being looked up, for the error message.
        int n = 2131362004;
        ConstraintLayout constraintLayout = (ConstraintLayout)UiHelpers.findViewByIdRecursive(view, 2131362004);
        if (constraintLayout != null) {
            // n is updated before each lookup so that the message names the view that failed. For
            // example, if the EditText lookup fails, n still holds 2131362219 when control falls
            // through to the throw.
            n = 2131362107;
            if ((CardView)UiHelpers.findViewByIdRecursive(view, 2131362107) != null) {
                n = 2131362124;
                if ((MaterialCardView)UiHelpers.findViewByIdRecursive(view, 2131362124) != null) {
                    n = 2131362219;
                    EditText editText = (EditText)UiHelpers.findViewByIdRecursive(view, 2131362219);
                    if (editText != null) {
                        n = 2131362403;
                        if ((ImageView)UiHelpers.findViewByIdRecursive(view, 2131362403) != null) {
                            n = 2131362445;
                            ImageView imageView = (ImageView)UiHelpers.findViewByIdRecursive(view, 2131362445);
                            if (imageView != null) {
                                n = 2131362456;
                                if ((ImageView)UiHelpers.findViewByIdRecursive(view, 2131362456) != null) {
                                    n = 2131362474;
                                    if ((ImageView)UiHelpers.findViewByIdRecursive(view, 2131362474) != null) {
                                        n = 2131362629;
                                        LinearLayout linearLayout = (LinearLayout)UiHelpers.findViewByIdRecursive(view, 2131362629);
                                        if (linearLayout != null) {
                                            n = 2131363083;
                                            TextView textView = (TextView)UiHelpers.findViewByIdRecursive(view, 2131363083);
                                            if (textView != null) {
                                                n = 2131363120;
                                                TextView textView2 = (TextView)UiHelpers.findViewByIdRecursive(view, 2131363120);
                                                if (textView2 != null) {
                                                    n = 2131363238;
                                                    if ((TextView)UiHelpers.findViewByIdRecursive(view, 2131363238) != null) {
                                                        n = 2131363276;
                                                        View view2 = UiHelpers.findViewByIdRecursive(view, 2131363276);
                                                        if (view2 != null) {
                                                            n = 2131363294;
                                                            View view3 = UiHelpers.findViewByIdRecursive(view, 2131363294);
                                                            if (view3 != null) {
                                                                // The inflated root is cast to CoordinatorLayout, so
                                                                // the layout's root element must be one.
                                                                return new LinkDialogBinding((CoordinatorLayout)view, constraintLayout, editText,
                                                                        imageView, linearLayout, textView, textView2, view2, view3);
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
        // Reached only when some lookup returned null. getResourceName turns the id stored in n
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the arguments first, then configures every view, but only when there is no saved
     * state.
     */
    @Override
    public final void initViews(Bundle bundle) {
        Bundle bundle2 = this.getArguments();
        // Missing arguments count as not bound.
        boolean bl = false;
        if (bundle2 != null) {
            bl = bundle2.getBoolean("arg_is_bound");
        }
        this.bound = bl;
        bundle2 = this.getArguments();
        // Null when absent. It is replaced by an empty string before being put into the input.
        this.boundApi = bundle2 != null ? bundle2.getString("arg_bound_api") : null;
        // A non-null saved state means the dialog is being recreated. It closes itself instead of
        // configuring the views again.
        if (bundle != null) {
            this.dismissAllowingStateLoss();
            return;
        }
        ViewBinding viewBinding = this.binding;
        Resources resources = this.getResources();
        // In night mode the mask view is hidden. INVISIBLE keeps its space in the layout.
        boolean bl2 = MathUtils.isNightMode(resources);
        if (bl2) {
            LinkDialogBinding linkDialogBinding = (LinkDialogBinding)viewBinding;
            linkDialogBinding.maskView.setVisibility(View.INVISIBLE);
        }
        // The text watcher is attached only in the unbound state, the only state in which the
        // input stays editable.
        if (!bl) {
            LinkDialogBinding linkDialogBinding = (LinkDialogBinding)viewBinding;
            linkDialogBinding.linkInput.addTextChangedListener(new MultiTextWatcher(1, this));
        }
        LinkDialogBinding linkDialogBinding = (LinkDialogBinding)viewBinding;
        // All three click listeners are throttled. The code passed to ViewClickListener picks the
        // handler: 0 closes the dialog, 1 opens an external page and 2 binds or unbinds.
        UiHelpers.setThrottledClickListener(linkDialogBinding.closeButton, new ViewClickListener(this, 0));
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the dialog no longer
                // dims the screen behind it.
                window.clearFlags(2);
            }
        }
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        // The guide text is parsed as HTML so that part of it shows in a colored font. Flag 63 is
        // Html.FROM_HTML_MODE_COMPACT.
        linkDialogBinding.guideText.setText((CharSequence)Html.fromHtml((String)"\u6253\u5f00 <font color=\"#0A90CA\">Elvaria \u62d3\u5c55\u4e2d\u5fc3</font>", (int)63));
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        UiHelpers.setThrottledClickListener(linkDialogBinding.openLinkLayout, new ViewClickListener(this, 1));
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        UiHelpers.setThrottledClickListener(linkDialogBinding.bindButton, new ViewClickListener(this, 2));
        // Everything below applies only to the bound state.
        if (!bl) return;
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        EditText editText = linkDialogBinding.linkInput;
        Object object = this.boundApi;
        object = object == null ? "" : object;
        editText.setText((CharSequence)object);
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        // Disabling the input, removing both kinds of focus and hiding the cursor together make
        // the shown address read-only before an unbind.
        linkDialogBinding.linkInput.setEnabled(false);
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        linkDialogBinding.linkInput.setFocusable(false);
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        linkDialogBinding.linkInput.setFocusableInTouchMode(false);
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        linkDialogBinding.linkInput.setCursorVisible(false);
        linkDialogBinding = (LinkDialogBinding)viewBinding;
        // In the bound state the action label is replaced by a different string resource.
        linkDialogBinding.actionText.setText((CharSequence)this.getString(2131952399));
    }
}
