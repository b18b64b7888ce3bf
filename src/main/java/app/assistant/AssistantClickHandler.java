/*
 * Holds three callbacks for AssistantFragment in one Function1, and the mode fixed at construction
 * picks which one runs. Mode 0 handles a tap: it opens a WeChat mini program, resets the
 * fragment's countdown and may schedule the first delayed post of a TaskRunnable. Mode 1 takes an
 * account-info result, stores the user in the session and redraws the fragment. Any other mode
 * takes a Success-wrapped user. It either cancels all pending posts once the user is a contact or
 * schedules the next post. All modes share the fragment's handler and countdown.
 */
package app.assistant;

import android.view.View;

import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.model.user.UserVOV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.account.ui.UserSession;

import app.base.AppContext;


import app.net.Success;

import app.task.TaskRunnable;

import app.util.ResponseUtils;

import app.ui.weeklycuration.ActionDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AssistantClickHandler implements Function1 {
    public final AssistantFragment fragment;
    public final int mode;

    public AssistantClickHandler(AssistantFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AssistantFragment assistantFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                NorrenexApplication application = (NorrenexApplication) AppContext.getAppContext();
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // env goes into the query string of the mini program path, so the page receives
                // either prod or test.
                String env = AppContext.isProduction() ? "prod" : "test";
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/assistant/assistant?env=".concat(env);
                // release mini program in production, preview build otherwise
                req.miniprogramType = AppContext.isProduction() ? 0 : 2;
                // wxApi may be null; then no mini program opens, but the countdown reset and
                // background work below still run.
                IWXAPI iwxapi = application.wxApi;
                if (iwxapi != null) {
                    iwxapi.sendReq(req);
                }
                // Each tap restarts the budget. From 60, at most 60 delayed posts one second apart
                // can follow. This branch makes the first one, dropping it to 59, and the default
                // branch makes the rest until it reaches 0.
                assistantFragment.countdown = 60;
                UserVOV2 userVOV2 = UserSession.getUser();
                if (userVOV2 != null && !userVOV2.isContact() && assistantFragment.countdown > 0) {
                    assistantFragment.handler.postDelayed(new TaskRunnable(9, assistantFragment), 1000L);
                    assistantFragment.countdown--;
                }
                // Runs after any scheduling, whatever the user's state, handing ActionDispatcher
                // code 13 to ResponseUtils.runInBackground.
                ResponseUtils.runInBackground(new ActionDispatcher(13, assistantFragment));
                break;
            case 1:
                // Results that are not Success are ignored; the cast assumes the wrapped value is
                // a UserVOV2.
                if (obj instanceof Success) {
                    UserVOV2 userVOV22 = (UserVOV2) ((Success) obj).value;
                    Intrinsics.checkNotNullParameter(userVOV22, "it");
                    // The session is updated first because refreshBindingState reads the user back
                    // from UserSession.
                    UserSession.updateUser(userVOV22);
                    assistantFragment.refreshBindingState();
                    if (userVOV22.isContact()) {
                        assistantFragment.showAddedState();
                        break;
                    } else {
                        assistantFragment.showNotAddedState();
                        break;
                    }
                }
                break;
            default:
                if (obj instanceof Success) {
                    UserVOV2 userVOV23 = (UserVOV2) ((Success) obj).value;
                    Intrinsics.checkNotNullParameter(userVOV23, "it");
                    if (userVOV23.isContact()) {
                        // A null token removes every pending callback and message on the handler,
                        // ending the delayed posts.
                        assistantFragment.handler.removeCallbacksAndMessages(null);
                        assistantFragment.showAddedState();
                        break;
                    } else if (assistantFragment.countdown > 0) {
                        assistantFragment.handler.postDelayed(new TaskRunnable(9, assistantFragment), 1000L);
                        assistantFragment.countdown--;
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
