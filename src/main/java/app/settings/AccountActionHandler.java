/*
 * Runs one of three account actions, chosen by an integer code, when invoked with no argument;
 * AccountClickHandler uses these as dialog-button callbacks. Code 0 sends a WeChat bind request
 * with WxBindBody(null, false) through the view model's UserApi, observes the result with the
 * fragment as lifecycle owner, and hands it to AccountClickHandler code 4. Code 1 opens
 * PhoneChangeBindActivity, and any other code opens PhoneUnbindActivity.
 */
package app.settings;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.account.ui.LoginViewModel;
import app.api.UserApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.network.MathUtils;
import app.reader.LiveDataObserverAdapter;

import com.norrenex.app.account.PhoneChangeBindActivity;
import com.norrenex.app.account.PhoneUnbindActivity;
import com.norrenex.app.model.user.WxBindBody;

public final class AccountActionHandler implements Function0 {
    /**
     * Any value other than 0 or 1 falls to the default branch, so 2 and every other value open the
     * unbind screen.
     */
    public final int action;
    public final AccountSettingsFragment fragment;

    public AccountActionHandler(AccountSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                AccountSettingsFragment settings = this.fragment;
                LiveData result = MathUtils.toLiveData(((UserApi) ((LoginViewModel) settings.viewModel.getValue())
                        .repository.userApi).bindWechat(new WxBindBody(null, false)));
                AccountClickHandler handler = new AccountClickHandler(settings, 4);
                // Observation is tied to the fragment's lifecycle, so LiveData removes the
                // observer once the fragment is destroyed.
                result.observe(settings, new LiveDataObserverAdapter(3, handler));
                break;
            }
            case 1: {
                Fragment fragment = this.fragment;
                // requireContext throws if the fragment is not attached when the button fires.
                fragment.startActivity(new Intent(fragment.requireContext(), PhoneChangeBindActivity.class));
                break;
            }
            default: {
                Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.requireContext(), PhoneUnbindActivity.class));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
