package com.norrenex.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.binding.ActionBarBinding;
import app.binding.SplitLayoutBinding;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.HomeLinksJobTest.find;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The favourites list, opened by its route as the app opens it, shows the user's favourite notes, page by page. */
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

    /** Dragged to its end, the list loads its next page under the footer's progress bar (not the failure row) and ends with 已经到底了. */
    @Test
    public void theFavouritesListLoadsItsNextPageAtItsEnd() {
        HomeActivity home = home("13800000011");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13800000011").id;
        for (int i = 0; i < 12; i++) {
            note(store, owner, "Favourite " + i, true);
        }
        FavoriteListFragment list = ReadingListsJobTest.open(home, "nl://read/favorite", FavoriteListFragment.class, "Favourite 11");
        RecyclerView rows = list.getRv();
        // the user drags the list up a little at a time: on the way to its end the next page is asked for, and its answer waits
        // on the main looper, which runs again only in waitFor
        do {
            rows.scrollBy(0, 10);
        } while (rows.canScrollVertically(1));
        rows.scrollBy(0, 10);
        View footer = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        assertNull("the footer while the next page loads", find(rows, "加载失败"));
        assertTrue(footer.findViewById(R.id.progress_state).isShown());
        JobRunner.waitFor("the list's end", () -> {
            rows.scrollBy(0, rows.getHeight());
            return JobRunner.frame() && find(rows, "Favourite 0") != null && find(rows, "已经到底了") != null;
        });
        assertNull(find(rows, "加载失败"));
    }

    private static void note(Store store, String owner, String title, boolean favorite) {
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", null);
        n.title = title;
        n.link = "https://example.org/" + n.id;
        n.favorite = favorite;
    }
}
