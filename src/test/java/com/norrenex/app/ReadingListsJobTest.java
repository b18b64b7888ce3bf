/*
 * Tests the storage box, archive and waste basket lists, each opened through DeepLinkRouter. Each
 * test logs in with its own phone number and seeds notes directly into the shared server Store. It
 * then opens the list with open, which waits until a given title shows, and acts through the
 * long-press menu, the selection bars and the confirmation dialog. Finally it waits for the
 * store's own note objects to change. selectMode, pressAgain and open are package-visible so that
 * other job tests can share them.
 */
package com.norrenex.app;

import androidx.fragment.app.Fragment;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActionBarBinding;
import app.binding.PageBinding;
import app.dialog.AuthDialog;
import app.home.cardselect.CardTypeSelectFragment;
import app.navigation.DeepLinkRouter;
import app.ui.container.ContainerPickerDialog;
import databinding.FragmentCardTypeSelectBinding;
import stub.server.SharedServer;
import stub.server.Store;
import wastebasket.ContentListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The storage box (its move picker leaves the box out), the archive and the waste basket, opened by their routes. */
@RunWith(JobRunner.class)
public class ReadingListsJobTest extends JobTestBase {
    /**
     * Set by login; each test logs in before doing anything else.
     */
    private HomeActivity home;
    /**
     * The user's id in the store, which is needed to create notes and containers for that user.
     */
    private String owner;

    private void login(String phone) {
        // Fills the inherited homeController, so the base class's teardown can reach it.
        homeController = PhoneLogin.home(phone);
        home = homeController.get();
        owner = SharedServer.get().store.userByPhone(phone).id;
    }

    @Test
    public void twoNotesSelectedInTheStorageBoxAreArchivedTogether() {
        login("13900000078");
        // The notes are seeded before the list opens, so its first load includes both of them.
        Store.Note tide = note("LINK", "SUPER_LINK", "Tide tables");
        Store.Note lights = note("LINK", "SUPER_LINK", "Harbour lights");
        // Waits for the later note, so the list is known to have loaded.
        TempStorageListFragment box = open(home, "nl://read/storageBox", TempStorageListFragment.class, "Harbour lights");

        // select all selects every row, and a second tap unselects them
        ActionBarBinding bar = selectMode(home, box, "Tide tables");
        JobRunner.press(bar.tvSelectAll);
        // Two rows, both selected; selected reads only the ContainerItemVO rows, so other rows
        // such as headers don't count.
        assertEquals(List.of(true, true), selected(box));
        JobRunner.waitFor("the selection mark around the card", () -> marked(box, "Tide tables"));
        assertEquals(home.getString(R.string.un_select_all), bar.tvSelectAll.getText().toString());
        // A plain press here would fall inside the window in which the app drops a second tap.
        pressAgain(bar.tvSelectAll);
        assertEquals(List.of(false, false), selected(box));
        // The third press selects everything again, so that archiving acts on both notes.
        pressAgain(bar.tvSelectAll);
        ReaderScreen.click(((PageBinding) box.getB()).layoutBottomSelectionBar.cardView, home.getString(R.string.read_archive));
        // The negative button is the one this dialog's archive confirmation goes through, as the
        // server-side wait below shows.
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);

