/*
 * Tests of logging in by phone and code: each one clears any session, builds a fresh login screen
 * and goes through it as a user would. PhoneLogin requests a code and enters it; the code the
 * server issued is read back from its store, which also gives the wrong-code test a code to alter.
 * The agreement test checks that nothing starts until the dialog is confirmed, and another follows
 * the agreement link to the web screen. toast reads the message from the app's own toast view.
 */
package com.norrenex.app;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.base.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.ui.UserSession;
import app.account.ui2.VerificationCodeFragment;
import app.base.AppContext;
import app.binding.ButtonPairBinding;
import app.binding.FragmentVerificationCodeBinding;
import app.dialog.AuthDialog;
import stub.server.SharedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by phone and code: the code comes from the server stand-in, and the login opens the home; the agreement first. */
@RunWith(JobRunner.class)
public class LoginJobTest {
    /** The login screen opens without a session. */
    @Before
    public void noSession() {
        // A session left by an earlier test in the same process would otherwise skip the login
        // flow.
        UserSession.clearSession();
    }

    @Test
    public void aPhoneCodeLogsInAndOpensTheHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13800000001");
        Intent next = PhoneLogin.enterCode(screen, "13800000001");

        // hasSession is true only once the code has been accepted and the session saved.
        assertTrue(AppContext.hasSession());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noLoginStartsBeforeTheAgreementIsAccepted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ButtonPairBinding buttons = (ButtonPairBinding) login.binding;
        // With the box unticked the press starts no screen and shows the agreement dialog in its
        // place.
        JobRunner.press(buttons.primaryButton);
        assertNull(shadowOf(login).getNextStartedActivity());

        // agreeing in the dialog ticks the box and goes on to the login chosen
        AuthDialog agreement = (AuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // One confirm both ticks the box and goes on to the phone login that was chosen before.
        JobRunner.press(agreement.getSignInBinding().confirmButton);
        assertTrue(buttons.iconView.isSelected());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndStartsNoSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13900000031");
        String code = SharedServer.get().store.lastCode("login", "13900000031");
        // Only the first digit changes, always to a different one: a code 482913 becomes 182913
        // and 123456 becomes 223456, same length, never the real code.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        VerificationCodeFragment entry = (VerificationCodeFragment) PhoneLogin.current(screen);
        // Filling the whole code submits it by itself; there is no button to press.
        PhoneLogin.firstEditText(((FragmentVerificationCodeBinding) entry.binding).codeView).setText(wrong);

        JobRunner.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(AppContext.hasSession());
        // nextStarted skips loading screens, so null means no real screen followed the refusal.
        assertNull(JobRunner.nextStarted(screen));
    }

    /** The login screen's agreement text links its title to the user agreement, on the web page screen. */
    @Test
    public void theAgreementTextLinksToTheUserAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agree = ((ButtonPairBinding) login.binding).labelText;
        Spanned text = (Spanned) agree.getText();
        int title = text.toString().indexOf("《用户协议》");
        // The clickable span is the one covering the title's first character, found from the index
        // of the title in the label.
        text.getSpans(title, title + 1, ClickableSpan.class)[0].onClick(agree);

        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://help.app.example/regulation/user-agreement/", page.getStringExtra("url"));
    }

    /** The text of the app's last toast (its own view); null if none showed. */
    static String toast() {
        // getLatestToast is null when no toast has shown; otherwise the text is read from the
        // app's own toast_text view, not from a plain toast's text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
