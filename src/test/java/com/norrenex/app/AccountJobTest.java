/*
 * Drives the account settings screens through JobRunner and checks the result in the shared server
 * Store. Each test signs in with home(), reaches the account screen with openAccountSettings, then
 * presses views found through the screens' bindings. choose taps an entry of whatever sheet the
 * account screen added, matching it by the resolved text of a string resource. typeCode waits
 * until the code step is up and the Store holds a code for the given scene and phone, then types
 * that code. Each test uses its own phone number, and most end by asserting on the Store's users
 * rather than on the screens.
 */
package com.norrenex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneChangeBindActivity;
import com.norrenex.app.account.PhoneUnbindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.account.DeleteAccountFragment;
import app.account.ui2.PhoneInputFragment;
import app.account.ui2.VerificationCodeFragment;
import app.base.AppContext;
import app.binding.AccountSettingsBinding;
import app.binding.FragmentDeleteAccountBinding;
import app.binding.FragmentPhoneInputBinding;
import app.binding.FragmentVerificationCodeBinding;
import app.binding.SettingsBinding;
import app.dialog.AuthDialog;
import app.settings.AccountSettingsFragment;
import app.settings.SettingsFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account settings: delete the account, change or unbind the phone. */
@RunWith(JobRunner.class)
public class AccountJobTest extends JobTestBase {
    /** Settings, then its account row. */
    static AccountSettingsFragment openAccountSettings(HomeActivity home) {
        // The account row is the settings binding's containerLayout; top() then fetches the
        // AccountSettingsFragment that this press opened.
        SettingsFragment settings = SettingsJobTest.openSettings(home);
        JobRunner.press(((SettingsBinding) settings.binding).containerLayout);
        return SettingsJobTest.top(home, AccountSettingsFragment.class);
    }

    /** Taps the entry of the sheet that the account settings opened. */
    static void choose(AccountSettingsFragment account, int title) {
        // The entry is matched by the text it shows, so the resource is resolved first. The wait
        // covers the gap between the press that asked for the sheet and the sheet being added.
        String text = account.getString(title);
        JobRunner.waitFor("the sheet", () -> sheet(account) != null);
        DialogFragment sheet = sheet(account);
        // A sheet backed by a dialog draws in the dialog's own window, so the search starts at
        // that window's decor view; otherwise the fragment's view is searched.
        View root = sheet.getDialog() != null ? sheet.getDialog().getWindow().getDecorView() : sheet.getView();
        View entry = ImportJobTest.find(root, text);
        // Fails with the missing text instead of passing null to click.
        assertNotNull("no entry " + text, entry);
        ImportJobTest.click(entry);
    }

