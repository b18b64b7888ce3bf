/*
 * One callback type whose behaviour and argument type are chosen by mode. Most modes take a
 * clicked View and return Unit. Modes 5 and 6 take a FileEntry and mode 9 a TabBean, and these
 * return a Boolean, while mode 7 takes an Activity. The caller must pass the type its mode
 * expects, or the cast at the start of the case throws.
 */
package app.taldenex;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.account.ui.UserSession;
import app.base.AppContext;
import app.base.StartupTask;
import app.home.image.PrefsName;
import app.imports.ImportTaskFragment;
import app.profile.ProfileInstallHelper;
import app.ui.ToastUtils;

import com.google.gson.GsonBuilder;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.model.container.detail.TabBean;
import com.norrenex.app.model.user.UserLoginStateVOV2;
import com.norrenex.app.ui.dev.DevActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.Path;

import ui.EntrySource;
import ui.FileEntry;

public final class DevMenuAction implements Function1 {
    public final int mode;

    public DevMenuAction(int n) {
        this.mode = n;
    }

    public DevMenuAction(DevActivity devActivity, int n) {
        this.mode = n;
    }

    @Override
    public final Object invoke(Object object) {
        // These stay null unless the matching case finds a value, and null then means not found in
        // modes 2, 7 and the default.
        NorrenexApplication norrenexApplication = null;
        HomeActivity homeActivity = null;
        String token = null;
        switch (this.mode) {
            case 0: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                // Flips the stored is_product_env flag in the nl_sp preferences to the opposite of
                // the current environment and clears the user session. StartupTask(0) is then
                // posted on the main handler after 500 ms, and apply writes the preference
                // asynchronously.
                PrefsName prefsName = new PrefsName("nl_sp", 0);
                Lazy lazyValue = LazyKt.lazy(prefsName);
                boolean bl = !AppContext.isProductEnv();
                ((SharedPreferences) lazyValue.getValue()).edit().putBoolean("is_product_env", bl).apply();
                UserSession.clearSession();
                ((Handler) AppContext.mainHandler.getValue()).postDelayed(new StartupTask(0), 500L);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                // Only shows a toast; no device token is read.
                ToastUtils.showInfoToast("Device token \u4e0d\u5b58\u5728");
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                UserLoginStateVOV2 loginState = UserSession.getLoginState();
                if (loginState != null) {
                    token = loginState.getToken();
                }
                // A null login state, or a null or blank token, gives the not-found toast instead
                // of copying.
                if (token != null && !StringsKt.isBlank(token)) {
                    Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                    Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", token));
                    ToastUtils.showInfoToast("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                } else {
                    ToastUtils.showInfoToast("User token \u4e0d\u5b58\u5728");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                UserLoginStateVOV2 loginState = UserSession.getLoginState();
                if (loginState == null) {
                    ToastUtils.showInfoToast("User info \u4e0d\u5b58\u5728");
                } else {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setPrettyPrinting();
                    // The whole login state is serialised as pretty-printed JSON with Gson's
                    // default field rules and copied under the clip label nl.
                    String json = builder.create().toJson(loginState);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                    Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", json));
                    ToastUtils.showInfoToast("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                return Unit.INSTANCE;
            }
            case 5: {
                FileEntry fileEntry = (FileEntry) object;
                Intrinsics.checkNotNullParameter(fileEntry, "entry");
                Path rootPath = EntrySource.rootPath;
                // The entry's path decides the result through ProfileInstallHelper.isNotClassFile.
                return ProfileInstallHelper.isNotClassFile(fileEntry.path);
            }
            case 6:
                Intrinsics.checkNotNullParameter((FileEntry) object, "it");
                // Accepts every entry.
                return Boolean.TRUE;
            case 7: {
                Activity activity = (Activity) object;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The import sheet is shown only from HomeActivity, with an empty tag; any other
                // activity is ignored.
                if (activity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) activity;
                }
                if (homeActivity != null) {
                    FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    new ImportTaskFragment().show(fragmentManager, "");
                }
                return Unit.INSTANCE;
            }
            case 8: {
                View view = (View) object;
                Intrinsics.checkNotNullParameter(view, "it");
                // Toggles the view's selected state on each click.
                view.setSelected(!view.isSelected());
                return Unit.INSTANCE;
            }
            case 9: {
                TabBean tabBean = (TabBean) object;
                Intrinsics.checkNotNullParameter(tabBean, "it");
                // True for tabs that have no type.
                return tabBean.getTabType() == null;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) object, "it");
                // Sends an authorization request with scope snsapi_userinfo and state
                // auth_type_bind. Nothing is sent if the application context is not a
                // NorrenexApplication or its wxApi is null.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "auth_type_bind";
                Context context = AppContext.getAppContext();
                if (context instanceof NorrenexApplication) {
                    norrenexApplication = (NorrenexApplication) context;
                }
                if (norrenexApplication != null) {
                    IWXAPI iWXAPI = norrenexApplication.wxApi;
                    if (iWXAPI != null) {
                        iWXAPI.sendReq(req);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
