package com.norrenex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.home.page.SchemeJumpActivity;
import com.norrenex.app.settings.notification.SettingsNotificationFragment;
import com.norrenex.app.ui.dev.DevActivity;
import com.norrenex.app.ui.reading.ReadingFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import app.base.AppContext;
import app.binding.ActionBarBinding;
import app.binding.NightModeSettingsBinding;
import app.binding.SettingsBinding;
import app.binding.SplitLayoutBinding;
import app.home.image.EinkDeviceDetector;
import app.settings.AppearanceFragment;
import app.settings.SettingsFragment;
import app.settings.notify.SettingsBaseVm;
import binding.FragmentParkBinding;
import bindings.NotificationSettingsBinding;
import me.ParkFragment;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the personal page: log out, night mode, the version row, the review reminder's hour. */
@RunWith(JobRunner.class)
public class SettingsJobTest extends JobTestBase {
    /** The screen pushed last over the home's current page. */
    static Fragment top(HomeActivity home) {
        JobRunner.waitFor("a pushed screen", () -> !home.getCurrentFragment().getChildFragmentManager().getFragments().isEmpty());
        List<Fragment> shown = home.getCurrentFragment().getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** The screen of that class, once it is the one pushed last and its view is made. */
    static <T extends Fragment> T top(HomeActivity home, Class<T> type) {
        JobRunner.waitFor(type.getSimpleName(), () -> type.isInstance(top(home)) && top(home).getView() != null);
        return type.cast(top(home));
    }

    /** The personal page's settings button opens the settings. */
    static SettingsFragment openSettings(HomeActivity home) {
        ActionBarBinding toolbar = ((FragmentParkBinding) IntegrationJobTest.openPark(home).getBinding()).layoutToolbar;
        JobRunner.press(toolbar.iconFourth);
        return top(home, SettingsFragment.class);
    }

    @Test
    public void logOutEndsTheSessionAndShowsTheLogin() {
        HomeActivity home = home("13900000030");
        SettingsFragment settings = openSettings(home);
        SettingsBinding screen = (SettingsBinding) settings.binding;
        assertTrue(screen.versionText.getText().toString().contains("1.0"));

        JobRunner.press(screen.logoutLayout);

        assertFalse(AppContext.hasSession());
        Intent next = JobRunner.nextScreen(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void nightModeIsChosenInTheAppearance() throws InterruptedException {
        // a link saved before the home opens: the space shows it in its modules and its entrance to all sites
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent start = PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000031"), "13900000031");
        Store store = SharedServer.get().store;
        Store.Note note = store.newNote(store.userByPhone("13900000031").id, "LINK", "SUPER_LINK", null);
        note.sourceWebsite = "Kept site";
        homeController = Robolectric.buildActivity(HomeActivity.class, start).setup();
        HomeActivity home = homeController.get();
        PhoneLogin.spaces(home, store.userByPhone("13900000031"));
        // the note opened by its link and closed with back stays closed through the switches
        SchemeJumpActivity jump = Robolectric.buildActivity(SchemeJumpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("norrenex://reader/" + note.id))).setup().get();
        homeController.newIntent(JobRunner.nextScreen(Robolectric.buildActivity(SplashActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get()));
        ReaderFragment reader = top(home, ReaderFragment.class);
        Thread.sleep(250);
        home.onBackPressed();
        JobRunner.waitFor("the reader closed", () -> JobRunner.frame() && !reader.isAdded());
        SettingsFragment settings = openSettings(home);
        JobRunner.press(((SettingsBinding) settings.binding).nightModeItem);
        NightModeSettingsBinding appearance = (NightModeSettingsBinding) top(home, AppearanceFragment.class).getB();
        // following the system is the default: the manual choice shows once it is off
        assertEquals(View.GONE, appearance.manualModeCard.getVisibility());
        JobRunner.press(appearance.followSystemSwitch);
        assertEquals(View.VISIBLE, appearance.manualModeCard.getVisibility());
        JobRunner.press(appearance.nightModeItem);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.VISIBLE, appearance.nightModeCheck.getVisibility());
        assertEquals(View.GONE, appearance.lightModeCheck.getVisibility());
        // the home is made again, in the night forms of the app's colours: its background is white no more
        HomeActivity night = HomeActivity.instance;
        assertNotSame(home, night);
        assertNotEquals(night.getColor(R.color.white), night.getColor(R.color.white_bg));
        // the user goes back to the light mode, and the later tests find the app as it starts
        JobRunner.press(((NightModeSettingsBinding) top(night, AppearanceFragment.class).getB()).lightModeItem);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // the system's back goes through the appearance, the settings and the personal page to the tab the user left, which shows
        HomeActivity light = HomeActivity.instance;
        for (Class<? extends Fragment> pushed : List.of(AppearanceFragment.class, SettingsFragment.class, ParkFragment.class)) {
            Fragment shown = top(light, pushed);
            // a user's backs come further apart than the 210ms in which the home takes one
            Thread.sleep(250);
            light.onBackPressed();
            JobRunner.waitFor("back from " + pushed.getSimpleName(), () -> JobRunner.frame() && !shown.isAdded());
        }
        assertFalse(light.isFinishing());
        View page = HomeLinksJobTest.child(light.getCurrentFragment(), ReadingFragment.class).getView();
        assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0);
        // the space tab shows its entrances and modules again
        JobRunner.press(((SplitLayoutBinding) light.binding).contentPanel.getChildAt(2));
        View window = light.getWindow().getDecorView();
        JobRunner.waitFor("the space's entrances and modules", () -> JobRunner.frame()
                && HomeLinksJobTest.find(window, "全部来源") != null && HomeLinksJobTest.find(window, "Kept site") != null);
    }

    @Test
    public void twentyTapsOnTheVersionOpenTheDeveloperScreen() {
        HomeActivity home = home("13900000031");
        SettingsFragment settings = openSettings(home);
        TextView version = ((SettingsBinding) settings.binding).versionText;
        for (int i = 0; i < 19; i++) {
            JobRunner.press(version);
        }
        assertEquals(null, JobRunner.nextStarted(home));
        JobRunner.press(version);
        assertEquals(DevActivity.class.getName(), JobRunner.nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void theAboutRowOpensTheAboutScreenWithTheVersion() {
        HomeActivity home = home("13900000031");
        SettingsFragment settings = openSettings(home);
        JobRunner.press(((SettingsBinding) settings.binding).aboutLayout);
        Intent next = JobRunner.nextScreen(home);
        assertEquals(SettingsBaseVm.class.getName(), next.getComponent().getClassName());

        ActivityController<SettingsBaseVm> about = Robolectric.buildActivity(SettingsBaseVm.class, next).setup();
        TextView version = about.get().findViewById(R.id.about_version);
        assertEquals(((SettingsBinding) settings.binding).versionText.getText().toString(), version.getText().toString());
        JobRunner.press(about.get().findViewById(R.id.about_back));
        assertTrue(about.get().isFinishing());
        about.pause().stop().destroy();
    }

    @Test
    public void theChosenReviewHourReachesTheServer() {
        HomeActivity home = home("13900000031");
        // no row of the settings opens it (none of their views binds it): it is pushed over the window as the settings screens are
        HomeHelper.showFragment(new SettingsNotificationFragment(), true);
        NotificationSettingsBinding screen = top(home, SettingsNotificationFragment.class).getBinding();
        JobRunner.waitFor("the settings from the server", () -> screen.hourText.getText().toString().contains(" 9:00"));

        JobRunner.press(screen.rowB);
        assertEquals(View.VISIBLE, screen.frameContainer.getVisibility());
        screen.picker1.setSelectedItemPosition(21);
        JobRunner.press(screen.switchLabel);

        Store.User user = SharedServer.get().store.userByPhone("13900000031");
        JobRunner.waitFor("the hour on the server", () -> user.reviewPushHour == 21);
        JobRunner.waitFor("the hour shown", () -> screen.hourText.getText().toString().contains(" 21:00"));
    }

    /** The first start turns volume paging on only for an e-ink maker's e-ink models, not for a phone whose model holds a short fragment. */
    @Test
    public void onlyAnEinkMakersModelsCountAsEink() {
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-A525F");
        assertFalse(EinkDeviceDetector.isEinkDevice());
        ShadowBuild.setBrand("Hisense");
        ShadowBuild.setManufacturer("Hisense");
        ShadowBuild.setModel("HLTE202N A5");
        assertTrue(EinkDeviceDetector.isEinkDevice());
    }
}
