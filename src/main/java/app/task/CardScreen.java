/*
 * Dialog fragment whose view binding is built by hand from an inflated layout and fails with the
 * missing view's resource name if any required child is absent. initViews restores the
 * shouldEnterSubList flag from ScopeRegistry's shared state map, disables the action button, wires
 * a click listener and a text watcher, and starts an endlessly rotating loading icon.
 * onSaveInstanceState writes the flag back through saveState under the same name that initViews
 * reads. setControlsEnabled toggles the button and input field together, while the main card is
 * enabled only once the input reaches 32 characters. CardRevealListener reads startScale as the
 * main card's starting scale in its reveal animation.
 */
package app.task;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ui.base.BaseBindingDialogFragment;

import app.binding.CardScreenBinding;

import com.norrenex.app.ScopeRegistry;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.ClickListener;

import app.ui.ServiceProvider;

import androidx.viewbinding.ViewBindings;

import app.reader.MultiTextWatcher;

public final class CardScreen extends BaseBindingDialogFragment<CardScreenBinding> {
    /**
     * Kept across recreation: it is saved in onSaveInstanceState and read back in initViews,
     * defaulting to false.
     */
    public boolean shouldEnterSubList;
    public boolean hasPendingChange;
    /**
     * Starting scale of the main card in the reveal animation; the constructor fixes it at 0.8.
     */
    public final float startScale;

    /**
     * Lazy value produced by a ServiceProvider built with 16; nothing is computed until the first
     * access.
     */
    public final Lazy pageCache;

    /**
     * A public no-arg constructor is needed so the framework can recreate the fragment; it
     * delegates to the int constructor.
     */
    public CardScreen() {
        this(0);
    }

    /**
     * The int argument is not read; every field gets a fixed initial value.
     */
    public CardScreen(int ignored) {
        this.shouldEnterSubList = false;

        ServiceProvider taskTranslatorProvider = new ServiceProvider(16);
        this.pageCache = LazyKt.lazy(taskTranslatorProvider);
        this.startScale = 0.8f;
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only if every lookup
     * succeeds; otherwise control falls out of the nested checks to the throw at the end.
     */
    @Override
    public final CardScreenBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the caller attaches the root; the
        // root must be a CoordinatorLayout for the cast at construction.
        View view = getLayoutInflater().inflate(2131558539, null, false);
        // Tracks the id of the first required child that is missing
        int missingId = 2131362010;
        // For example, if the main card is absent, missingId holds 2131362107 when its check
        // fails, and the exception names that resource.
        ConstraintLayout actionButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362010);
        if (actionButton != null) {
            missingId = 2131362054;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362054) != null) {
                missingId = 2131362104;
                CardView loadingCard = (CardView) ViewBindings.findChildViewById(view, 2131362104);
                if (loadingCard != null) {
                    missingId = 2131362107;
                    CardView mainCard = (CardView) ViewBindings.findChildViewById(view, 2131362107);
                    if (mainCard != null) {
                        missingId = 2131362108;
                        CardView resultCard = (CardView) ViewBindings.findChildViewById(view, 2131362108);
                        if (resultCard != null) {
                            missingId = 2131362209;
                            EditText inputField = (EditText) ViewBindings.findChildViewById(view, 2131362209);
                            if (inputField != null) {
                                missingId = 2131362455;
                                ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362455);
                                if (headerIcon != null) {
                                    missingId = 2131362468;
                                    ImageView inputIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362468);
                                    if (inputIcon != null) {
                                        missingId = 2131362474;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362474) != null) {
                                            missingId = 2131362495;
                                            ImageView loadingIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362495);
                                            if (loadingIcon != null) {
                                                missingId = 2131362546;
                                                ImageView resultIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362546);
                                                if (resultIcon != null) {
                                                    missingId = 2131363083;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131363083);
                                                    if (statusText != null) {
                                                        missingId = 2131363223;
                                                        TextView resultText = (TextView) ViewBindings.findChildViewById(view, 2131363223);
                                                        if (resultText != null) {
                                                            missingId = 2131363238;
                                                            TextView loadingText = (TextView) ViewBindings.findChildViewById(view, 2131363238);
                                                            if (loadingText != null) {
                                                                missingId = 2131363294;
                                                                View divider = ViewBindings.findChildViewById(view, 2131363294);
                                                                if (divider != null) {
                                                                    // Reached only when all fifteen lookups return
                                                                    // non-null views; the two children checked without a
                                                                    // local variable are not passed to the binding.
                                                                    return new CardScreenBinding((CoordinatorLayout) view, actionButton,
                                                                            loadingCard, mainCard, resultCard, inputField, headerIcon, inputIcon,
                                                                            loadingIcon, resultIcon, statusText, resultText, loadingText, divider);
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
        // getResourceName throws Resources.NotFoundException if the id has no resource name, which
        // would replace the intended message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Rejects a null bundle before the superclass saves; the flag goes through saveState
        // rather than into outState directly.
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        saveState("shouldEnterSubList", shouldEnterSubList);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Restores only on recreation; a fresh dialog keeps the false set by the constructor.
        if (savedInstanceState != null) {
            LinkedHashMap registry = ScopeRegistry.states;
            // Saved values are stored under "<scope key>:<name>"
            String key = getScopeKey().concat(":shouldEnterSubList");
            // A missing entry yields false, and a stored value that is not a Boolean would fail
            // the cast with ClassCastException.
            Object restored = ScopeRegistry.states.get(key);
            Boolean value;
            if (restored == null) {
                value = null;
            } else {
                value = (Boolean) restored;
            }
            this.shouldEnterSubList = value != null ? value.booleanValue() : false;
        }

        // The button starts disabled; CardRevealListener or setControlsEnabled enables it later.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).actionButton.setEnabled(false);

        // A ClickListener built with code 7 and this fragment handles button clicks.
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).actionButton.setOnClickListener(new ClickListener(7, this));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Spins the loading icon from 0 to 360 degrees once a second forever: repeat count -1 is
        // ValueAnimator.INFINITE, mode 1 is RESTART, and a null interpolator gives linear motion.
        ObjectAnimator duration = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).loadingIcon, "rotation", 0.0f, 360.0f);
        duration.setDuration(1000L);
        duration.setRepeatCount(-1);
        duration.setInterpolator(null);
        duration.setRepeatMode(1);
        duration.start();

        // A MultiTextWatcher built with code 6 and this fragment observes edits to the input
        // field.
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).inputField.addTextChangedListener(new MultiTextWatcher(6, this));
    }

    /**
     * The main card ignores the enabled argument and follows only the input length, so it stays
     * disabled at 31 characters and becomes enabled at 32, even when enabled is false.
     */
    public final void setControlsEnabled(boolean enabled) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).actionButton.setEnabled(enabled);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).inputField.setEnabled(enabled);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View view = ((CardScreenBinding) viewBinding).mainCard;
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        view.setEnabled(((CardScreenBinding) viewBinding).inputField.getText().length() >= 32);
    }
}
