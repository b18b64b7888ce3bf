package com.norrenex.app;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.base.ui.navigation.TabInfo;
import com.norrenex.app.ui.dev.DevActivity;
import com.norrenex.app.ui.note.NoteListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.base.AppContext;
import app.bridelix.SpaceSwitchDialog;
import app.settings.SettingsPrefs;
import app.binding.SplitLayoutBinding;
import binding.DevBinding;
import stub.server.SharedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell after a phone login: one tab in the bottom bar for each space that the server lists, the upgrade offer, the environment switch. */
@RunWith(JobRunner.class)
public class HomeJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void theHomeShowsOneTabPerSpace() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13800000003");
        Intent next = PhoneLogin.enterCode(screen, "13800000003");
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        ViewGroup bar = ((SplitLayoutBinding) home.binding).contentPanel;
        String name = SharedServer.get().store.userByPhone("13800000003").name;
        List<String> expected = Arrays.asList("阅读", "想法", (name == null ? "我" : name) + "的空间");
        List<String> titles = new ArrayList<>();
        // the tabs are built from the server's spaces once they come (an earlier login's may show first)
        JobRunner.waitFor("the space tabs", () -> {
            titles.clear();
            for (TabInfo tab : home.getTabInfos()) {
                if (tab.getSpaceInfo() != null) {
                    titles.add(tab.getSpaceInfo().getTitle());
                }
            }
            return titles.equals(expected);
        });
        // the three tabs, then the "more spaces" tab, empty while there are no more
        assertEquals(4, bar.getChildCount());
        // the first tab, the reading one, is the one shown
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
        // the space tab's page shows the space that the server gave, with its modules
        View root = home.getWindow().getDecorView();
        JobRunner.waitFor("the space page", () -> shows(root, titles.get(2)) && shows(root, "Top 10"));
        // the server offers the installed version: no upgrade notice
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** The 更多 tab opens the space switcher; a finger on its second space, 想法, switches the home to that space. */
    @Test
    public void theMoreTabsSheetSwitchesToAnotherSpace() {
        homeController = PhoneLogin.home("13900000391");
        HomeActivity home = homeController.get();
        ViewGroup bar = ((SplitLayoutBinding) home.binding).contentPanel;
        JobRunner.press(bar.getChildAt(bar.getChildCount() - 1));
        SpaceSwitchDialog[] sheet = new SpaceSwitchDialog[1];
        JobRunner.waitFor("the space switcher's 想法 row", () -> JobRunner.frame()
                && (sheet[0] = (SpaceSwitchDialog) home.getSupportFragmentManager().findFragmentByTag("SpaceSwitchDialog")) != null
                && sheet[0].binding != null && HomeLinksJobTest.find(sheet[0].binding.third, "想法") != null);
        JobRunner.press(HomeLinksJobTest.clickable(HomeLinksJobTest.find(sheet[0].binding.third, "想法")));
        JobRunner.waitFor("the thinking space", () -> JobRunner.frame() && "THINKING".equals(home.getCurrentSpaceId()) && bar.getChildAt(1).isSelected());
    }

    /** Android ends the app behind the open 更多 sheet; the home, back in a new process, comes back without the sheet. */
    @Test
    public void theMoreTabsSheetClosesWhenTheHomeComesBackInANewProcess() {
        homeController = PhoneLogin.home("13900000392");
        HomeActivity home = homeController.get();
        ViewGroup bar = ((SplitLayoutBinding) home.binding).contentPanel;
        JobRunner.press(bar.getChildAt(bar.getChildCount() - 1));
        JobRunner.waitFor("the space switcher", () -> JobRunner.frame() && home.getSupportFragmentManager().findFragmentByTag("SpaceSwitchDialog") != null);
        Bundle saved = new Bundle();
        homeController.pause().stop().saveInstanceState(saved).destroy();
        // a new process starts with an empty registry; the saved state holds only the keys into it
        ScopeRegistry.scopes.clear();
        homeController = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(saved);
        JobRunner.waitFor("the sheet closed", () -> JobRunner.frame()
                && homeController.get().getSupportFragmentManager().findFragmentByTag("SpaceSwitchDialog") == null);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloaded() {
        System.setProperty("norrenex.stub.appVersion", "2.0:2");
        android.app.AlertDialog[] offer = new android.app.AlertDialog[1];
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000027"), "13900000027");
            homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
            // the home asks for the version after it starts: the server offers 2.0 until it has answered
            JobRunner.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                    && "新版本 2.0".contentEquals(shadowOf(offer[0] = (android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        } finally {
            System.clearProperty("norrenex.stub.appVersion");
        }
        HomeActivity home = homeController.get();
        JobRunner.press(offer[0].getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/cos/release/app-2.0.apk"));
    }

    @Test
    public void theDeveloperScreenSwitchesTheServerAndEndsTheSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000028"), "13900000028");
        assertTrue(AppContext.isProductEnv());
        DevActivity dev = Robolectric.buildActivity(DevActivity.class).setup().get();

        JobRunner.press(((DevBinding) dev.binding).btnSwitchCache);
        assertFalse(AppContext.isProductEnv());
        assertFalse(AppContext.hasSession());
    }

    /** With volume paging on, the volume-down key turns the open reader's page and is not passed on. */
    @Test
    public void theVolumeKeysTurnTheReadersPage() {
        ReaderScreen screen = ReaderScreen.open("13900000093", "Paged by keys", "One page, then the next.");
        homeController = screen.homeController;
        SettingsPrefs.prefs.putBoolean2("volumeControlPaging", true);

        assertTrue(screen.home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(shadowOf(screen.reader.webFragment.getWebView()).getLastEvaluatedJavascript()
                .contains("{\"name\":\"reader.volumeKeyDown\",\"data\":{\"up\":false}}"));
    }

    /** On a wide screen the home shows the right-hand pane, and the thinking tab's entry opens its list there, beside the tabs. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void onAWideScreenATabsEntryOpensInTheRightHandPane() {
        homeController = PhoneLogin.home("13900000097");
        HomeActivity home = homeController.get();
        assertTrue(home.isRightSideVisible());
        HomeLinksJobTest.thinkingEntry(home, "想法");
        JobRunner.waitFor("the note list in the right-hand pane", () -> HomeLinksJobTest.child(home.getRightSideFragment(), NoteListFragment.class) != null);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
