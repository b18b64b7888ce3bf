package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.AccountSettingsBinding;
import app.settings.AccountSettingsFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * WeChat bound to a phone account from the account settings, through WeChat's answer: after a phone login
 * the home prepares the WeChat API (HomeRunnable's SDK kind).
 */
@RunWith(JobRunner.class)
public class WeChatBindJobTest extends JobTestBase {
    @Test
    public void weChatIsBoundThroughWeChatsAnswer() {
        WeChatApp.install();
        HomeActivity home = home("13900000037");
        AccountSettingsFragment account = AccountJobTest.openAccountSettings(home);
        AccountSettingsBinding rows = (AccountSettingsBinding) account.binding;
        assertEquals("未绑定", rows.wxNameText.getText().toString());
        // the screen's own loads answer first (a late one would redraw the row as it was)
        JobRunner.settle();
        JobRunner.press(rows.wxLayout);

        Intent request = JobRunner.nextScreen(home);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(request, "bind-37")).setup().get();
        Store.User user = SharedServer.get().store.userByPhone("13900000037");
        JobRunner.waitFor("WeChat on the account", () -> "wx-bind-37".equals(user.wxUnionId));
        JobRunner.waitFor("the WeChat screen to close", entry::isFinishing);
        // back on the account settings, the row shows the WeChat name
        homeController.pause().resume();
        JobRunner.waitFor("the WeChat name", () -> "微信用户".contentEquals(rows.wxNameText.getText()));
    }

    /** With WeChat bound, the row's sheet offers to change it: WeChat's answer for another account replaces it. */
    @Test
    public void theBoundWeChatIsChangedFromTheSheet() {
        WeChatApp.install();
        HomeActivity home = home("13900000101");
        Store.User user = SharedServer.get().store.userByPhone("13900000101");
        AccountJobTest.choose(WeChatJobTest.weChatSheet(home, user, "wx-old-101"), 2131952005);

        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(JobRunner.nextScreen(home), "bind-101")).setup();
        JobRunner.waitFor("the other WeChat on the account", () -> "wx-bind-101".equals(user.wxUnionId));
    }
}
