package com.norrenex.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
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
 * WeChat), with the signing certificate that the SDK checks, and answers the app's authorization
 * request as WeChat does, with a SendAuth response to the app's
 * WXEntryActivity, built with the SDK's own message channel. The code is one that the server
 * stand-in takes for a WeChat account.
 */
final class WeChatApp {
    /** The signing certificate that WeChat's app presents, which the SDK checks before it talks to it. */
    private static final String CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302" +
            "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355" +
            "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564" +
            "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f" +
            "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17" +
            "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f" +
            "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f" +
            "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047" +
            "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504" +
            "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13" +
            "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859" +
            "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355" +
            "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c" +
            "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad" +
            "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e" +
            "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private WeChatApp() {
    }

    static void install() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature(CERTIFICATE)};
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

    /**
     * WeChat's answer to the authorization request that the app sent (the intent it started at WeChat):
     * the intent that opens WXEntryActivity, with the request's state and the given code.
     */
    static Intent answer(Intent request, String code) {
        if (!"com.tencent.mm".equals(request.getComponent().getPackageName())) {
            throw new AssertionError("no request to WeChat: " + request);
        }
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        Context context = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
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
