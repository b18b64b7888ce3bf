package com.norrenex.app;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.search.SearchType;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.binding.PageBinding;
import app.binding.SearchFragmentBinding;
import app.navigation.DeepLinkRouter;
import app.search.SearchFragment;
import app.search.SearchTypeSelectFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Search, opened from the storage box's search button: results, history and the type filter. */
@RunWith(JobRunner.class)
public class SearchJobTest {
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private SearchFragment search;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** Logs in with the notes on the server, opens the storage box, then its search. */
    private void open(String phone, String... articlesThenMemo) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        for (int i = 0; i < articlesThenMemo.length; i++) {
            boolean memo = i == articlesThenMemo.length - 1;
            Store.Note n = store.newNote(owner, memo ? "RICH_TEXT" : "LINK", memo ? "SUPER_RICH_TEXT" : "SUPER_LINK",
                    store.fixedContainer(owner, "STORAGE_BOX").id);
            n.title = articlesThenMemo[i];
            n.description = articlesThenMemo[i];
            n.link = "https://example.org/" + n.id;
        }
        DeepLinkRouter.navigate("nl://read/storageBox");
        TempStorageListFragment[] box = new TempStorageListFragment[1];
        JobRunner.waitFor("the storage box", () -> (box[0] = CollectionJobTest.shown(home, TempStorageListFragment.class)) != null
                && box[0].getView() != null);
        ((PageBinding) box[0].getB()).layoutToolbar.iconFourth.performClick();
        JobRunner.waitFor("the search screen", () -> (search = CollectionJobTest.shown(home, SearchFragment.class)) != null
                && search.getView() != null);
    }

    private SearchFragmentBinding views() {
        return (SearchFragmentBinding) search.getB();
    }

    private void submit(String keyword) {
        views().etSearchBox.setText(keyword);
        views().etSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordShowsTheMatchingNotesFromTheServer() {
        open("13900001075", "Kite flying on the dunes", "Bread without yeast", "A note about kites");
        submit("kite");

        JobRunner.waitFor("the results", () -> views().rvAggregateResult.isShown()
                && CollectionJobTest.texts(views().rvAggregateResult).contains("Kite flying on the dunes"));
        assertFalse(CollectionJobTest.texts(views().rvAggregateResult).contains("Bread without yeast"));
    }

    @Test
    public void thePastSearchesShowNewestFirstAndSearchAgainWhenTapped() {
        open("13900001076", "Tide tables", "Kite flying", "A memo");
        submit("kite");
        JobRunner.waitFor("the first results", () -> CollectionJobTest.texts(views().rvAggregateResult).contains("Kite flying"));
        submit("tide");
        JobRunner.waitFor("the second results", () -> CollectionJobTest.texts(views().rvAggregateResult).contains("Tide tables"));
        submit("");

        List<String> history = CollectionJobTest.texts(views().llHistoryContainer);
        assertEquals(List.of("tide", "kite"), history);
        ReaderScreen.click(views().llHistoryContainer, "kite");
        JobRunner.waitFor("the results again", () -> views().rvAggregateResult.isShown()
                && CollectionJobTest.texts(views().rvAggregateResult).contains("Kite flying"));
    }

    @Test
    public void theTypeChosenInTheTypeSheetNarrowsTheResults() {
        open("13900001077", "Kites of the world", "Kites I want to build");
        views().btnAllType.performClick();
        SearchTypeSelectFragment[] sheet = new SearchTypeSelectFragment[1];
        JobRunner.waitFor("the type sheet", () -> (sheet[0] = CollectionJobTest.shown(home, SearchTypeSelectFragment.class)) != null
                && sheet[0].getView() != null);
        ReaderScreen.click(sheet[0].getView(), SearchType.MEMO.toString());
        assertEquals(View.VISIBLE, views().llActiveSearchTypeFilter.getVisibility());

        submit("kites");
        JobRunner.waitFor("the memo only", () -> views().rvResult.isShown()
                && CollectionJobTest.texts(views().rvResult).contains("Kites I want to build"));
        assertFalse(CollectionJobTest.texts(views().rvResult).contains("Kites of the world"));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyState() {
        open("13900000088", "Bread without yeast", "A memo");
        submit("zeppelin");

        JobRunner.waitFor("the empty state", () -> views().clEmpty.isShown());
    }

    @Test
    public void theHistoryKeepsTheTenNewestWithoutRepeats() {
        open("13900000089", "Bread without yeast", "A memo");
        for (int i = 1; i <= 10; i++) {
            submit("q" + i);
        }
        submit("q3");
        submit("q11");
        submit("");

        assertEquals(List.of("q11", "q3", "q10", "q9", "q8", "q7", "q6", "q5", "q4", "q2"),
                CollectionJobTest.texts(views().llHistoryContainer));
    }
}
