package com.norrenex.app;

import android.content.Intent;
import android.view.View;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertTrue;

/** Highlights: the list by book, opened from its link, and a book's row opening that book's highlights. */
@RunWith(JobRunner.class)
public class HighlightJobWip {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void aBooksRowOpensItsHighlights() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000061"), "13900000061");
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000061").id;
        Store.Note book = store.newNote(owner, "LINK", "SUPER_LINK", null);
        book.title = "The Long Winter";
        Store.Note highlight = store.newNote(owner, "ANNOTATION", "SUPER_RICH_TEXT", null);
        highlight.sourceNoteId = book.id;
        highlight.title = "Snow to the eaves";
        highlight.description = "Snow to the eaves";

        DeepLinkRouter.openRoute("nl://read/highlight");
        Annotation1stListFragment books = CalendarJobTest.shown(home, Annotation1stListFragment.class);
        JobRunner.waitFor("the book's row", () -> CalendarJobTest.texts(books.getView()).contains("The Long Winter"));
        assertTrue(CalendarJobTest.texts(books.getView()).contains("1条"));

        CalendarJobTest.clickText(books.getView(), "The Long Winter");
        Annotation2ndListFragment one = CalendarJobTest.shown(home, Annotation2ndListFragment.class);
        JobRunner.waitFor("the highlight", () -> CalendarJobTest.texts(one.getView()).stream().anyMatch(t -> t.contains("Snow to the eaves")));
    }
}
