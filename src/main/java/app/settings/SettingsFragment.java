/*
 * Builds and wires the main settings screen. inflateBinding inflates the layout and checks every
 * required child view before it creates a SettingsBinding. initViews then registers the fragment
 * as the root's insets listener, attaches click callbacks to the bound views and fills in the
 * version text. Back, logout, third-party, privacy and version clicks use plain View listeners,
 * while community, about, night-mode and container clicks go through
 * UiHelpers.setThrottledClickListener with SupportClickHandler or ActionDispatcher callbacks.
 * onApplyWindowInsets pads the root by the bar insets.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import app.base.AppContext;
import app.base.BindingFragment;
import app.binding.SettingsBinding;
import app.callbacks2.TaskRunner;
import kotlin.jvm.internal.Ref;
import app.integration2.ActionDispatcher;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import app.notetag.TagClickHandler;

/**
 * Implements OnApplyWindowInsetsListener itself so that initViews can register the fragment
 * directly on the root view.
 */
public final class SettingsFragment extends BindingFragment<SettingsBinding> implements OnApplyWindowInsetsListener {
    /**
     * Either returns a complete SettingsBinding or throws; it never returns null.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the layout's own root comes back and
        // becomes the binding root. It is cast to ConstraintLayout only after every check below
        // has passed.
        View root = layoutInflater.inflate(2131558449, null, false);
        // missingId always holds the ID of the lookup about to run. When a lookup returns null,
        // the nested ifs fall through to the throw with that ID still set. For example, if the
        // first three views exist and the fourth is absent, the fourth ID is the one reported.
        int missingId = 2131362000;
        // Each lookup result is cast to its expected widget type before the null test. A view of
        // the wrong class therefore fails with ClassCastException rather than with the
        // missing-view error.
        ConstraintLayout containerLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(root, 2131362000);
        if (containerLayout != null) {
            missingId = 2131362027;
            ConstraintLayout logoutLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(root, 2131362027);
            if (logoutLayout != null) {
                missingId = 2131362032;
                ConstraintLayout aboutLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(root, 2131362032);
                if (aboutLayout != null) {
                    missingId = 2131362034;
                    // Some lookups are only tested for presence and never kept: 34 views are
                    // checked in all, but only 13 of them, plus the root, reach the
                    // SettingsBinding constructor.
                    if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(root, 2131362034)) != null) {
                        missingId = 2131362037;
                        if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(root, 2131362037)) != null) {
                            missingId = 2131362125;
                            if (((CardView) UiHelpers.findViewByIdRecursive(root, 2131362125)) != null) {
                                missingId = 2131362165;
                                View separatorFirst = UiHelpers.findViewByIdRecursive(root, 2131362165);
                                if (separatorFirst != null) {
                                    missingId = 2131362167;
                                    View separatorSecond = UiHelpers.findViewByIdRecursive(root, 2131362167);
                                    if (separatorSecond != null) {
                                        missingId = 2131362168;
                                        View separatorThird = UiHelpers.findViewByIdRecursive(root, 2131362168);
                                        if (separatorThird != null) {
                                            missingId = 2131362426;
                                            if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362426)) != null) {
                                                missingId = 2131362427;
                                                if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362427)) != null) {
                                                    missingId = 2131362445;
                                                    ImageView backButton = (ImageView) UiHelpers.findViewByIdRecursive(root, 2131362445);
                                                    if (backButton != null) {
                                                        missingId = 2131362448;
                                                        if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362448)) != null) {
                                                            missingId = 2131362449;
                                                            ImageView communityLabel = (ImageView) UiHelpers.findViewByIdRecursive(root, 2131362449);
                                                            if (communityLabel != null) {
                                                                missingId = 2131362489;
                                                                if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362489)) != null) {
                                                                    missingId = 2131362490;
                                                                    if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362490)) != null) {
                                                                        missingId = 2131362502;
                                                                        if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362502)) != null) {
                                                                            missingId = 2131362503;
                                                                            if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362503)) != null) {
                                                                                missingId = 2131362505;
                                                                                if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362505)) != null) {
                                                                                    missingId = 2131362510;
                                                                                    if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362510)) != null) {
                                                                                        missingId = 2131362511;
                                                                                        if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362511)) != null) {
                                                                                            missingId = 2131362512;
                                                                                            if (((ImageView) UiHelpers.findViewByIdRecursive(root, 2131362512)) != null) {
                                                                                                missingId = 2131363049;
                                                                                                if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363049)) != null) {
                                                                                                    missingId = 2131363050;
                                                                                                    if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363050)) != null) {
                                                                                                        missingId = 2131363075;
                                                                                                        TextView communityIcon = (TextView) UiHelpers.findViewByIdRecursive(root, 2131363075);
                                                                                                        if (communityIcon != null) {
                                                                                                            missingId = 2131363084;
                                                                                                            TextView privacyLayout = (TextView) UiHelpers.findViewByIdRecursive(root, 2131363084);
                                                                                                            if (privacyLayout != null) {
                                                                                                                missingId = 2131363131;
                                                                                                                TextView thirdPartyLayout = (TextView) UiHelpers.findViewByIdRecursive(root, 2131363131);
                                                                                                                if (thirdPartyLayout != null) {
                                                                                                                    missingId = 2131363134;
                                                                                                                    if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363134)) != null) {
                                                                                                                        missingId = 2131363142;
                                                                                                                        TextView nightModeItem = (TextView) UiHelpers.findViewByIdRecursive(root, 2131363142);
                                                                                                                        if (nightModeItem != null) {
                                                                                                                            missingId = 2131363157;
                                                                                                                            if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363157)) != null) {
                                                                                                                                missingId = 2131363158;
                                                                                                                                if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363158)) != null) {
                                                                                                                                    missingId = 2131363159;
                                                                                                                                    if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363159)) != null) {
                                                                                                                                        missingId = 2131363238;
                                                                                                                                        if (((TextView) UiHelpers.findViewByIdRecursive(root, 2131363238)) != null) {
                                                                                                                                            missingId = 2131363246;
                                                                                                                                            TextView versionText = (TextView) UiHelpers.findViewByIdRecursive(root, 2131363246);
                                                                                                                                            if (versionText != null) {
                                                                                                                                                // Reached only when every lookup has succeeded; this
                                                                                                                                                // is the only way the method returns normally.
                                                                                                                                                return new SettingsBinding((ConstraintLayout) root, containerLayout, logoutLayout, aboutLayout, separatorFirst, separatorSecond, separatorThird, backButton, communityLabel, communityIcon, privacyLayout, thirdPartyLayout, nightModeItem, versionText);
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
            }
        }
        // Any failed lookup ends here. getResourceName turns the numeric ID into its resource name
        // for the message, and callers see a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 7: status, navigation and caption bars
        Insets insets = windowInsets.getInsets(7);
        // Pads whichever view the listener was registered on, which initViews sets to the binding
        // root. Unlike the night-mode screen, it does not call a base implementation, and it
        // returns the same insets object without consuming any of them.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Every step re-reads this.binding and casts it to SettingsBinding. The base class must
        // have filled binding before initViews runs, or the first dereference fails.
        ViewBinding viewBinding = this.binding;
        ConstraintLayout constraintLayout = ((SettingsBinding) viewBinding).root;
        // Registers this fragment so that onApplyWindowInsets receives the root view and its
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, this);
        // When AppContext reports no session, finishOrExit is called for this fragment; the method
        // then carries on with the remaining setup.
        if (!AppContext.hasSession()) {
            ResponseUtils.finishOrExit(this);
        }
        // Codes 0 to 3 select the behaviour inside SettingsClickListener: 0 back, 1 logout, 2
        // third-party page, and 3 the privacy page through its default branch.
        ViewBinding viewBinding2 = this.binding;
        ((SettingsBinding) viewBinding2).backButton.setOnClickListener(new SettingsClickListener(this, 0));
        ViewBinding viewBinding3 = this.binding;
        ((SettingsBinding) viewBinding3).logoutLayout.setOnClickListener(new SettingsClickListener(this, 1));
        ViewBinding viewBinding4 = this.binding;
        // ActionDispatcher is built from a bare code (2 here, 3 for containerLayout further down)
        // and, unlike the other handlers, gets no fragment reference.
        UiHelpers.setThrottledClickListener(((SettingsBinding) viewBinding4).nightModeItem, new ActionDispatcher(2));
        ViewBinding viewBinding5 = this.binding;
        ((SettingsBinding) viewBinding5).thirdPartyLayout.setOnClickListener(new SettingsClickListener(this, 2));
        ViewBinding viewBinding6 = this.binding;
        ((SettingsBinding) viewBinding6).privacyLayout.setOnClickListener(new SettingsClickListener(this, 3));
        ViewBinding viewBinding7 = this.binding;
        // communityIcon and communityLabel get codes 0 and 1, which SupportClickHandler maps to
        // the same community page.
        UiHelpers.setThrottledClickListener(((SettingsBinding) viewBinding7).communityIcon, new SupportClickHandler(this, 0));
        ViewBinding viewBinding8 = this.binding;
        UiHelpers.setThrottledClickListener(((SettingsBinding) viewBinding8).communityLabel, new SupportClickHandler(this, 1));
        ViewBinding viewBinding9 = this.binding;
        TextView versionText = ((SettingsBinding) viewBinding9).versionText;
        // Uses the context from AppContext.getAppContext rather than the fragment's own, and looks
        // up info for that context's own package name.
        Context context = AppContext.getAppContext();
        String versionName;
        try {
            // The checked NameNotFoundException is rethrown unchanged through sneakyThrow instead
            // of being wrapped or swallowed.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Writing throw before the call tells the compiler this branch ends, so versionName
            // counts as definitely assigned afterwards; sneakyThrow itself never returns.
            throw sneakyThrow(e);
        }
        // A null versionName is replaced by the literal "No version" before formatting. For
        // example, a versionName of "2.1" is passed as the single format argument of the string
        // resource.
        versionText.setText(getString(2131952405, versionName == null ? "No version" : versionName));
        ViewBinding viewBinding10 = this.binding;
        View view = ((SettingsBinding) viewBinding10).versionText;
        // The TaskRunner and the two fresh Ref holders are created once per initViews call and
        // shared only with this TagClickHandler. Whatever it stores in them lasts across taps, but
        // it starts again from zero whenever the views are set up again.
        TaskRunner taskRunner = new TaskRunner(13, this);
        Ref.LongRef entryViewHolder = new Ref.LongRef();
        Ref.IntRef footerViewHolder = new Ref.IntRef();
        view.setOnClickListener(new TagClickHandler(entryViewHolder, footerViewHolder, taskRunner, 1));
        ViewBinding viewBinding11 = this.binding;
        UiHelpers.setThrottledClickListener(((SettingsBinding) viewBinding11).containerLayout, new ActionDispatcher(3));
        ViewBinding viewBinding12 = this.binding;
        // Code 2 reaches SupportClickHandler's default branch, which starts SettingsBaseVm.
        UiHelpers.setThrottledClickListener(((SettingsBinding) viewBinding12).aboutLayout, new SupportClickHandler(this, 2));
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at run time, so the original throwable propagates
        // as it is. The RuntimeException return type exists only so that callers can write throw
        // before the call.
        throw (T) thrown;
    }
}
