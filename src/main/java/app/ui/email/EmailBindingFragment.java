/*
 * Presents a dialog for linking or unlinking an e-mail address, built on a view binding that
 * createBinding produces and initViews configures. Two lazy values read the bound flag and the
 * current address from the fragment arguments on first use. EmailBindingClickHandler and
 * EmailBindingStateSupplier do the actual work by reading this fragment's binding, regex, service
 * and lazy values. When bound, the input is locked and the main button is relabelled, and a click
 * then leads to the unbind path; otherwise a click validates and submits the typed address.
 */
package app.ui.email;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import binding.EmailBinding;

import app.api.IntegrationService;

import app.coroutine.AudioInfoAction;

import app.net.ApiHolder;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import ui.base.BaseBindingDialogFragment;

public final class EmailBindingFragment extends BaseBindingDialogFragment<EmailBinding> {

    public Function1 bindCallback;

    public Function1 unbindCallback;

    /**
     * Created once per fragment instance from the shared API holder; the removal request in
     * EmailBindingStateSupplier is sent through it.
     */
    public final IntegrationService integrationService = (IntegrationService) ApiHolder.api.create(IntegrationService.class);

    public final Regex emailPattern = new Regex("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$");

    /**
     * Evaluated only on first access, so later changes to the arguments are not seen; with no
     * arguments the value is false.
     */
    public final Lazy isBound = kotlin.LazyKt.lazy(new EmailBindingStateSupplier(this, 1));

    /**
     * Missing arguments or a missing key give an empty string, never null.
     */
    public final Lazy boundEmail = kotlin.LazyKt.lazy(new EmailBindingStateSupplier(this, 2));

    @Override
    public final EmailBinding createBinding() {
        // Inflated without a parent, so the returned view is the layout root, which is later cast
        // to CoordinatorLayout for the binding.
        View viewInflate = getLayoutInflater().inflate(2131558502, null, false);
        // i10 tracks the ID currently being looked up, so the exception at the end names the first
        // view that is missing.
        int i10 = 2131361959;
        TextView textView = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131361959);
        if (textView != null) {
            i10 = 2131361964;
            TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131361964);
            if (textView2 != null) {
                i10 = 2131362106;
                // Some views are only checked for presence and are not kept in the binding, but
                // the layout must still contain them or creation fails.
                if (((MaterialCardView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362106)) != null) {
                    i10 = 2131362109;
                    if (((MaterialCardView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362109)) != null) {
                        i10 = 2131362122;
                        if (((MaterialCardView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362122)) != null) {
                            i10 = 2131362218;
                            EditText editText = (EditText) UiHelpers.findViewByIdRecursive(viewInflate, 2131362218);
                            if (editText != null) {
                                i10 = 2131362474;
                                if (((ImageView) UiHelpers.findViewByIdRecursive(viewInflate, 2131362474)) != null) {
                                    i10 = 2131363085;
                                    TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363085);
                                    if (textView3 != null) {
                                        i10 = 2131363095;
                                        TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363095);
                                        if (textView4 != null) {
                                            i10 = 2131363208;
                                            if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363208)) != null) {
                                                i10 = 2131363210;
                                                if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363210)) != null) {
                                                    i10 = 2131363211;
                                                    if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363211)) != null) {
                                                        i10 = 2131363212;
                                                        if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363212)) != null) {
                                                            i10 = 2131363213;
                                                            if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363213)) != null) {
                                                                i10 = 2131363214;
                                                                if (((TextView) UiHelpers.findViewByIdRecursive(viewInflate, 2131363214)) != null) {
                                                                    i10 = 2131363294;
                                                                    View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, 2131363294);
                                                                    if (viewFindViewByIdRecursive != null) {
                                                                        // Only the root and six of the checked children go
                                                                        // into the binding; the others were needed just for
                                                                        // the presence checks above.
                                                                        return new EmailBinding((CoordinatorLayout) viewInflate, textView, textView2, editText, textView3, textView4, viewFindViewByIdRecursive);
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
            }
        }
        // The failing ID is converted to its resource name so the message states which view the
        // layout lacks.
        String resourceName = viewInflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        // The same title string is both shown in the title view and handed to the action text's
        // click handler.
        String string = getString(2131951985);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((EmailBinding) viewBinding).titleText.setText(string);
        androidx.viewbinding.ViewBinding viewBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
        UiHelpers.setThrottledClickListener(((EmailBinding) viewBinding2).actionText, new AudioInfoAction(string, 1));
        androidx.viewbinding.ViewBinding viewBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
        // Modes 0 and 1 of EmailBindingClickHandler are attached here: mode 0 opens the web page
        // and mode 1 drives both bind and unbind.
        UiHelpers.setThrottledClickListener(((EmailBinding) viewBinding3).linkText, new EmailBindingClickHandler(this, 0));
        androidx.viewbinding.ViewBinding viewBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
        UiHelpers.setThrottledClickListener(((EmailBinding) viewBinding4).bindButton, new EmailBindingClickHandler(this, 1));
        // Only the bound case changes the view; when unbound, the input stays editable and the
        // button keeps its label from the layout.
        Boolean bool = (Boolean) this.isBound.getValue();
        if (bool.booleanValue()) {
            // An already bound address is shown read-only
            Lazy lazyValue = this.boundEmail;
            // A blank stored address leaves the input as laid out rather than writing an empty
            // value into it.
            if (!StringsKt.isBlank((String) lazyValue.getValue())) {
                androidx.viewbinding.ViewBinding viewBinding5 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding5);
                ((EmailBinding) viewBinding5).emailInput.setText((String) lazyValue.getValue());
            }
            // Disabling the field, removing both kinds of focusability and hiding the cursor
            // together stop it from being edited or focused by touch or keyboard.
            androidx.viewbinding.ViewBinding viewBinding6 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding6);
            ((EmailBinding) viewBinding6).emailInput.setEnabled(false);
            androidx.viewbinding.ViewBinding viewBinding7 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding7);
            ((EmailBinding) viewBinding7).emailInput.setFocusable(false);
            androidx.viewbinding.ViewBinding viewBinding8 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding8);
            ((EmailBinding) viewBinding8).emailInput.setFocusableInTouchMode(false);
            androidx.viewbinding.ViewBinding viewBinding9 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding9);
            ((EmailBinding) viewBinding9).emailInput.setCursorVisible(false);
            androidx.viewbinding.ViewBinding viewBinding10 = this.binding;
            // The relabelled button keeps the same listener, whose mode 1 branch reads the bound
            // flag and offers unbinding.
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding10);
            ((EmailBinding) viewBinding10).bindButton.setText(getString(2131952399));
        }
    }

    /** Closes the sheet once the e-mail is unbound. */
    public final void close() {
        // Unlike dismiss, dismissAllowingStateLoss does not fail when the fragment's state has
        // already been saved.
        dismissAllowingStateLoss();
    }
}
