package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.base.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in by phone and code: the code comes from the server stand-in, and the login opens the home. */
@RunWith(JobRunner.class)
public class LoginJobTest {
    @Test
    public void aPhoneCodeLogsInAndOpensTheHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13800000001");
        Intent next = PhoneLogin.enterCode(screen, "13800000001");

        assertTrue(AppContext.hasSession());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
