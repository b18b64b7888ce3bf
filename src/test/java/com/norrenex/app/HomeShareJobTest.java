/*
 * Each test logs a phone number in through the stub server and then builds the entry points that
 * another app or the launcher would start: the splash with a share intent, a shortcut activity, or
 * the home directly. JobRunner.nextScreen follows the intent each screen starts, so a chain such
 * as shortcut to splash to home to editor is rebuilt one activity at a time. Results are checked
 * in the shared store, on the extras passed on to the editor or login, on the latest dialog and on
 * the fragments the home shows. The tests keep the built home in homeController.
 */
package com.norrenex.app;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.edit_content.EditContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.ui.UserSession;
import app.notetag.TagPickerDialog;
import app.search.SearchFragment;
import com.norrenex.app.ui.shortcut.ShortcutClipboardActivity;
import com.norrenex.app.ui.shortcut.ShortcutSearchActivity;
import com.norrenex.app.ui.shortcut.ShortcutWriteNoteActivity;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links and shortcuts that reach the home from outside: a shared link is saved on the server, a copied one is
 * offered for saving, and the launcher shortcuts paste a link, write a note or search.
 */
@RunWith(JobRunner.class)
public class HomeShareJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    private static void login(String phone) {
        // Requests a code and enters it; the returned intent is dropped, since only the session
        // the login leaves behind matters to the tests that call this.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
    }

    @Test
    public void aSharedLinkIsSavedInTheStorageBoxAndOffersItsTags() {
        login("13900000022");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://example.org/shared-page");
        // The splash receives the share as it would from another app, and the intent it starts is
        // the one the home is built with.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, JobRunner.nextScreen(splash)).setup();
        HomeActivity home = homeController.get();

        TagPickerDialog[] picker = new TagPickerDialog[1];
        // The tag picker appears only once the link is saved, so waiting for it also waits for the
        // save to reach the store.
        JobRunner.waitFor("the tag picker", () -> (picker[0] = ImportJobTest.shown(home.getSupportFragmentManager(), TagPickerDialog.class)) != null);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000022").id;
        // get(0) throws if no note carries the link, so this line also checks that the save
        // happened.
        Store.Note saved = store.notesOf(owner, n -> "https://example.org/shared-page".equals(n.link)).get(0);
        assertEquals(store.fixedContainer(owner, "STORAGE_BOX").id, saved.containerId);
        assertEquals(saved.id, picker[0].noteId);
    }

    @Test
    public void withoutASessionASharedLinkGoesToTheLoginAndPlainTextIsDropped() {
        // With no session the splash hands the share to the login, keeping its action and text for
        // after sign-in.
        UserSession.clearSession();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "https://example.org/before-login");
        Intent next = JobRunner.nextScreen(Robolectric.buildActivity(SplashActivity.class, share).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("https://example.org/before-login", next.getStringExtra(Intent.EXTRA_TEXT));

        // The same intent with words that contain no link: the login is still reached, but without
        // the text extra.
        share.putExtra(Intent.EXTRA_TEXT, "only words");
        next = JobRunner.nextScreen(Robolectric.buildActivity(SplashActivity.class, share).setup().get());
        assertFalse(next.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCopiedLinkIsOfferedAndOpensTheEditorWithIt() {
        login("13900000023");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link sits inside other words; the editor must receive the whole clip text, not only
        // the URL.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://example.org/copied"));
        // This login activity serves only as the context for the home intent; the session comes
        // from login above.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, new Intent(again, HomeActivity.class)).setup();
        HomeActivity home = homeController.get();

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.found_link_in_clipboard), shadowOf(offer).getMessage().toString());
        // the checks after the window is up and on resume don't offer the same text again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        org.junit.Assert.assertSame(offer, ShadowDialog.getLatestDialog());
        JobRunner.press(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Accepting the offer starts the editor and leaves the clip's text empty, as the checks
        // below show.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditContentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("see https://example.org/copied", editor.getStringExtra("inputLinkText"));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());
    }

    @Test
    public void theClipboardShortcutStartsTheAppAndOpensTheEditorWithTheCopiedLink() {
        login("13900000025");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.org/by-shortcut"));
        ShortcutClipboardActivity shortcut = Robolectric.buildActivity(ShortcutClipboardActivity.class).setup().get();
        // The shortcut starts the splash and the splash the home; the home then starts the editor
        // itself with the copied link.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, JobRunner.nextScreen(shortcut)).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, JobRunner.nextScreen(splash)).setup();

        Intent editor = JobRunner.nextScreen(homeController.get());
        assertEquals(EditContentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("https://example.org/by-shortcut", editor.getStringExtra("inputLinkText"));
        // The home must not also offer the same clip: either no dialog was made or the latest one
        // is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theNoteAndSearchShortcutsOpenTheEditorAndTheSearchOverTheHome() {
        login("13900000026");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        homeController = Robolectric.buildActivity(HomeActivity.class, new Intent(again, HomeActivity.class)).setup();
        HomeActivity home = homeController.get();

        // The shortcut is built as a separate activity, yet the editor intent is read from the
        // home that is already open, flagged as a note by inputIsNote.
        Robolectric.buildActivity(ShortcutWriteNoteActivity.class).setup();
        Intent editor = JobRunner.nextScreen(home);
        assertEquals(EditContentActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("inputIsNote", false));

        Robolectric.buildActivity(ShortcutSearchActivity.class).setup();
        // The search opens as a child of the home's top navigation fragment, and the home must
        // then report that top layer as the current one.
        JobRunner.waitFor("the search", () -> HomeLinksJobTest.child(home.getTopNavFragment(), SearchFragment.class) != null);
        assertTrue(home.currentIsTop);
    }
}
