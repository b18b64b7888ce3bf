package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.review.ReviewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

/** Review: the card stack, opened from its link, deals the user's thoughts. */
@RunWith(JobRunner.class)
public class ReviewJobWip {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** Sets the note's paragraphs (built in the server's own JSON types, which stay outside the sandbox). */
    static void write(Store.Note note, String text) {
        try {
            Object ideas = Class.forName("com.google.gson.JsonParser", true, Store.class.getClassLoader())
                    .getMethod("parseString", String.class).invoke(null,
                            "[{\"type\":\"TEXT\",\"children\":[{\"type\":\"TEXT\",\"text\":\"" + text + "\"}]}]");
            Store.Note.class.getField("cardContent").set(note, ideas);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theCardStackShowsTheUsersThoughts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, "13900000062"), "13900000062");
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000062").id;
        Store.Note thought = store.newNote(owner, "RICH_TEXT", "SUPER_RICH_TEXT", null);
        thought.title = "Rivers remember";
        write(thought, "Rivers remember their old beds");

        DeepLinkRouter.openRoute("nl://think/review");
        ReviewFragment review = CalendarJobTest.shown(home, ReviewFragment.class);
        JobRunner.waitFor("the card", () -> CalendarJobTest.texts(review.getView()).stream()
                .anyMatch(t -> t.contains("Rivers remember their old beds")));
    }
}
