/*
 * On any broadcast, registers the app with the WeChat SDK through the IWXAPI held by the
 * application object, ignoring the intent's contents.
 */
package com.norrenex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.base.AppContext;

public final class WeChatRegistrationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws ClassCastException if the application context is not a NorrenexApplication; a
        // null wxApi skips registration.
        NorrenexApplication application = (NorrenexApplication) AppContext.getAppContext();
        IWXAPI wxApi = application.wxApi;
        if (wxApi != null) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
