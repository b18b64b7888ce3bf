/*
 * Signs a user in through a stubbed WeChat answer, then binds a phone that another account in the
 * shared stub store already holds, and expects the two accounts to merge. The login screen, the
 * WeChat entry activity and the home are built in order, each from the intent the screen before it
 * launched. The bind raises a conflict dialog, and its positive button leads to the merge
 * confirmation screen. The test ends once the store has dropped the other account and the WeChat
 * user owns the phone.
 */
package com.norrenex.app;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.account.ui.UserSession;
import app.binding.ButtonPairBinding;
import app.binding.FragmentZalroTecConfirmBinding;
import app.zalrotec.ZalroTecConfirmFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A phone that another account holds, bound to a WeChat account: the two accounts are merged after the keyword. */
@RunWith(JobRunner.class)
public class MergeJobTest extends JobTestBase {
    @Test
    public void thePhonesAccountIsMergedIntoTheWeChatAccount() {
        // The store may already hold a user with this phone. That user is reused, and otherwise
        // one is created, so the bind below always meets a conflicting owner.
        Store store = SharedServer.get().store;
        Store.User other = store.userByPhone("13900000030");
        if (other == null) {
            other = store.newUser();
            other.phone = "13900000030";
        }
        UserSession.clearSession();
        WeChatApp.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ButtonPairBinding buttons = (ButtonPairBinding) login.binding;
        JobRunner.press(buttons.iconView);
        JobRunner.press(buttons.secondaryButton);
        // Runs work posted on the main looper over the next 100 ms, so the launch that follows the
        // presses has happened before nextScreen reads it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatApp.answer(JobRunner.nextScreen(login), "merge-30")).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, JobRunner.nextScreen(entry)).setup();
        HomeActivity home = homeController.get();
        Store.User user = store.userByWechat("wx-merge-30");
        PhoneLogin.spaces(home, user);

        WeChatJobTest.bindPhone(home, "13900000030");

        // the server answers that the phone belongs to another account: merging is offered
        JobRunner.waitFor("the conflict", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JobRunner.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Seeing the fragment on top is not enough. The wait also needs mergeSessionId before the
        // confirmation presses below.
        JobRunner.waitFor("the merge screen", () -> SettingsJobTest.top(home) instanceof ZalroTecConfirmFragment
                && ((ZalroTecConfirmFragment) SettingsJobTest.top(home)).mergeSessionId != null);
        ZalroTecConfirmFragment merge = (ZalroTecConfirmFragment) SettingsJobTest.top(home);
        FragmentZalroTecConfirmBinding screen = (FragmentZalroTecConfirmBinding) merge.getBinding();
        JobRunner.press(screen.section2Text);
        JobRunner.press(screen.bottomActionBar);

        // Copied to an effectively final local because other is reassigned above, and a lambda
        // cannot capture a reassigned variable.
        Store.User merged = other;
        JobRunner.waitFor("the merge", () -> !store.users.containsKey(merged.id));
        assertEquals("13900000030", user.phone);
        assertFalse(store.users.containsKey(other.id));
    }
}
