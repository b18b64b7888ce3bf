package com.norrenex.app;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/** What the job tests share: the home that a test opened, closed after it. */
public abstract class JobTestBase {
    protected ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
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
