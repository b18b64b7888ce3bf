package com.norrenex.app;

import android.content.Intent;
import android.view.View;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.account.ui.InputPhoneFragment;
import app.account.ui.UserSession;
import app.account.ui2.VerificationCodeFragment;
import app.base.AppContext;
import app.binding.AccountSettingsBinding;
import app.binding.ButtonPairBinding;
import app.binding.FragmentPhoneInputBinding;
import app.binding.FragmentVerificationCodeBinding;
import app.settings.AccountSettingsFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login through WeChat's answer, then a phone bound to that account; WeChat unbound from the account settings. */
@RunWith(JobRunner.class)
public class WeChatJobTest extends JobTestBase {
    @Test
    public void aWeChatLoginOpensTheHomeAndAPhoneIsBoundToIt() {
        // the app starts without a session
        UserSession.clearSession();
        WeChatApp.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ButtonPairBinding buttons = (ButtonPairBinding) login.binding;
        assertEquals(View.VISIBLE, buttons.secondaryButton.getVisibility());
        JobRunner.press(buttons.iconView);
        JobRunner.press(buttons.secondaryButton);
        // Runs 100ms of main-looper time so tasks the presses posted with a delay run before the
        // started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent request = JobRunner.nextScreen(login);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(request, "login-33")).setup().get();
        Intent homeIntent = JobRunner.nextScreen(entry);
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(AppContext.hasSession());
        Store store = SharedServer.get().store;
        Store.User user = store.userByWechat("wx-login-33");
        // An account made by a WeChat login has no phone yet; the binding below fills it.
        assertNull(user.phone);

        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        HomeActivity home = homeController.get();
        PhoneLogin.spaces(home, user);
        bindPhone(home, "13900000033");

        // The store is polled rather than checked once, since the bind call answers
        // asynchronously.
        JobRunner.waitFor("the phone on the account", () -> "13900000033".equals(user.phone));
        // the bind screen closes onto the account screen, which shows the bound number
        AccountSettingsBinding rows = (AccountSettingsBinding) SettingsJobTest.top(home, AccountSettingsFragment.class).binding;
        JobRunner.waitFor("the bound phone's row", () -> "13900000033".contentEquals(rows.phoneText.getText()));
        // The local session's user must carry the number too, not only the server's record.
        assertEquals("13900000033", UserSession.getUser().getPhone());
    }

    /** The account settings' phone row: the phone typed, then the code that the server stand-in sent for it. */
    static void bindPhone(HomeActivity home, String phone) {
        // Returns once the code is typed, without waiting for the bind: callers poll the store for
        // the phone.
        AccountSettingsFragment account = AccountJobTest.openAccountSettings(home);
        JobRunner.press(((AccountSettingsBinding) account.binding).phoneLayout);
        // The number field lives in a child captcha fragment whose binding exists only after its
        // view is made, so all three are awaited before the casts below.
        JobRunner.waitFor("the phone entry", () -> SettingsJobTest.top(home) instanceof InputPhoneFragment
                && ((InputPhoneFragment) SettingsJobTest.top(home)).captchaFragment != null
                && ((InputPhoneFragment) SettingsJobTest.top(home)).captchaFragment.binding != null);
        InputPhoneFragment bind = (InputPhoneFragment) SettingsJobTest.top(home);
        FragmentPhoneInputBinding input = (FragmentPhoneInputBinding) bind.captchaFragment.binding;
        input.editText.setText(phone);
        JobRunner.press(input.getCodeView);
        Store store = SharedServer.get().store;
        JobRunner.waitFor("the code entry", () -> store.lastCode("bind", phone) != null
                && bind.getChildFragmentManager().findFragmentById(R.id.content_container) instanceof VerificationCodeFragment
                && ((VerificationCodeFragment) bind.getChildFragmentManager().findFragmentById(R.id.content_container)).binding != null);
        VerificationCodeFragment code = (VerificationCodeFragment) bind.getChildFragmentManager().findFragmentById(R.id.content_container);
        // No button is pressed after this: the caller expects the filled code alone to complete
        // the bind, as its wait on the store shows.
        PhoneLogin.firstEditText(((FragmentVerificationCodeBinding) code.binding).codeView).setText(store.lastCode("bind", phone));
    }

    @Test
    public void weChatIsUnboundFromTheSheet() {
        HomeActivity home = home("13900000038");
        Store.User user = SharedServer.get().store.userByPhone("13900000038");
        // The sheet opens on an account already bound to WeChat with union id "wx-unbind-38".
        AccountSettingsFragment account = weChatSheet(home, user, "wx-unbind-38");
        AccountSettingsBinding rows = (AccountSettingsBinding) account.binding;
        AccountJobTest.choose(account, 2131952019);

        // Unbinding clears the union id on the server, and the session survives it.
        JobRunner.waitFor("WeChat off the account", () -> user.wxUnionId == null);
        JobRunner.waitFor("the unbound row", () -> "未绑定".contentEquals(rows.wxNameText.getText()));
        assertTrue(AppContext.hasSession());
    }

    /** The account settings of an account that WeChat is bound to, with the WeChat row's sheet open. */
    static AccountSettingsFragment weChatSheet(HomeActivity home, Store.User user, String unionId) {
        // Writing these into the store before the screen opens makes its load show WeChat as
        // bound; the name is what the wait below matches.
        user.wxUnionId = unionId;
        user.wxName = "微信用户";
        AccountSettingsFragment account = AccountJobTest.openAccountSettings(home);
        AccountSettingsBinding rows = (AccountSettingsBinding) account.binding;
        JobRunner.waitFor("the WeChat name", () -> "微信用户".contentEquals(rows.wxNameText.getText()));
        // the screen's own loads answer first (a late one would redraw the row as it was)
        JobRunner.settle();
        // Pressing the row of a bound account opens its sheet; callers then choose a row of it.
        JobRunner.press(rows.wxLayout);
        return account;
    }
}
