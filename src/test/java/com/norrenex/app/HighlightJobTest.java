/*
 * Each test seeds the shared stub store with link notes as books and annotation notes tied to
 * them, opens the reading tab's 批注 entry, and drives the books list and one book's list by
 * presses, long presses and menu items. The book helper builds the data, readingEntry finds and
 * presses the entry, and order checks which of two texts is shown first. Before each press, the
 * tests wait for the lists to show the expected texts or order, and the store is read back to
 * check deletions.
 */
package com.norrenex.app;

import android.content.ClipboardManager;
import android.view.View;

import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AnnotationListBinding;
import app.dialog.AuthDialog;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.CollectionJobTest.longPress;
import static com.norrenex.app.ImportJobTest.click;
import static com.norrenex.app.ImportJobTest.menuItem;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertTrue;

/** Highlights: the list by book, opened from its link (sort, delete a book's highlights), and one book's highlights (copy, delete). */
@RunWith(JobRunner.class)
public class HighlightJobTest extends JobTestBase {
    /** A book with its highlights, the last edited at the time given. */
    private static Store.Note book(Store store, String owner, String title, long edited, String... highlights) {
        // The book is a LINK note and each highlight is its own ANNOTATION note linked back by
        // sourceNoteId. With no highlight strings, only the book is added.
        Store.Note book = store.newNote(owner, "LINK", "SUPER_LINK", null);
        book.title = title;
        for (String text : highlights) {
            Store.Note highlight = store.newNote(owner, "ANNOTATION", "SUPER_RICH_TEXT", null);
            highlight.sourceNoteId = book.id;
            // All highlights of one book get the same editTime.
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
        // Salt Roads has one highlight edited at 1000, and The Long Winter has two at 2000. The
        // newest-first order and the fewest-first count order are therefore opposite, so each sort
        // can be told apart.
        Store.Note salt = book(store, owner, "Salt Roads", 1000, "Grain for salt");
        book(store, owner, "The Long Winter", 2000, "Snow to the eaves", "Twisted hay");

        readingEntry(home, "批注");
        Annotation1stListFragment books = CalendarJobTest.shown(home, Annotation1stListFragment.class);
        View root = books.getView();
        // the last updated first
        JobRunner.waitFor("the books", () -> order(root, "The Long Winter", "Salt Roads"));
        JobRunner.press(((AnnotationListBinding) books.getBinding()).layoutToolbar.iconFirst);
        click(menuItem(home, "按批注数量排序"));
        JobRunner.waitFor("the fewest highlights first", () -> order(root, "Salt Roads", "The Long Winter"));
        JobRunner.settle();

        longPress(HomeLinksJobTest.find(root, "Salt Roads"));
        click(menuItem(home, dataui.R.string.delete));
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton);
        // Checked on the store: no undeleted note still names Salt Roads as its source. The
        // vanished row is waited for separately.
        JobRunner.waitFor("the book's highlights deleted", () -> store.notesOf(owner, n -> salt.id.equals(n.sourceNoteId) && !n.deleted).isEmpty());
        JobRunner.waitFor("the row gone", () -> !texts(root).contains("Salt Roads"));
    }

    @Test
    public void aBooksHighlightIsCopiedAndDeleted() {
        HomeActivity home = home("13900000063");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000063").id;
        book(store, owner, "The Long Winter", 2000, "Snow to the eaves", "Twisted hay");

        readingEntry(home, "批注");
        Annotation1stListFragment books = CalendarJobTest.shown(home, Annotation1stListFragment.class);
        // 2条 is the row's count for the two seeded highlights, so waiting on it means the row has
        // its answer before it is clicked.
        JobRunner.waitFor("the book's row", () -> texts(books.getView()).contains("2条"));
        JobRunner.settle();
        ReaderScreen.click(books.getView(), "The Long Winter");
        Annotation2ndListFragment one = CalendarJobTest.shown(home, Annotation2ndListFragment.class);
        View root = one.getView();
        JobRunner.waitFor("the highlights", () -> texts(root).containsAll(List.of("Snow to the eaves", "Twisted hay")));
        JobRunner.settle();

        longPress(HomeLinksJobTest.find(root, "Snow to the eaves"));
        click(menuItem(home, R.string.copy));
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        // contains, not equals, so the clip may hold more text around the highlight.
        JobRunner.waitFor("the copy", () -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Snow to the eaves"));

        longPress(HomeLinksJobTest.find(root, "Snow to the eaves"));
        click(menuItem(home, R.string.delete));
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton);
        // The ANNOTATION filter leaves out the book's LINK note, so a size of 1 means only Twisted
        // hay is left.
        JobRunner.waitFor("the highlight deleted", () -> store.notesOf(owner, n -> !n.deleted && "ANNOTATION".equals(n.noteType)).size() == 1);
        JobRunner.waitFor("its row gone", () -> !texts(root).contains("Snow to the eaves"));
        // a list that reloads shows no rows until its answer: the other highlight is read once it has answered
        JobRunner.settle();
        assertTrue(texts(root).contains("Twisted hay"));

        // the book's last highlight deleted: back to the books, which no longer list it
        longPress(HomeLinksJobTest.find(root, "Twisted hay"));
        click(menuItem(home, R.string.delete));
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().positiveButton);
        // A null view on the single book's list means it has closed, and the books list that is
        // back must no longer show The Long Winter.
        JobRunner.waitFor("back to the books", () -> one.getView() == null && books.getView() != null
                && !texts(books.getView()).contains("The Long Winter"));
    }

    /** The reading tab's entry of that name, pressed as a user would. */
    static void readingEntry(HomeActivity home, String name) {
        View[] entry = new View[1];
        // The found view goes into a one-slot array because the lambda can only capture
        // effectively final locals. The whole window is searched again on each try until the text
        // appears.
        JobRunner.waitFor("the entry " + name, () -> (entry[0] = HomeLinksJobTest.find(home.getWindow().getDecorView(), name)) != null);
        // The press goes to the view that HomeLinksJobTest.clickable returns for the found text.
        JobRunner.press(HomeLinksJobTest.clickable(entry[0]));
    }

    /** Whether the first text is shown before the second. */
    private static boolean order(View root, String first, String second) {
        List<String> texts = texts(root);
        // indexOf gives the first occurrence: with texts [The Long Winter, Salt Roads],
        // order(root, "The Long Winter", "Salt Roads") is 0 < 1, which is true. If either text is
        // missing, the contains checks return false before any -1 is compared.
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }
}
