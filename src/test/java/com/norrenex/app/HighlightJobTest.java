package com.norrenex.app;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AnnotationListBinding;
import app.dialog.AuthDialog;
import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertTrue;

/** Highlights: the list by book, opened from its link (sort, delete a book's highlights), and one book's highlights (copy, delete). */
@RunWith(JobRunner.class)
public class HighlightJobTest {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    private HomeActivity home(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        return homeController.get();
    }

    /** A book with its highlights, the last edited at the time given. */
    private static Store.Note book(Store store, String owner, String title, long edited, String... highlights) {
        Store.Note book = store.newNote(owner, "LINK", "SUPER_LINK", null);
        book.title = title;
        for (String text : highlights) {
            Store.Note highlight = store.newNote(owner, "ANNOTATION", "SUPER_RICH_TEXT", null);
            highlight.sourceNoteId = book.id;
            highlight.editTime = edited;
            ReviewJobTest.write(highlight, text);
        }
        return book;
    }

    @Test
    public void theBooksSortByCountAndABooksHighlightsAreDeleted() {
        HomeActivity home = home("13900000061");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000061").id;
        Store.Note salt = book(store, owner, "Salt Roads", 1000, "Grain for salt");
        book(store, owner, "The Long Winter", 2000, "Snow to the eaves", "Twisted hay");

        DeepLinkRouter.openRoute("nl://read/highlight");
        Annotation1stListFragment books = CalendarJobTest.shown(home, Annotation1stListFragment.class);
        View root = books.getView();
        // the last updated first
        JobRunner.waitFor("the books", () -> order(root, "The Long Winter", "Salt Roads"));
        ((AnnotationListBinding) books.getBinding()).layoutToolbar.iconFirst.performClick();
        click(home, "按批注数量排序");
        JobRunner.waitFor("the fewest highlights first", () -> order(root, "Salt Roads", "The Long Winter"));

        CalendarJobTest.row(root, "Salt Roads").performLongClick();
        click(home, books.getString(dataui.R.string.delete));
        ((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton.performClick();
        JobRunner.waitFor("the book's highlights deleted", () -> store.notesOf(owner, n -> salt.id.equals(n.sourceNoteId) && !n.deleted).isEmpty());
        JobRunner.waitFor("the row gone", () -> !CalendarJobTest.texts(root).contains("Salt Roads"));
    }

    @Test
    public void aBooksHighlightIsCopiedAndDeleted() {
        HomeActivity home = home("13900000063");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000063").id;
        book(store, owner, "The Long Winter", 2000, "Snow to the eaves", "Twisted hay");

        DeepLinkRouter.openRoute("nl://read/highlight");
        Annotation1stListFragment books = CalendarJobTest.shown(home, Annotation1stListFragment.class);
        JobRunner.waitFor("the book's row", () -> CalendarJobTest.texts(books.getView()).contains("2条"));
        CalendarJobTest.clickText(books.getView(), "The Long Winter");
        Annotation2ndListFragment one = CalendarJobTest.shown(home, Annotation2ndListFragment.class);
        View root = one.getView();
        JobRunner.waitFor("the highlights", () -> CalendarJobTest.texts(root).containsAll(List.of("Snow to the eaves", "Twisted hay")));

        CalendarJobTest.row(root, "Snow to the eaves").performLongClick();
        click(home, one.getString(R.string.copy));
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        JobRunner.waitFor("the copy", () -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Snow to the eaves"));

        CalendarJobTest.row(root, "Snow to the eaves").performLongClick();
        click(home, one.getString(R.string.delete));
        ((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton.performClick();
        JobRunner.waitFor("the highlight deleted", () -> store.notesOf(owner, n -> !n.deleted && "ANNOTATION".equals(n.noteType)).size() == 1);
        JobRunner.waitFor("its row gone", () -> !CalendarJobTest.texts(root).contains("Snow to the eaves"));
        assertTrue(CalendarJobTest.texts(root).contains("Twisted hay"));

        // the book's last highlight deleted: back to the books, which no longer list it
        CalendarJobTest.row(root, "Twisted hay").performLongClick();
        click(home, one.getString(R.string.delete));
        ((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton.performClick();
        JobRunner.waitFor("back to the books", () -> one.getView() == null && books.getView() != null
                && !CalendarJobTest.texts(books.getView()).contains("The Long Winter"));
    }

    /** Whether the first text is shown before the second. */
    private static boolean order(View root, String first, String second) {
        List<String> texts = CalendarJobTest.texts(root);
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }

    /** Taps the entry of that text in the menu or sheet that is open. */
    static void click(HomeActivity home, String text) {
        View[] found = new View[1];
        JobRunner.waitFor("the entry " + text, () -> (found[0] = entry(home.getSupportFragmentManager(), text)) != null);
        CalendarJobTest.clickText(found[0], text);
    }

    private static View entry(FragmentManager manager, String text) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                View root = d != null ? d.getWindow().getDecorView() : f.getView();
                if (root != null && CalendarJobTest.texts(root).contains(text)) {
                    return root;
                }
            }
            View child = f.isAdded() ? entry(f.getChildFragmentManager(), text) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
