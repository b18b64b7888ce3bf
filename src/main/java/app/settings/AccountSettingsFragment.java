/*
 * Shows the signed-in user's phone number and WeChat binding and wires each row to the account
 * actions. initViews installs the insets listener and throttled click listeners that delegate to
 * AccountClickHandler codes and ActionDispatcher; onBindingReady reads UserSession and fills the
 * two text views. Each onResume requests user info through the lazily created LoginViewModel. Via
 * AccountClickHandler code 0, that result is stored in UserSession and onBindingReady runs again;
 * an AccountUserInfoUpdated event triggers the same redraw. The binding must exist whenever these
 * run, as every access goes through checkNotNull.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.q0_2;

import app.account.ui.LoginViewModel;
import app.account.ui.UserSession;
import app.base.AppContext;
import app.base.BindingFragment;
import app.binding.AccountSettingsBinding;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.core.graphics.Insets;
import app.integration2.ActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import app.reader.DefaultFactoryLookup;
import app.reader.LiveDataObserverAdapter;
import app.reader.OwnerViewModelLookup;
import app.ui.util.UiHelpers;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.model.user.ThirdPartyVO;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.utils.NlEvents;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.Subscribe;

/* Account settings: bind, change or unbind the phone number and WeChat */
public final class AccountSettingsFragment extends BindingFragment<AccountSettingsBinding>
        implements OnApplyWindowInsetsListener {

    /**
     * Created once in the constructor. getValue() creates the LoginViewModel on first use, with
     * owner and factory taken from the lookups passed below.
     */
    public final ViewModelLazy viewModel;

    public AccountSettingsFragment() {
        q0_2 owner = new q0_2(7, this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner lazy must be read from one
        // thread only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new q0_2(8, owner));
        viewModel = UiHelpers.newViewModelFactory(this,
                Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new OwnerViewModelLookup(ownerLazy, 4),
                new OwnerViewModelLookup(ownerLazy, 5),
                new DefaultFactoryLookup(this, 2, ownerLazy));
    }

    /* Sends the WeChat auth request with the bind flag (via the app WXAPI) */
    public static void sendWxBindRequest() {
        SendAuth.Req request = new SendAuth.Req();
        // The WeChat SDK returns state unchanged in its auth response, so the value auth_type_bind
        // identifies this request when the response arrives.
        request.scope = "snsapi_userinfo";
        request.state = "auth_type_bind";
        // If the app context is not a NorrenexApplication, or its wxApi is null, nothing is sent
        // and no error is shown.
        Context appContext = AppContext.getAppContext();
        NorrenexApplication nlApp = appContext instanceof NorrenexApplication
                ? (NorrenexApplication) appContext : null;
        if (nlApp != null) {
            IWXAPI api = nlApp.wxApi;
            if (api != null) {
                api.sendReq(request);
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the returned root is not attached to any container here.
        View view = inflater.inflate(2131558450, null, false);
        // missingId is updated before each lookup, so when a lookup fails it holds the ID that was
        // not found. For example, if the phone row exists but the WeChat row does not, the
        // exception names the second ID.
        int missingId = 2131362034;
        ConstraintLayout phoneLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, 2131362034);
        if (phoneLayout != null) {
            missingId = 2131362055;
            ConstraintLayout wxLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, 2131362055);
            if (wxLayout != null) {
                missingId = 2131362445;
                ImageView backButton = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362445);
                if (backButton != null) {
                    missingId = 2131363094;
                    TextView logoutText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363094);
                    if (logoutText != null) {
                        missingId = 2131363151;
                        // This TextView and two later ones must exist but are not stored in the
                        // binding.
                        if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363151) != null) {
                            missingId = 2131363152;
                            TextView phoneText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363152);
                            if (phoneText != null) {
                                missingId = 2131363238;
                                if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363238) != null) {
                                    missingId = 2131363251;
                                    if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363251) != null) {
                                        missingId = 2131363252;
                                        TextView wxNameText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363252);
                                        if (wxNameText != null) {
                                            return new AccountSettingsBinding((ConstraintLayout) view, phoneLayout,
                                                    wxLayout, backButton, logoutText, phoneText, wxNameText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view is reported by its resource name and thrown as NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        UserVOV2 user = UserSession.getUser();
        // The user is read twice from UserSession. A null user leaves both thirdParty and phone
        // null, so both rows show the placeholder string.
        ThirdPartyVO thirdParty = user == null ? null : user.getThirdParty();
        UserVOV2 user2 = UserSession.getUser();
        String phone = user2 == null ? null : user2.getPhone();

        // Only wxBind equal to true shows the WeChat name; null or false shows the placeholder.
        boolean boundToWx = thirdParty == null ? false
                : Intrinsics.areEqual(thirdParty.getWxBind(), true);

        if (boundToWx) {
            ViewBinding vb = this.binding;
            // checkNotNull throws if the binding is null, so this must only run while the view
            // exists.
            Intrinsics.checkNotNull(vb);
            ((AccountSettingsBinding) vb).wxNameText.setText(thirdParty.getWxName());
        } else {
            ViewBinding vb = this.binding;
            Intrinsics.checkNotNull(vb);
            ((AccountSettingsBinding) vb).wxNameText.setText(getString(2131952324));
        }

        // An empty phone is treated like null and shows the placeholder.
        if (phone == null || phone.length() == 0) {
            ViewBinding vb = this.binding;
            Intrinsics.checkNotNull(vb);
            ((AccountSettingsBinding) vb).phoneText.setText(getString(2131952324));
        } else {
            ViewBinding vb = this.binding;
            Intrinsics.checkNotNull(vb);
            ((AccountSettingsBinding) vb).phoneText.setText(phone);
        }
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        ViewBinding vb = this.binding;
        Intrinsics.checkNotNull(vb);
        // Window insets on the root are handled by onApplyWindowInsets below.
        ViewCompat.setOnApplyWindowInsetsListener(((AccountSettingsBinding) vb).root, this);

        ViewBinding vb2 = this.binding;
        Intrinsics.checkNotNull(vb2);
        // Each row gets its own AccountClickHandler code: back is 1, the phone row 2 and the
        // WeChat row 3. The logout text uses ActionDispatcher instead.
        UiHelpers.setThrottledClickListener(((AccountSettingsBinding) vb2).backButton,
                new AccountClickHandler(this, 1));

        ViewBinding vb3 = this.binding;
        Intrinsics.checkNotNull(vb3);
        UiHelpers.setThrottledClickListener(((AccountSettingsBinding) vb3).phoneLayout,
                new AccountClickHandler(this, 2));

        ViewBinding vb4 = this.binding;
        Intrinsics.checkNotNull(vb4);
        UiHelpers.setThrottledClickListener(((AccountSettingsBinding) vb4).wxLayout,
                new AccountClickHandler(this, 3));

        ViewBinding vb5 = this.binding;
        Intrinsics.checkNotNull(vb5);
        UiHelpers.setThrottledClickListener(((AccountSettingsBinding) vb5).logoutText,
                new ActionDispatcher(this));
    }

    /* Refresh when the account's user info changes elsewhere */
    @Subscribe
    public final void onAccountUserInfoUpdated(NlEvents.AccountUserInfoUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        onBindingReady();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets bars = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
        // The root is padded by the insets for type mask 7. The insets are returned unconsumed, so
        // child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return windowInsetsCompat;
    }

    @Override
    public final void onResume() {
        super.onResume();
        /* Refresh the user info */
        LiveData userInfo = ((LoginViewModel) viewModel.getValue()).logout();
        AccountClickHandler handler = new AccountClickHandler(this, 0);
        userInfo.observe(this, new LiveDataObserverAdapter(3, handler));
    }
}
