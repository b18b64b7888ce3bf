package com.norrenex.app;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/**
 * What the job tests share: the home and the reader that a test opened, closed after it, as they
 * would go away, so that their subscriptions don't reach the next test.
 */
public abstract class JobTestBase {
    protected ActivityController<HomeActivity> homeController;
    protected ReaderScreen screen;

    @After
    public void closeHome() {
        if (screen != null) {
            screen.close();
        }
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** Logs in with the phone and opens the home. */
    protected HomeActivity home(String phone) {
        homeController = PhoneLogin.home(phone);
        return homeController.get();
    }
}
