package com.norrenex.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.norrenex.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.shadows.ShadowPackageManager;

import wechat.WeChatHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * A plain stand-in for the WeChat app, for the tests: it is installed (so the login screen offers
 * WeChat) and answers an authorization as WeChat does, with a SendAuth response to the app's
 * WXEntryActivity, built with the SDK's own message channel. The code is one that the server
 * stand-in takes for a WeChat account.
 */
final class WeChatApp {
    private WeChatApp() {
    }

    static void install() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        packages.installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setPackage("com.tencent.mm");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        packages.addResolveInfoForIntent(launch, launcher);
    }

    /** WeChat's answer to an authorization with the given state: the intent that opens WXEntryActivity. */
    static Intent authorize(String state, String code) {
        Context context = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + WeChatHelper.APP_ID;
        args.launchMode = 0;
        MMessageActV2.send(context, args);
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }
}
