/*
 * Signs a user in by phone code, seeds two audio notes with different createTime values in the
 * Store, and only then builds the home from the sign-in intent. The thinking tab's sound entry
 * opens the audio list, which must show the notes newest first. After create time is chosen in the
 * sort sheet, the list must show them oldest first. before() decides an order from the positions
 * of two texts in what the list shows.
 */
package com.norrenex.app;

import android.content.Intent;
import android.view.View;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.model.list_option.sort.SortBy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import app.audio.list.AudioListFragment;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The audio list: the thinking tab's sound entry lists the audio notes; its sort sheet turns their order. */
@RunWith(JobRunner.class)
public class AudioListJobTest extends JobTestBase {
    @Test
    public void theSoundEntryListsTheAudioNotesAndTheSortSheetTurnsTheirOrder() {
        String phone = "13900000048";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-in runs step by step instead of through home(), so the notes can be put in the
        // Store between sign-in and the building of HomeActivity.
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        audio(store, owner, 1704196800000L); // 2024/1/2
        audio(store, owner, 1709553600000L); // 2024/3/4
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        PhoneLogin.spaces(home, store.userByPhone(phone));

        HomeLinksJobTest.thinkingEntry(home, "声音");
        AudioListFragment[] list = new AudioListFragment[1];
        // The one-element array lets the lambda keep the fragment it found, and later waits reuse
        // it. Each check re-reads the list, so it passes only once the rows have been drawn in the
        // expected order.
        JobRunner.waitFor("the audio notes, newest first", () -> JobRunner.frame() && (list[0] = HomeLinksJobTest.child(home.getCurrentFragment(), AudioListFragment.class)) != null
                && list[0].getView() != null && before(list[0].getRv(), "2024/3/4", "2024/1/2"));

        JobRunner.press(list[0].getLayoutToolbarBinding().iconFirst);
        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        JobRunner.waitFor("the sort sheet", () -> (sheet[0] = HomeLinksJobTest.child(home.getCurrentFragment(), SheetMenuDialogFragment.class)) != null
                && sheet[0].getView() != null);
        // Choosing the create-time entry in the sort sheet reverses the order, from newest first
        // to oldest first.
        ReaderScreen.click(sheet[0].getView(), SortBy.CreateTime.getDisplayName());
        JobRunner.waitFor("the audio notes, oldest first", () -> JobRunner.frame() && before(list[0].getRv(), "2024/1/2", "2024/3/4"));
        // the bar's search button still shows: the list's scrolling fades no button
        assertEquals(1f, list[0].getLayoutToolbarBinding().iconSecond.getAlpha(), 0f);
    }

    /** An audio note; its row shows the day it was made. */
    private static void audio(Store store, String owner, long createTime) {
        // Each note is an AUDIO note in the user's fixed STORAGE_BOX container; createTime is set
        // after creation and fixes the day its row shows.
        Store.Note n = store.newNote(owner, "AUDIO", "SUPER_RICH_TEXT", store.fixedContainer(owner, "STORAGE_BOX").id);
        n.createTime = createTime;
    }

    private static boolean before(View list, String first, String second) {
        List<String> shown = ImportJobTest.texts(list);
        // Both texts must be shown, and indexOf compares where each first appears. Example: shown
        // = [X, A, B] gives true for before(A, B) and false for before(B, A).
        return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
    }
}
