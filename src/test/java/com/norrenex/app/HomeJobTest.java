package com.norrenex.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.base.ui.navigation.TabInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.SplitLayoutBinding;
import stub.server.SharedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home shell after a phone login: one tab in the bottom bar for each space that the server lists. */
@RunWith(JobRunner.class)
public class HomeJobTest {
    private ActivityController<HomeActivity> homeController;

    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void theHomeShowsOneTabPerSpace() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13800000003");
        Intent next = PhoneLogin.enterCode(screen, "13800000003");
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        ViewGroup bar = ((SplitLayoutBinding) home.binding).contentPanel;
        JobRunner.waitFor("the space tabs", () -> bar.getChildCount() > 1);

        String name = SharedServer.get().store.userByPhone("13800000003").name;
        List<String> titles = new ArrayList<>();
        for (TabInfo tab : home.getTabInfos()) {
            if (tab.getSpaceInfo() != null) {
                titles.add(tab.getSpaceInfo().getTitle());
            }
        }
        assertEquals(Arrays.asList("阅读", "想法", (name == null ? "我" : name) + "的空间"), titles);
        // the three tabs, then the "more spaces" tab, empty while there are no more
        assertEquals(4, bar.getChildCount());
        // the first tab, the reading one, is the one shown
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
        // the space tab's page shows the space that the server gave, with its modules
        View root = home.getWindow().getDecorView();
        JobRunner.waitFor("the space page", () -> shows(root, titles.get(2)) && shows(root, "最近笔记"));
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
