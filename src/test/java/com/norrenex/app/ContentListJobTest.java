package com.norrenex.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertFalse;

/** The favourites list, opened in the home as the app opens it, shows the user's favourite notes. */
@RunWith(JobRunner.class)
public class ContentListJobTest {
    private ActivityController<HomeActivity> homeController;

    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    private static final String PHONE = "13800000010";

    @Test
    public void theFavouritesListShowsTheFavouriteNotesTitles() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, PHONE);
        Intent next = PhoneLogin.enterCode(screen, PHONE);
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(PHONE).id;
        note(store, owner, "Tide tables of the north coast", true);
        note(store, owner, "Bread without yeast", true);
        note(store, owner, "Not a favourite at all", false);

        // opened in the home as the app opens it, e.g. from a favourites link
        FavoriteListFragment list = new FavoriteListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the favourite rows", () -> list.getView() != null
                && texts(list.getRv()).contains("Tide tables of the north coast")
                && texts(list.getRv()).contains("Bread without yeast"));

        assertFalse(texts(list.getRv()).contains("Not a favourite at all"));
    }

    private static void note(Store store, String owner, String title, boolean favorite) {
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", null);
        n.title = title;
        n.link = "https://example.org/" + n.id;
        n.favorite = favorite;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
