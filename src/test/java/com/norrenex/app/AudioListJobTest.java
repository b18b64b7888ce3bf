package com.norrenex.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.model.list_option.sort.SortBy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.audio.list.AudioListFragment;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** The audio list: the thinking tab's sound entry lists the audio notes; its sort sheet turns their order. */
@RunWith(JobRunner.class)
public class AudioListJobTest {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void theSoundEntryListsTheAudioNotesAndTheSortSheetTurnsTheirOrder() {
        String phone = "13900000048";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        audio(store, owner, 1704196800000L); // 2024/1/2
        audio(store, owner, 1709553600000L); // 2024/3/4
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();

        ViewGroup bar = ((app.binding.SplitLayoutBinding) home.binding).contentPanel;
        JobRunner.waitFor("the space tabs", () -> bar.getChildCount() > 1);
        bar.getChildAt(1).performClick();
        View root = home.getWindow().getDecorView();
        JobRunner.waitFor("the sound entry", () -> ReaderScreen.find(root, "声音") != null && ReaderScreen.find(root, "声音") != ReaderScreen.find(bar, "声音"));
        ReaderScreen.click(root, "声音");
        AudioListFragment[] list = new AudioListFragment[1];
        JobRunner.waitFor("the audio notes, newest first", () -> frame() && (list[0] = ReaderScreen.child(home.getCurrentFragment(), AudioListFragment.class)) != null
                && list[0].getView() != null && before(list[0].getRv(), "2024/3/4", "2024/1/2"));

        list[0].getLayoutToolbarBinding().iconFirst.performClick();
        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        JobRunner.waitFor("the sort sheet", () -> (sheet[0] = ReaderScreen.child(home.getCurrentFragment(), SheetMenuDialogFragment.class)) != null
                && sheet[0].getView() != null);
        ReaderScreen.click(sheet[0].getView(), SortBy.CreateTime.getDisplayName());
        JobRunner.waitFor("the audio notes, oldest first", () -> frame() && before(list[0].getRv(), "2024/1/2", "2024/3/4"));
    }

    /** An audio note; its row shows the day it was made. */
    private static void audio(Store store, String owner, long createTime) {
        Store.Note n = store.newNote(owner, "AUDIO", "SUPER_RICH_TEXT", store.fixedContainer(owner, "STORAGE_BOX").id);
        n.createTime = createTime;
    }

    private static boolean before(View list, String first, String second) {
        List<String> shown = ReaderScreen.texts(list);
        return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
    }

    /** Lets a frame go by: the list lays out its rows on frames. */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }
}