        // The server changes these same Store.Note objects, so their fields can be polled
        // directly.
        JobRunner.waitFor("both archived on the server", () -> tide.archived && lights.archived);
    }

    @Test
    public void theMovePickerOfTheStorageBoxLeavesTheBoxOut() {
        login("13900001075");
        note("LINK", "SUPER_LINK", "Ferry timetable");
        // A second container gives the picker something to list other than the box.
        SharedServer.get().store.newContainer(owner, "Travel", "CUSTOM", null);
        TempStorageListFragment box = open(home, "nl://read/storageBox", TempStorageListFragment.class, "Ferry timetable");

        CollectionJobTest.longPress(HomeLinksJobTest.find(box.getRv(), "Ferry timetable"));
        JobRunner.waitFor("the note's menu", () -> CollectionJobTest.sheetMenu(home) != null);
        ReaderScreen.click(CollectionJobTest.sheetMenu(home).getView(), home.getString(R.string.move_to));
        ContainerPickerDialog picker = ImportJobTest.dialog(home, ContainerPickerDialog.class);
        // Waits until the picker has loaded, so that the absence asserted below is not just an
        // empty list.
        JobRunner.waitFor("the picker's collections", () -> HomeLinksJobTest.find(picker.getView(), "Travel") != null);
        assertFalse(ImportJobTest.texts(picker.getView()).contains(SharedServer.get().store.fixedContainer(owner, "STORAGE_BOX").title));
    }

    @Test
    public void theCardTypeFilterLeavesOnlyTheChosenType() {
        login("13900000079");
        note("LINK", "SUPER_LINK", "An article on kites");
        note("RICH_TEXT", "SUPER_RICH_TEXT", "A thought on kites");
        TempStorageListFragment box = open(home, "nl://read/storageBox", TempStorageListFragment.class, "An article on kites");

        // iconThird opens the sort and filter sheet.
        JobRunner.press(((PageBinding) box.getB()).layoutToolbar.iconThird);
        JobRunner.waitFor("the sort and filter sheet", () -> CollectionJobTest.sheetMenu(home) != null);
        ReaderScreen.click(CollectionJobTest.sheetMenu(home).getView(), "筛选类型");
        CardTypeSelectFragment types = ImportJobTest.dialog(home, CardTypeSelectFragment.class);
        ReaderScreen.click(types.getView(), "文章");
        // The switch applies the type chosen above to the list.
        JobRunner.press(((FragmentCardTypeSelectBinding) types.binding).switchCardContent);

        JobRunner.waitFor("only the article", () -> !ImportJobTest.texts(box.getRv()).contains("A thought on kites"));
        // Lets any later reload finish before asserting that the article stays in the list.
        JobRunner.settle();
        assertTrue(ImportJobTest.texts(box.getRv()).contains("An article on kites"));
    }

    @Test
    public void theArchiveListsTheArchivedNotesOnly() {
        login("13900001072");
        // Archived before the route opens, so the archive's first load includes it.
        note("LINK", "SUPER_LINK", "Letters of last year").archived = true;
        note("LINK", "SUPER_LINK", "Still in the box");
        ArchiveListFragment archive = open(home, "nl://read/archived", ArchiveListFragment.class, "Letters of last year");

        assertFalse(ImportJobTest.texts(archive.getRv()).contains("Still in the box"));
        // select mode entered and left: the header keeps the archive's title
        JobRunner.press(selectMode(home, archive, "Letters of last year").btnCancelSelect);
        JobRunner.waitFor("the archive's title after select mode", () -> JobRunner.frame() && !archive.isSelectMode()
                && ImportJobTest.texts(archive.getRv()).contains(home.getString(R.string.archived)));
    }

    @Test
    public void aNoteRestoredFromTheWasteBasketIsBack() {
        login("13900001073");
        Store.Note gone = deleted("Thrown away by mistake");
        ContentListFragment basket = open(home, "nl://read/wastepaperBasket", ContentListFragment.class, "Thrown away by mistake");
        // the basket keeps a note the 7 days that the delete dialog names
        assertTrue(HomeLinksJobTest.find(basket.getRv(), "回收站中的内容将在 7 天后自动删除") != null);

        CollectionJobTest.longPress(HomeLinksJobTest.find(basket.getRv(), "Thrown away by mistake"));
        JobRunner.waitFor("the note's menu", () -> CollectionJobTest.sheetMenu(home) != null);
        ReaderScreen.click(CollectionJobTest.sheetMenu(home).getView(), home.getString(R.string.read_restore));
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);

        // Restoring clears the server note's deleted flag.
        JobRunner.waitFor("the note restored on the server", () -> !gone.deleted);
        JobRunner.waitFor("the row gone from the basket", () -> !ImportJobTest.texts(basket.getRv()).contains("Thrown away by mistake"));
        JobRunner.waitFor("the empty basket's 7 days", () -> HomeLinksJobTest.find(basket.getView(), "删除的内容会在这里保留 7 天") != null);
    }

    @Test
    public void notesSelectedInTheWasteBasketAreDeletedForGood() {
        login("13900001074");
        Store.Note one = deleted("Old receipt");
        Store.Note two = deleted("Older receipt");
        ContentListFragment basket = open(home, "nl://read/wastepaperBasket", ContentListFragment.class, "Older receipt");

        selectMode(home, basket, "Old receipt");
        ReaderScreen.click(basket.getRv(), "Older receipt");
        // fourthPanel is the bottom bar's action that deletes the selected notes for good.
        JobRunner.press(((PageBinding) basket.getB()).layoutBottomSelectionBar.fourthPanel.root);
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);

        Store store = SharedServer.get().store;
        // Deleting for good removes the notes from the store's map entirely, rather than only
        // flagging them.
        JobRunner.waitFor("both gone from the server", () -> !store.notes.containsKey(one.id) && !store.notes.containsKey(two.id));
    }

    private Store.Note note(String type, String superType, String title) {
        Store store = SharedServer.get().store;
        // Every note goes into the user's storage box; the link is made unique by the note's id.
        Store.Note n = store.newNote(owner, type, superType, store.fixedContainer(owner, "STORAGE_BOX").id);
        n.title = title;
        n.description = title;
        n.link = "https://example.org/" + n.id;
        return n;
    }

    private Store.Note deleted(String title) {
        Store.Note n = note("LINK", "SUPER_LINK", title);
        n.deleted = true;
        // Deleted now, so the note is well inside the basket's 7 days.
        n.deleteTime = Store.now();
        return n;
    }

    /** Long-presses the row and picks 多选 in its menu: the list's select mode, in its action bar. */
    static ActionBarBinding selectMode(HomeActivity home, BaseContentListFragment2 list, String row) {
        CollectionJobTest.longPress(HomeLinksJobTest.find(list.getRv(), row));
        JobRunner.waitFor("the note's menu", () -> CollectionJobTest.sheetMenu(home) != null);
        ReaderScreen.click(CollectionJobTest.sheetMenu(home).getView(), home.getString(R.string.select_more));
        return ((PageBinding) list.getB()).layoutToolbar;
    }

    /** Presses the view again, past the half second (of the wall clock) in which the app drops a second tap. */
    static void pressAgain(android.view.View view) {
        try {
            // 600 ms passes the half second; it is a real sleep because the app measures the wall
            // clock, not Robolectric's clock.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt turns into a test failure.
            throw new AssertionError(e);
        }
        JobRunner.press(view);
    }

    private static List<Boolean> selected(BaseContentListFragment2 list) {
        List<Boolean> rows = new ArrayList<>();
        for (Object row : list.getData()) {
            if (row instanceof ContainerItemVO) {
                rows.add(((ContainerItemVO) row).isSelected());
            }
        }
        return rows;
    }

    /** The row's content layout (whose background is the selection mark) shows around its opaque card. */
    private static boolean marked(BaseContentListFragment2 list, String row) {
        android.view.View item = list.getRv().findContainingItemView(HomeLinksJobTest.find(list.getRv(), row));
        android.view.View content = item.findViewById(R.id.content_layout);
        // The content layout's background shows as a mark only where the card is narrower than the
        // layout, so both the background and the width gap are required.
        return JobRunner.frame() && content.getBackground() != null && item.findViewById(R.id.top_card).getWidth() < content.getWidth();
    }

    /** Opens the route as the app does and waits for the list to show the text. */
    static <T extends Fragment> T open(HomeActivity home, String route, Class<T> type, String shows) {
        // Navigates the same way the app's own links do, so the home decides which fragment shows
        // the list.
        DeepLinkRouter.navigate(route);
        Object[] found = new Object[1];
        // The fragment, its view and the expected text must all be present, because a list shown
        // without its data would fail the tests' later checks.
        JobRunner.waitFor("the list of " + route, () -> (found[0] = CollectionJobTest.shown(home, type)) != null
                && ((Fragment) found[0]).getView() != null
                && ImportJobTest.texts(((Fragment) found[0]).getView()).contains(shows));
        return type.cast(found[0]);
    }
}
