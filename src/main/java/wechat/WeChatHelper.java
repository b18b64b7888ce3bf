package wechat;

import android.content.Context;

import app.base.AppContext;

import com.norrenex.app.NorrenexApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Creates the app's WeChat API handle on first use and registers the app with WeChat, so that a
 * sign-in, bind or share request can be sent and WeChat's answer handled. The handle is kept in
 * NorrenexApplication.wxApi, where every sender reads it.
 */
public final class WeChatHelper {
    /** The app id that WeChatRegistrationReceiver registers too. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private WeChatHelper() {
    }

    public static void prepare() {
        Context context = AppContext.getAppContext();
        if (!(context instanceof NorrenexApplication)) {
            return;
        }
        NorrenexApplication application = (NorrenexApplication) context;
        IWXAPI api = application.wxApi;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(application, APP_ID, true);
            application.wxApi = api;
        }
        api.registerApp(APP_ID);
    }
}
