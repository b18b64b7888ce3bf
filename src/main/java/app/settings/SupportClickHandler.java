/*
 * Acts as a Kotlin Function1 click callback for SettingsFragment. Its single argument is ignored,
 * it always returns Unit, and the action code chosen at construction selects the target.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.callbacks.DimenUtils;
import app.settings.notify.SettingsBaseVm;

import com.norrenex.app.base.ui.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SupportClickHandler implements Function1 {
    public final int action;
    public final SettingsFragment fragment;

    public SupportClickHandler(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        switch (action) {
            // Codes 0 and 1 open the same community page with the same title, so the icon and the
            // label behave alike.
            case 0:
                int communityMode = WebActivity.mode2;
                Context context = fragment.requireContext();
                DimenUtils.openWebPage(context, "https://community.example", "用户社区");
                return unit;
            case 1:
                int communityMode2 = WebActivity.mode2;
                Context context2 = fragment.requireContext();
                DimenUtils.openWebPage(context2, "https://community.example", "用户社区");
                return unit;
            default:
                // Code 2 and any other value start SettingsBaseVm with an explicit intent built
                // from the fragment's context.
                Context context3 = fragment.requireContext();
                context3.startActivity(new Intent(context3, SettingsBaseVm.class));
                return unit;
        }
    }
}
