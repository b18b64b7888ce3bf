package com.norrenex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.home.page.SchemeJumpActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.binding.NoteDetailBinding;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a note in the reader: phone login, a note of the user's on the server, the
 * norrenex://reader/ link, the home that opens the reader; waits for the title.
 */
final class ReaderScreen {
    /**
     * Kept so that close can take home through its lifecycle.
     */
    ActivityController<HomeActivity> homeController;
    HomeActivity home;
    ReaderFragment reader;
    Store.Note note;
    Store.User user;

    static ReaderScreen open(String phone, String title, String text) {
        // The note is not archived.
        return open(phone, title, text, false);
    }

    static ReaderScreen open(String phone, String title, String text, boolean archived) {
        ReaderScreen screen = new ReaderScreen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        Store store = SharedServer.get().store;
        screen.user = store.userByPhone(phone);
        // The title, text and archived flag are set on the store's note after it is created,
        // before the link makes the app load it.
        screen.note = store.newNote(screen.user.id, "RICH_TEXT", "SUPER_RICH_TEXT", store.fixedContainer(screen.user.id, "STORAGE_BOX").id);
        screen.note.title = title;
        screen.note.description = text;
        screen.note.archived = archived;

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrenex://reader/" + screen.note.id));
        SchemeJumpActivity jump = Robolectric.buildActivity(SchemeJumpActivity.class, link).setup().get();
        // The splash is built from whatever intent the jump activity started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get();
        screen.homeController = Robolectric.buildActivity(HomeActivity.class, JobRunner.nextScreen(splash)).setup();
        screen.home = screen.homeController.get();
        // The reader can be nested below the current fragment, so child searches for it.
        JobRunner.waitFor("the reader", () -> (screen.reader = HomeLinksJobTest.child(screen.home.getCurrentFragment(), ReaderFragment.class)) != null);
        // The binding, the loaded note and the title text are all needed before the screen is
        // handed back.
        JobRunner.waitFor("the note's title", () -> screen.reader.binding != null && screen.reader.noteDetail != null
                && title.contentEquals(screen.views().titleText.getText()));
        return screen;
    }

    NoteDetailBinding views() {
        return (NoteDetailBinding) reader.binding;
    }

    /** TOP_ONLY: the page fills the room between the bars (three quarters of it at least), and the split's handle strip doesn't show. */
    void assertPageAlone() {
        NoteDetailBinding views = views();
        // The room is the space from the bottom of the action bar to the top of the bottom bar.
        // For example, 100 and 900 give a room of 800, so the page must be at least 600 tall,
        // because height times 4 must be at least room times 3.
        int top = ModuleJobTest.bottom(views.actionBar), room = ModuleJobTest.top(views.llBottom) - top;
        assertTrue("page " + ModuleJobTest.top(views.contentLayout) + "+" + views.contentLayout.getHeight() + " below " + top + ", room " + room,
                ModuleJobTest.top(views.contentLayout) >= top && views.contentLayout.getHeight() * 4 >= room * 3 && reader.webFragment.getView().getHeight() > 0);
        assertFalse(views.topContainer.isShown());
    }

    void close() {
        homeController.pause().stop().destroy();
    }

    /** Clicks the row or button that shows the text, inside the view. */
    static void click(View root, String text) {
        View view = HomeLinksJobTest.find(root, text);
        // Fails with the text that was sought, rather than pressing on a null view.
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        JobRunner.press(HomeLinksJobTest.clickable(view));
    }
}
