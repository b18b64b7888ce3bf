package com.norrenex.app;

import android.content.Intent;
import android.os.Build;

import com.norrenex.app.account.LoginActivity;
import com.sun.net.httpserver.Headers;

import com.therouter.InnerTheRouterContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.base.AppContext;
import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every server call goes through the one client of ApiHolder: its client headers and its session
 * cookie reach the server, and an answer that the session is gone ends it and opens the login.
 */
@RunWith(JobRunner.class)
public class DataJobTest extends JobTestBase {
    /** Android creates the manifest's providers before the app; Robolectric leaves that out: the router's provider loads the routes. */
    @Before
    public void createTheRoutersProvider() {
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class, "com.norrenex.app.therouter.TheRouteContentProvider");
    }

    @Test
    public void theHomesRequestCarriesTheClientHeadersAndTheSessionUntilTheServerEndsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent homeIntent = PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000010"), "13900000010");
        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        HomeActivity home = homeController.get();
        PhoneLogin.spaces(home, SharedServer.get().store.userByPhone("13900000010"));

        Headers sent = SharedServer.get().lastHeaders.get("/api/space/list");
        assertEquals("Android", sent.getFirst("x-client"));
        assertEquals("Android " + Build.VERSION.RELEASE, sent.getFirst("x-system"));
        assertEquals(Build.BRAND + " " + Build.MODEL, sent.getFirst("x-model"));
        assertEquals("Channel", sent.getFirst("x-channel"));
        assertEquals("1.0", sent.getFirst("x-version"));
        assertTrue(sent.getFirst("Cookie").contains("SESSION="));

        // the session ends on the server (signed out elsewhere): the next start's request ends it here
        Store store = SharedServer.get().store;
        store.closeSessions(store.userByPhone("13900000010"));
        homeController.pause().stop().destroy();
        homeController = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        Intent[] next = new Intent[1];
        JobRunner.waitFor("the login screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(AppContext.hasSession());
    }

    /** ResponseUtils: a failed envelope is the server's message and the session stays; the overdue-login code ends it. */
    @Test
    public void anErrorEnvelopeIsItsMessageAndTheOverdueCodeEndsTheSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000014"), "13900000014");
        NoteApi api = ApiHolder.INSTANCE.create(NoteApi.class);

        ResponseResult missing = ResponseUtils.parseDataResponse(api.getRecordCount("no-such-note"));
        assertEquals("笔记不存在", missing.error);
        assertNull(missing.data);
        assertTrue(AppContext.hasSession());

        Store store = SharedServer.get().store;
        store.expireSessions(store.userByPhone("13900000014"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ResponseResult ended = ResponseUtils.parseDataResponse(api.getRecordCount("no-such-note"));
        assertEquals("登录已过期", ended.error);
        assertFalse(AppContext.hasSession());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