    /**
     * Returns the first DialogFragment that is still added to the parent manager, or null when
     * there is none; fragments already detached are skipped.
     */
    private static DialogFragment sheet(AccountSettingsFragment account) {
        for (Fragment f : account.getParentFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Types the code that the server stand-in sent into the code screen shown in the activity. */
    static void typeCode(Activity screen, String scene, String phone) {
        // All three conditions must hold: the current step is the code fragment, its binding is
        // inflated, and the Store already has a code for this scene and phone. Without them
        // setText could reach an unbuilt view or type null.
        JobRunner.waitFor("the code entry", () -> PhoneLogin.current(screen) instanceof VerificationCodeFragment
                && ((VerificationCodeFragment) PhoneLogin.current(screen)).binding != null
                && SharedServer.get().store.lastCode(scene, phone) != null);
        VerificationCodeFragment fragment = (VerificationCodeFragment) PhoneLogin.current(screen);
        // The code is read from the Store again here, so the text typed is the latest one recorded
        // for the scene and phone.
        PhoneLogin.firstEditText(((FragmentVerificationCodeBinding) fragment.binding).codeView)
                .setText(SharedServer.get().store.lastCode(scene, phone));
    }

    @Test
    public void theConfirmedDeletionRemovesTheUserAndEndsTheSession() throws InterruptedException {
        // The user is checked to exist before deletion, so the null lookup at the end shows that
        // this test removed it.
        HomeActivity home = home("13900000034");
        assertNotNull(SharedServer.get().store.userByPhone("13900000034"));
        AccountSettingsFragment account = openAccountSettings(home);
        JobRunner.press(((AccountSettingsBinding) account.binding).logoutText);
        DeleteAccountFragment delete = SettingsJobTest.top(home, DeleteAccountFragment.class);
        FragmentDeleteAccountBinding screen = (FragmentDeleteAccountBinding) delete.getB();
        // another word than the confirmation word asks and sends nothing, and the message asks for the word
        screen.confirmInput.setText("删除");
        JobRunner.press(screen.confirmButton);
        // The toast must equal the resource's text exactly, and it must also quote the input's
        // hint in curly quotes, which is where the required word comes from.
        assertEquals(delete.getString(2131952319), LoginJobTest.toast());
        assertTrue(LoginJobTest.toast().contains("“" + screen.confirmInput.getHint() + "”"));
        // No AuthDialog means the wrong word never reached the confirmation step; settle lets
        // pending work run before the Store is checked for the user.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AuthDialog);
        JobRunner.settle();
        assertNotNull(SharedServer.get().store.userByPhone("13900000034"));
        // the user takes a moment to retype: the button takes one tap in half a second (of the wall clock)
        Thread.sleep(600);
        // The matching word brings up the AuthDialog; its negative button is the one that confirms
        // here.
        screen.confirmInput.setText("注销");
        JobRunner.press(screen.confirmButton);
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        JobRunner.press(dialog.getBinding().negativeButton);

        // A confirmed deletion leaves three traces: the next screen is LoginActivity, the Store no
        // longer has the user, and AppContext holds no session.
        assertEquals(LoginActivity.class.getName(), JobRunner.nextScreen(home).getComponent().getClassName());
        assertNull(SharedServer.get().store.userByPhone("13900000034"));
        assertFalse(AppContext.hasSession());
    }

    @Test
    public void thePhoneIsChangedWithCodesForTheOldAndTheNewNumber() {
        HomeActivity home = home("13900000035");
        AccountSettingsFragment account = openAccountSettings(home);
        // The phone row opens a sheet, and choose taps the change entry. The activity is built
        // from the intent that the home started, so it gets that intent's extras.
        JobRunner.press(((AccountSettingsBinding) account.binding).phoneLayout);
        choose(account, 2131952006);
        Intent next = JobRunner.nextScreen(home);
        assertEquals(PhoneChangeBindActivity.class.getName(), next.getComponent().getClassName());
        PhoneChangeBindActivity change = Robolectric.buildActivity(PhoneChangeBindActivity.class, next).setup().get();

        // The change takes two codes: first one to the old number under the "change-bind" scene,
        // then, once the new number's entry is shown, one to the new number under "bind".
        typeCode(change, "change-bind", "13900000035");
        JobRunner.waitFor("the new number's entry", () -> PhoneLogin.current(change) instanceof PhoneInputFragment
                && ((PhoneInputFragment) PhoneLogin.current(change)).binding != null);
        FragmentPhoneInputBinding input = (FragmentPhoneInputBinding) ((PhoneInputFragment) PhoneLogin.current(change)).binding;
        input.editText.setText("13900000039");
        // Pressing getCodeView asks the Store for a code to the new number; typeCode waits until
        // it is recorded.
        JobRunner.press(input.getCodeView);
        typeCode(change, "bind", "13900000039");

        // The screen finishes once the new number is bound. The Store then has no user under the
        // old phone and one under the new.
        JobRunner.waitFor("the change screen to close", change::isFinishing);
        Store store = SharedServer.get().store;
        assertNull(store.userByPhone("13900000035"));
        assertNotNull(store.userByPhone("13900000039"));
    }

    @Test
    public void thePhoneIsUnboundFromAnAccountWithWeChat() {
        HomeActivity home = home("13900000036");
        // The test changes the Store's user object in place, and the last assertions read the same
        // object, so no second lookup is needed.
        Store.User user = SharedServer.get().store.userByPhone("13900000036");
        user.wxUnionId = "wx-unbind-36";
        user.wxName = "微信用户";
        AccountSettingsFragment account = openAccountSettings(home);
        JobRunner.press(((AccountSettingsBinding) account.binding).phoneLayout);
        choose(account, 2131952019);
        Intent next = JobRunner.nextScreen(home);
        assertEquals(PhoneUnbindActivity.class.getName(), next.getComponent().getClassName());
        PhoneUnbindActivity unbind = Robolectric.buildActivity(PhoneUnbindActivity.class, next).setup().get();

        // Unbinding asks for one code only, to the current number, under the same "change-bind"
        // scene that the phone change uses.
        typeCode(unbind, "change-bind", "13900000036");

        JobRunner.waitFor("the unbind screen to close", unbind::isFinishing);
        // Only the phone is cleared; the WeChat union id set above must still be there.
        assertNull(user.phone);
        assertEquals("wx-unbind-36", user.wxUnionId);
    }
}
