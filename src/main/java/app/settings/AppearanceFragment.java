/*
 * Shows the night-mode settings screen and keeps its controls in step with the stored preferences.
 * The constructor hands the base class an inflater for the night-mode layout. onViewCreated
 * attaches a NightModeClickHandler to each clickable view, each one told apart only by an integer
 * code, and then calls refreshNightModeViews once so the first frame matches SettingsPrefs. The
 * toolbar, state, scroll and bottom-bar hooks all return null.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.binding.MultiPanelCardBinding;
import app.binding.NightModeSettingsBinding;
import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;
import app.nav.BaseBindingFragment;
import app.ui.util.UiHelpers;

public final class AppearanceFragment extends BaseBindingFragment {
    public AppearanceFragment() {
        super(NightModeBindingInflater.INSTANCE);
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    /**
     * Reads the follow-system flag first. When it is set, the manual label and card are hidden and
     * the method returns before the check marks are touched. Otherwise both are shown and exactly
     * one check is visible: with follow-system false and night mode false, nightModeCheck is GONE
     * and lightModeCheck is VISIBLE.
     */
    public final void refreshNightModeViews() {
        boolean followSystem = SettingsPrefs.isNightModeFollowSystem();
        ((NightModeSettingsBinding) getB()).followSystemSwitch.setImageResource(followSystem ? 2131231600 : 2131231599);
        if (followSystem) {
            UiHelpers.hide(((NightModeSettingsBinding) getB()).manualModeLabel);
            UiHelpers.hide(((NightModeSettingsBinding) getB()).manualModeCard);
            return;
        }
        UiHelpers.show2(((NightModeSettingsBinding) getB()).manualModeLabel);
        UiHelpers.show2(((NightModeSettingsBinding) getB()).manualModeCard);
        boolean nightMode = SettingsPrefs.isNightMode();
        ((NightModeSettingsBinding) getB()).nightModeCheck.setVisibility(nightMode ? View.VISIBLE : View.GONE);
        ((NightModeSettingsBinding) getB()).lightModeCheck.setVisibility(nightMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 7: status, navigation and caption bars
        Insets insets = windowInsets.getInsets(7);
        ((NightModeSettingsBinding) getB()).root.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Padding is applied before the base class is called, and the original insets object is
        // returned whatever super returns.
        super.onApplyWindowInsets(view, windowInsets);
        return windowInsets;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        UiHelpers.setThrottledClickListener(((NightModeSettingsBinding) getB()).backButton, new NightModeClickHandler(this, 0));
        UiHelpers.setThrottledClickListener(((NightModeSettingsBinding) getB()).followSystemSwitch, new NightModeClickHandler(this, 1));
        // lightModeItem gets code 3 and nightModeItem gets code 2, so the handler's behaviour
        // comes from the code and not from the order in which listeners are attached.
        UiHelpers.setThrottledClickListener(((NightModeSettingsBinding) getB()).lightModeItem, new NightModeClickHandler(this, 3));
        UiHelpers.setThrottledClickListener(((NightModeSettingsBinding) getB()).nightModeItem, new NightModeClickHandler(this, 2));
        UiHelpers.setThrottledClickListener(((NightModeSettingsBinding) getB()).actionButton, new NightModeClickHandler(this, 4));
        // Runs after all listeners are attached, so the first icon and visibility come from the
        // stored preferences.
        refreshNightModeViews();
    }
}
