package com.norrenex.app;

import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertFalse;

/** The favourites list, opened in the home as the app opens it, shows the user's favourite notes. */
@RunWith(JobRunner.class)
public class ContentListJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    private static final String PHONE = "13800000010";

    @Test
    public void theFavouritesListShowsTheFavouriteNotesTitles() {
        homeController = PhoneLogin.home(PHONE);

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
}
