/*
 * Tests the note list opened through its deep link route, using notes seeded straight into the
 * shared store with chosen create and edit times. One test selects one note at a time and uses the
 * selection bar to favourite and archive the first, move the second into a custom collection and
 * delete the third. It waits on the stored flags and on rows leaving the list. The other test
 * sorts by edit time from the header menu, then picks the same entry again after half a second to
 * turn the order round.
 */
package com.norrenex.app;

import android.os.Looper;
import android.view.View;

import com.norrenex.app.ui.note.NoteListFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;
import app.dialog.AuthDialog;
import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.CollectionJobTest.longPress;
import static com.norrenex.app.ImportJobTest.click;
import static com.norrenex.app.ImportJobTest.menuItem;
import static com.norrenex.app.ImportJobTest.texts;
import static org.robolectric.Shadows.shadowOf;

/** The note list, opened from its link: the selected notes favourited, archived, moved and deleted; the list sorted by edit time. */
@RunWith(JobRunner.class)
public class NoteListJobTest extends JobTestBase {
    /** Logs in: the user's id. */
    private String login(String phone) {
        // Sets homeController, which open and select read, so login must run before either of
        // them.
        homeController = PhoneLogin.home(phone);
        return SharedServer.get().store.userByPhone(phone).id;
    }

    private NoteListFragment open() {
        DeepLinkRouter.openRoute("nl://think/note");
        // The route opens the list on the home, and CalendarJobTest.shown fetches it from there.
        return CalendarJobTest.shown(homeController.get(), NoteListFragment.class);
    }

    private static Store.Note note(Store store, String owner, String text, long created, long edited) {
        // Title and content both carry the text, so the row can be found by its shown text.
        Store.Note n = store.newNote(owner, "RICH_TEXT", "SUPER_RICH_TEXT", null);
        n.title = text;
        ReviewJobTest.write(n, text);
        n.createTime = created;
        n.editTime = edited;
        return n;
    }

    /** Selects the note: a tap on its row in selection mode, else its row's menu's multiple selection. */
    private void select(NoteListFragment list, String text) {
        if (list.isSelectMode()) {
            ReaderScreen.click(list.getView(), text);
            return;
        }
        // The long press opens the row's menu, and its select_more item starts selection mode with
        // this row.
        longPress(HomeLinksJobTest.find(list.getView(), text));
        click(menuItem(homeController.get(), R.string.select_more));
    }

    @Test
    public void theSelectedNotesAreFavouritedArchivedMovedAndDeleted() {
        Store store = SharedServer.get().store;
        String owner = login("13900000065");
        // Distinct, rising create and edit times keep the three notes apart in any time-based
        // order.
        Store.Note tide = note(store, owner, "Tide tables", 1000, 1000);
        Store.Note moss = note(store, owner, "Moss beds", 1500, 1500);
        Store.Note fern = note(store, owner, "Fern spores", 2000, 2000);
        Store.Container pond = store.newContainer(owner, "Pond life", "CUSTOM", null);
        NoteListFragment list = open();
        View root = list.getView();
        JobRunner.waitFor("the notes", () -> texts(root).containsAll(List.of("Tide tables", "Moss beds", "Fern spores")));
        MultiPanelCardBinding bar = ((PageBinding) list.getBinding()).contentBinding;

        select(list, "Tide tables");
        // The bar's view bound as publicNote performs the favourite action here.
        JobRunner.press(bar.publicNote.root);
        JobRunner.waitFor("the note favourited", () -> tide.favorite);
        JobRunner.press(ImportJobTest.find(bar.getRoot(), "归档"));
        // Archiving asks for confirmation in an AuthDialog. Its button bound as negativeButton is
        // the one that carries the archive through.
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);
        JobRunner.waitFor("the note archived", () -> tide.archived);
        JobRunner.waitFor("its row gone", () -> !texts(root).contains("Tide tables"));

        select(list, "Moss beds");
        JobRunner.press(ImportJobTest.find(bar.getRoot(), "移动"));
        // The move menu lists the user's collections by title.
        click(menuItem(homeController.get(), "Pond life"));
        JobRunner.waitFor("the note moved", () -> pond.id.equals(moss.containerId));

        select(list, "Fern spores");
        // The bar's view bound as brushSetting starts the delete, which again needs the dialog's
        // confirmation.
        JobRunner.press(bar.brushSetting.root);
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);
        JobRunner.waitFor("the note deleted", () -> fern.deleted);
        JobRunner.waitFor("its row gone", () -> !texts(root).contains("Fern spores"));
    }

    @Test
    public void theListSortsByEditTime() {
        Store store = SharedServer.get().store;
        String owner = login("13900000066");
        // Tide was created first but edited last (3000 against 2000). Creation order and edit
        // order therefore disagree, and only a real edit-time sort puts Tide above Fern.
        note(store, owner, "Tide tables", 1000, 3000);
        note(store, owner, "Fern spores", 2000, 2000);
        NoteListFragment list = open();
        View root = list.getView();
        JobRunner.waitFor("the notes", () -> texts(root).containsAll(List.of("Tide tables", "Fern spores")));
        // The header's button bound as searchButton opens the sort menu.
        JobRunner.press(((PageBinding) list.getBinding()).headerBinding.searchButton);
        click(menuItem(homeController.get(), "按编辑时间排序"));
        // the last edited first
        JobRunner.waitFor("the notes by edit time", () -> {
            // The position in the collected row texts stands for the position on screen.
            List<String> texts = texts(root);
            return texts.contains("Fern spores") && texts.indexOf("Tide tables") < texts.indexOf("Fern spores");
        });
        // the same field again turns the order round (a second tap within half a second is dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        JobRunner.press(((PageBinding) list.getBinding()).headerBinding.searchButton);
        click(menuItem(homeController.get(), "按编辑时间排序"));
        JobRunner.waitFor("the first edited first", () -> {
            List<String> texts = texts(root);
            return texts.contains("Tide tables") && texts.indexOf("Fern spores") < texts.indexOf("Tide tables");
        });
    }
}
