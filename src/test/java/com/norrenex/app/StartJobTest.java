/*
 * Robolectric tests of the launcher screen when no one is logged in. Each test builds
 * SplashActivity with an ACTION_SEND intent and reads the activity it started from its shadow. The
 * first checks that the login screen gets the action and the link, and that the splash finishes.
 * The second checks that shared text which is not a link is dropped.
 */
package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.account.ui.UserSession;
import app.base.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher screen sends a user without a session to the login, carrying a shared link. */
@RunWith(JobRunner.class)
public class StartJobTest {
    @Before
    public void noSession() {
        // the session of another test in the same sandbox stays in memory
        UserSession.clearSession();
    }

    @Test
    public void withoutSessionTheSplashOpensTheLoginWithTheSharedLink() {
        // Checks the precondition the routing depends on, so a leftover session fails here rather
        // than at the checks on the started activity.
        assertFalse(AppContext.hasSession());
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.org/a");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();

        // getNextStartedActivity removes and returns the earliest intent the splash started, so
        // this is the first screen it opened.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("https://example.org/a", next.getStringExtra(Intent.EXTRA_TEXT));
        // isFinishing turns true once finish() has been called, so the splash does not stay under
        // the login.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSharedTextThatIsNoLinkIsNotCarried() {
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "just words");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();

        // If the splash starts nothing, getNextStartedActivity returns null and this line throws a
        // NullPointerException instead of failing the assertion.
        assertNull(shadowOf(splash).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
