/*
 * Drives the search screen through its own views. open seeds the stub server's store with notes in
 * the owner's storage-box container, reaches the storage box by deep link, presses its toolbar's
 * fourth icon and keeps the resulting SearchFragment in the search field. views and submit read
 * that field, so each test calls open first. Each test then waits for results, history or the
 * empty state before asserting.
 */
package com.norrenex.app;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norrenex.app.ui.search.SearchType;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.binding.PageBinding;
import app.binding.SearchFragmentBinding;
import app.navigation.DeepLinkRouter;
import app.search.SearchFragment;
import app.search.SearchTypeSelectFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Search, opened from the storage box's search button: results, history and the type filter. */
@RunWith(JobRunner.class)
public class SearchJobTest extends JobTestBase {
    private HomeActivity home;
    private SearchFragment search;

    /** Logs in with the notes on the server, opens the storage box, then its search. */
    private void open(String phone, String... articlesThenMemo) {
        homeController = PhoneLogin.home(phone);
        home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        for (int i = 0; i < articlesThenMemo.length; i++) {
            boolean memo = i == articlesThenMemo.length - 1;
            Store.Note n = store.newNote(owner, memo ? "RICH_TEXT" : "LINK", memo ? "SUPER_RICH_TEXT" : "SUPER_LINK",
                    store.fixedContainer(owner, "STORAGE_BOX").id);
            n.title = articlesThenMemo[i];
            n.description = articlesThenMemo[i];
            // The note's id goes into the link, so no two seeded links are the same.
            n.link = "https://example.org/" + n.id;
        }
        DeepLinkRouter.navigate("nl://read/storageBox");
        TempStorageListFragment box = ImportJobTest.dialog(home, TempStorageListFragment.class);
        JobRunner.press(((PageBinding) box.getB()).layoutToolbar.iconFourth);
        search = ImportJobTest.dialog(home, SearchFragment.class);
    }

    /**
     * The binding is read again on each call rather than kept, so it is always taken from the
     * fragment currently held in search.
     */
    private SearchFragmentBinding views() {
        return (SearchFragmentBinding) search.getB();
    }

    private void submit(String keyword) {
        views().etSearchBox.setText(keyword);
        // The search runs through the editor action, as the keyboard's search key would trigger
        // it, rather than through a button.
        views().etSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordShowsTheMatchingNotesFromTheServer() {
        open("13900001075", "Kite flying on the dunes", "Bread without yeast", "A note about kites");
        submit("kite");

        JobRunner.waitFor("the results", () -> views().rvAggregateResult.isShown()
                && texts(views().rvAggregateResult).contains("Kite flying on the dunes"));
        assertFalse(texts(views().rvAggregateResult).contains("Bread without yeast"));
    }

    @Test
    public void thePastSearchesShowNewestFirstAndSearchAgainWhenTapped() {
        open("13900001076", "Tide tables", "Kite flying", "A memo");
        submit("kite");
        JobRunner.waitFor("the first results", () -> texts(views().rvAggregateResult).contains("Kite flying"));
        submit("tide");
        JobRunner.waitFor("the second results", () -> texts(views().rvAggregateResult).contains("Tide tables"));
        // An empty keyword brings back the history rows, which the assertions below read.
        submit("");

        List<String> history = texts(views().llHistoryContainer);
        // The newer keyword comes first.
        assertEquals(List.of("tide", "kite"), history);
        ReaderScreen.click(views().llHistoryContainer, "kite");
        JobRunner.waitFor("the results again", () -> views().rvAggregateResult.isShown()
                && texts(views().rvAggregateResult).contains("Kite flying"));
    }

    @Test
    public void theTypeChosenInTheTypeSheetNarrowsTheResults() {
        open("13900001077", "Kites of the world", "Kites I want to build");
        JobRunner.press(views().btnAllType);
        // The sheet's row is found by the text of SearchType.MEMO.toString(), so the label shown
        // must match that string.
        ReaderScreen.click(ImportJobTest.dialog(home, SearchTypeSelectFragment.class).getView(), SearchType.MEMO.toString());
        assertEquals(View.VISIBLE, views().llActiveSearchTypeFilter.getVisibility());

        submit("kites");
        JobRunner.waitFor("the memo only", () -> views().rvResult.isShown()
                && texts(views().rvResult).contains("Kites I want to build"));
        assertFalse(texts(views().rvResult).contains("Kites of the world"));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyStateAndCancelGoesBackToTheList() {
        open("13900001079", "Bread without yeast", "A memo");
        submit("zeppelin");

        JobRunner.waitFor("the empty state", () -> views().clEmpty.isShown());
        JobRunner.press(views().tvCancel);
        // Cancel must remove the search view and uncover the storage box, and must not finish the
        // activity.
        JobRunner.waitFor("the storage box again", () -> JobRunner.frame() && search.getView() == null
                && ImportJobTest.shown(home.getSupportFragmentManager(), TempStorageListFragment.class).getView().isShown());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theHistoryKeepsTheTenNewestWithoutRepeats() {
        open("13900001080", "Bread without yeast", "A memo");
        // Worked case: q1 to q10 fill ten slots. Searching q3 again moves it to the front without
        // a second copy, and q11 then pushes out the oldest entry, q1.
        for (int i = 1; i <= 10; i++) {
            submit("q" + i);
        }
        submit("q3");
        submit("q11");
        submit("");

        assertEquals(List.of("q11", "q3", "q10", "q9", "q8", "q7", "q6", "q5", "q4", "q2"),
                texts(views().llHistoryContainer));
    }
}
