package com.norrenex.app;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.home.page.SchemeJumpActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.NoteDetailBinding;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Read a note: a norrenex://reader/ link opens the reader over the home; it fetches the note's info from the server and shows its title. */
@RunWith(JobRunner.class)
public class ReaderJobTest {
    private ActivityController<HomeActivity> homeController;

    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void aReaderLinkOpensTheNoteWithItsTitleFromTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13800000008"), "13800000008");
        Store store = SharedServer.get().store;
        Store.User user = store.userByPhone("13800000008");
        Store.Note note = store.newNote(user.id, "RICH_TEXT", "SUPER_RICH_TEXT", store.fixedContainer(user.id, "STORAGE_BOX").id);
        note.title = "A note to read";

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrenex://reader/" + note.id));
        SchemeJumpActivity jump = Robolectric.buildActivity(SchemeJumpActivity.class, link).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, JobRunner.nextScreen(splash)).setup();
        HomeActivity home = homeController.get();

        ReaderFragment[] reader = new ReaderFragment[1];
        JobRunner.waitFor("the reader", () -> (reader[0] = reader(home.getCurrentFragment())) != null);
        JobRunner.waitFor("the note's title", () -> reader[0].binding != null
                && "A note to read".contentEquals(((NoteDetailBinding) reader[0].binding).titleText.getText()));
        assertEquals(1, note.readCount);
    }

    private static ReaderFragment reader(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof ReaderFragment) {
                return (ReaderFragment) f;
            }
        }
        return null;
    }
}
