/*
 * Handles the account screen's click and result callbacks, choosing behaviour by an integer code
 * fixed at construction. Codes 1 to 3 receive the clicked View. Back leaves the screen. The phone
 * row offers change or unbind when a phone is stored, and otherwise opens phone entry. The WeChat
 * row offers change or unbind when already bound, and otherwise starts a WeChat bind request. Code
 * 0 and the default receive a network Result: code 0 stores returned user info and redraws the
 * fragment, while the default, used after a bind call, requests user info again and chains to code
 * 0. Failures in either show the server message as a warning toast.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import app.account.ui.InputPhoneFragment;
import app.account.ui.LoginViewModel;
import app.account.ui.UserSession;
import kotlin.Unit;
import app.dialog.DialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.dialog.DialogConfig;
import app.reader.LiveDataObserverAdapter;
import app.ui.ToastUtils;
import app.util.ResponseUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.user.BindResponse;
import com.norrenex.app.model.user.ThirdPartyVO;
import com.norrenex.app.model.user.UserVOV2;

public final class AccountClickHandler implements Function1 {
    public final int action;
    public final AccountSettingsFragment fragment;

    public AccountClickHandler(AccountSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        AccountSettingsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Result result = (Result) o;
                // getClass() throws NullPointerException on a null result, before any type check.
                result.getClass();
                // Success and Failure are checked separately; a Result of neither type does
                // nothing and still returns Unit.
                if (result instanceof Success) {
                    UserVOV2 userInfo = (UserVOV2) ((Success) result).data;
                    Intrinsics.checkNotNullParameter(userInfo, "userInfo");
                    // The session is updated before onBindingReady, so the redraw reads the new
                    // user.
                    UserSession.updateUser(userInfo);
                    fragment.onBindingReady();
                }
                if (result instanceof Failure) {
                    Toast toast = ToastUtils.toast;
                    String message = ((Failure) result).message;
                    ToastUtils.showWarningToast(message);
                    toast = ToastUtils.toast;
                }
                return unit;
            }
            case 1:
                // Casts the argument to View and rejects null; the view itself plays no further
                // part.
                Intrinsics.checkNotNullParameter((View) o, "it");
                ResponseUtils.finishOrExit(fragment);
                return unit;
            case 2: {
                Intrinsics.checkNotNullParameter((View) o, "it");
                UserVOV2 user = UserSession.getUser();
                String phone;
                if (user != null) {
                    phone = user.getPhone();
                } else {
                    phone = null;
                }
                // An empty phone string counts as no phone, the same as a null phone or a missing
                // user.
                if (phone != null && phone.length() != 0) {
                    DialogBuilder builder = new DialogConfig(5, false).build();
                    // Both buttons pass AccountActionHandler actions: 1 opens the phone change
                    // screen and 2 the unbind screen.
                    DialogBuilder.addButton$default(builder, 0, 2131952006, false,
                            new AccountActionHandler(fragment, 1), 12);
                    DialogBuilder.addButton$default(builder, 0, 2131952019, false,
                            new AccountActionHandler(fragment, 2), 12);
                    builder.create().show(fragment.getParentFragmentManager());
                } else {
                    boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                    // With no phone stored, the phone-entry fragment is shown with flag false
                    // instead of a dialog.
                    HomeHelper.showFragment(new InputPhoneFragment(), false);
                }
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) o, "it");
                UserVOV2 user = UserSession.getUser();
                ThirdPartyVO thirdParty;
                boolean wxBound;
                if (user != null && (thirdParty = user.getThirdParty()) != null) {
                    // wxBind is a Boolean that may be null. Only an explicit true counts as bound,
                    // so null or false goes to the bind request.
                    wxBound = Intrinsics.areEqual(thirdParty.getWxBind(), Boolean.TRUE);
                } else {
                    wxBound = false;
                }
                if (wxBound) {
                    DialogBuilder builder = new DialogConfig(5, false).build();
                    DialogBuilder.addButton$default(builder, 0, 2131952005, false,
                            new ChangeWxBindAction(fragment), 12);
                    DialogBuilder.addButton$default(builder, 0, 2131952019, false,
                            new AccountActionHandler(fragment, 0), 12);
                    builder.create().show(fragment.getParentFragmentManager());
                } else {
                    // Unbound users go straight to the WeChat SDK request; its outcome does not
                    // come back through this handler.
                    AccountSettingsFragment.sendWxBindRequest();
                }
                return unit;
            }
            default: {
                Result result = (Result) o;
                result.getClass();
                if (result instanceof Success) {
                    Intrinsics.checkNotNullParameter((BindResponse) ((Success) result).data, "it");
                    // On a successful bind, the data is checked non-null. The LiveData from
                    // logout() is then observed with code 0, which stores its UserVOV2 and
                    // redraws.
                    LiveData userInfo = ((LoginViewModel) fragment.viewModel.getValue()).logout();
                    AccountClickHandler handler = new AccountClickHandler(fragment, 0);
                    userInfo.observe(fragment, new LiveDataObserverAdapter(3, handler));
                }
                if (result instanceof Failure) {
                    Toast toast = ToastUtils.toast;
                    String message = ((Failure) result).message;
                    ToastUtils.showWarningToast(message);
                    toast = ToastUtils.toast;
                }
                return unit;
            }
        }
    }
}
