package com.norrenex.app;

import android.view.View;

import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.binding.ActionBarBinding;
import app.binding.SplitLayoutBinding;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertFalse;

/** The favourites list, opened by its route as the app opens it, shows the user's favourite notes. */
@RunWith(JobRunner.class)
public class ContentListJobTest extends JobTestBase {
    private static final String PHONE = "13800000010";

    @Test
    public void theFavouritesListShowsTheFavouriteNotesAndCancelLeavesSelectMode() {
        HomeActivity home = home(PHONE);

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(PHONE).id;
        note(store, owner, "Tide tables of the north coast", true);
        note(store, owner, "Bread without yeast", true);
        note(store, owner, "Not a favourite at all", false);

        FavoriteListFragment list = ReadingListsJobTest.open(home, "nl://read/favorite", FavoriteListFragment.class,
                "Bread without yeast");
        JobRunner.waitFor("the favourite rows", () -> texts(list.getRv()).contains("Tide tables of the north coast"));
        assertFalse(texts(list.getRv()).contains("Not a favourite at all"));

        // select mode hides the home's tab bar; cancel leaves it and brings the tab bar back
        View tabs = ((SplitLayoutBinding) home.binding).bottomPanel;
        ActionBarBinding bar = ReadingListsJobTest.selectMode(home, list, "Bread without yeast");
        JobRunner.waitFor("the tab bar hidden", () -> JobRunner.frame() && !tabs.isShown());
        JobRunner.press(bar.btnCancelSelect);
        JobRunner.waitFor("select mode left", () -> JobRunner.frame() && !list.isSelectMode() && !bar.selectionBar.isShown()
                && bar.toolbarContent.isShown() && tabs.isShown() && tabs.getAlpha() == 1f);
    }

    private static void note(Store store, String owner, String title, boolean favorite) {
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", null);
        n.title = title;
        n.link = "https://example.org/" + n.id;
        n.favorite = favorite;
    }
}
