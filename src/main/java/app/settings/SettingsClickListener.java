/*
 * Handles the plain View clicks of SettingsFragment and picks its behaviour from the integer code
 * given at construction. Code 0 leaves the screen, 1 clears the session and opens the login
 * screen, 2 opens the third-party SDK page, and any other code opens the privacy policy page.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.ui.UserSession;
import app.callbacks.DimenUtils;
import app.util.ResponseUtils;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.base.ui.WebActivity;


public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int action = this.action;
        Fragment fragment = this.fragment;
        // Code 3 has no case of its own and falls to default, as does any other unmatched value.
        switch (action) {
            case 0:
                ResponseUtils.finishOrExit(fragment);
                return;
            case 1:
                // The session is cleared before the login activity starts. If the fragment has no
                // context, no login screen is launched, but the host activity is still finished
                // when one is attached.
                UserSession.clearSession();
                Context context = fragment.getContext();
                if (context != null) {
                    intent = new Intent(fragment.requireContext(), LoginActivity.class);
                    intent.setFlags(335544320);
                    context.startActivity(intent);
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                int thirdPartyMode = WebActivity.mode2;
                Context context2 = fragment.requireContext();
                // This page takes its title from a string resource, while the default branch
                // passes a literal title.
                String title = fragment.getString(2131952327);
                DimenUtils.openWebPage(context2, "https://help.example/regulation/third-party-sdk", title);
                return;
            default:
                int privacyMode = WebActivity.mode2;
                Context context3 = fragment.requireContext();
                DimenUtils.openWebPage(context3, "https://help.example/regulation/privacy-policy", "隐私政策");
                return;
        }
    }
}
