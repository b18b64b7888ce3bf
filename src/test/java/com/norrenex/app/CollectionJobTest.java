/*
 * Drives the collections screens against the shared Store. Each test signs in with home() and
 * seeds containers and notes straight into the Store with container() and note(). The list is
 * opened from the thinking tab's collections module through openList, or from the personal page.
 * The test then acts through bindings, sheets, dialogs and the drag helper. Results are polled
 * with waitFor, on the Store's objects and on the texts that the lists show. shown() looks through
 * the home's fragments at any depth; sheetMenu narrows that to a menu sheet with a view that is
 * not being removed.
 */
package com.norrenex.app;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;
import org.robolectric.shadows.ShadowDialog;
import app.binding.ContainerDetailBinding;
import app.binding.DialogContainerEditBinding;
import app.dialog.AuthDialog;
import app.ui.container.ContainerPickerDialog;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.list_option.sort.SortBy;
import app.binding.FragmentContainerListBinding;
import app.collection.ContainerListFragment;
import app.container.ContainerEditDialog;
import app.container.detail.ContainerDetailFragment;
import com.norrenex.app.ui.container.module.container.ContainerModuleFragment;
import com.norrenex.app.ui.container.module.container.ContainerModuleFragmentOfPark;
import me.ParkFragment;
import ui.binding.ImageViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.texts;
import static com.norrenex.app.TagJobTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collections: the list, the create sheet, the detail screen with its sub-collections tab, and the move picker. */
@RunWith(JobRunner.class)
public class CollectionJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void aCollectionCreatedFromTheListReachesTheServerAndShows() {
        String phone = "13900000070";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        // An existing collection gives openList a row to wait for before the toolbar is pressed.
        store.newContainer(owner, "Old maps", "CUSTOM", null);
        ContainerListFragment list = openList(home, "Old maps");

        JobRunner.press(((FragmentContainerListBinding) list.getBinding()).layoutToolbar.iconThird);
        DialogContainerEditBinding edit = ImportJobTest.dialog(home, ContainerEditDialog.class).binding;
        // a title past the limit is refused with the limit's number
        edit.etTitle.setText("Garden plans".repeat(5));
        // "Garden plans" repeated five times is 60 characters, past the 50 that the toast names,
        // so nothing is sent until the shorter title is typed.
        JobRunner.press(edit.tvSubmit);
        assertEquals("标题不能超过 50 字", LoginJobTest.toast());
        edit.etTitle.setText("Garden plans");
        edit.etDescription.setText("what grows where");
        JobRunner.press(edit.tvSubmit);

        // The new collection is found on the Store by title, and its description must be the one
        // typed.
        JobRunner.waitFor("the collection on the server", () -> !store.containersOf(owner, c -> "Garden plans".equals(c.title)).isEmpty());
        assertEquals("what grows where", store.containersOf(owner, c -> "Garden plans".equals(c.title)).get(0).description);
        JobRunner.waitFor("the new row", () -> texts(((FragmentContainerListBinding) list.getBinding()).rv).contains("Garden plans"));
        // The edit sheet closes only after the save has gone through.
        JobRunner.waitFor("the sheet closed", () -> shown(home, ContainerEditDialog.class) == null);
    }

    @Test
    public void aNameThatAnotherCollectionHasIsRefused() {
        String phone = "13900001070";
        HomeActivity home = home(phone);
        container(phone, "Old maps");
        ContainerListFragment list = openList(home, "Old maps");

        JobRunner.press(((FragmentContainerListBinding) list.getBinding()).layoutToolbar.iconThird);
        DialogContainerEditBinding edit = ImportJobTest.dialog(home, ContainerEditDialog.class).binding;
        // The typed title has spaces around the existing name. The check below counts collections
        // named exactly "Old maps", which must still be one.
        edit.etTitle.setText(" Old maps ");
        JobRunner.press(edit.tvSubmit);

        // the sheet takes input again once the server said the name is taken
        JobRunner.waitFor("the sheet open for input again", () -> edit.etTitle.isEnabled());
        Store store = SharedServer.get().store;
        assertEquals(1, store.containersOf(store.userByPhone(phone).id, c -> c.title.equals("Old maps")).size());
    }

    @Test
    public void aCollectionOpenedFromTheListShowsItsNotes() {
        String phone = "13900000071";
        // a user with a collection from before
        Store store = SharedServer.get().store;
        // The user and its collection are made in the Store before home(phone), so the collection
        // already exists when the home first loads.
        Store.User user = store.newUser();
        user.phone = phone;
        String owner = user.id;
        Store.Container walks = store.newContainer(owner, "Coastal walks", "CUSTOM", null);
        note(store, owner, walks, "Cliff path at dawn");
        note(store, owner, walks, "Harbour to lighthouse");
        HomeActivity home = home(phone);

        // the personal page's collections module, its link to all of them
        ParkFragment park = IntegrationJobTest.openPark(home);
        ContainerModuleFragmentOfPark module = HomeLinksJobTest.child(park, ContainerModuleFragmentOfPark.class);
        JobRunner.waitFor("the page's collections", () -> texts(module.getView()).contains("Coastal walks"));
        // The module's third view opens the list of all collections; the press lands on each row's
        // constraint_root.
        ContainerListFragment list = openedList(home, (View) module.binding.third, "Coastal walks");
        JobRunner.press(rowOf(rv(list), "Coastal walks").findViewById(R.id.constraint_root));

        ContainerDetailFragment[] detail = new ContainerDetailFragment[1];
        JobRunner.waitFor("the collection's notes", () -> (detail[0] = shown(home, ContainerDetailFragment.class)) != null
                && detail[0].getView() != null
                && texts(detail[0].getView()).contains("Cliff path at dawn")
                && texts(detail[0].getView()).contains("Harbour to lighthouse"));
        // The detail screen must show this container's id as well as its notes.
        assertEquals(walks.id, detail[0].containerId);
    }

    @Test
    public void aCollectionRenamedFromItsMenuIsRenamedOnTheServer() {
        String phone = "13900000072";
        HomeActivity home = home(phone);
        Store.Container recipes = container(phone, "Recipes");
        ContainerListFragment list = openList(home, "Recipes");

        menu(home, list, "Recipes", R.string.edit);
        DialogContainerEditBinding edit = ImportJobTest.dialog(home, ContainerEditDialog.class).binding;
        edit.etTitle.setText("Family recipes");
        JobRunner.press(edit.tvSubmit);

        // The wait reads the Store's container object, whose title is changed in place when the
        // rename arrives.
        JobRunner.waitFor("the new title on the server", () -> "Family recipes".equals(recipes.title));
        JobRunner.waitFor("the renamed row", () -> texts(rv(list)).contains("Family recipes"));
    }

    @Test
    public void aCollectionDeletedFromItsMenuAfterConfirmingIsGone() {
        String phone = "13900000073";
        HomeActivity home = home(phone);
        Store.Container old = container(phone, "Old drafts");
        Store.Note draft = SharedServer.get().store.newNote(old.owner, "LINK", "SUPER_LINK", old.id);
        ContainerListFragment list = openList(home, "Old drafts");

        menu(home, list, "Old drafts", R.string.delete);
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        // The dialog must carry the warning text; its negative button confirms the deletion.
        assertTrue(HomeLinksJobTest.find(dialog.getBinding().getRoot(), "删除分组后，其中的内容不会被删除") != null);
        JobRunner.press(dialog.getBinding().negativeButton);

        JobRunner.waitFor("the collection gone from the server", () -> !SharedServer.get().store.containers.containsKey(old.id));
        JobRunner.waitFor("the row gone", () -> !texts(rv(list)).contains("Old drafts"));
        // as the dialog said, its note stays, out of the collection
        assertTrue(!draft.deleted && !old.id.equals(draft.containerId));
    }

    @Test
    public void aCollectionPinnedFromItsMenuIsPinnedOnTheServer() {
        String phone = "13900000074";
        HomeActivity home = home(phone);
        Store.Container travel = container(phone, "Travel");
        ContainerListFragment list = openList(home, "Travel");

        menu(home, list, "Travel", R.string.pin);

        // Polls the pin flag on the Store's own container object.
        JobRunner.waitFor("the pin on the server", () -> travel.pin);
    }

    @Test
    public void aPinnedCollectionsMenuUnpinsIt() {
        String phone = "13900001071";
        HomeActivity home = home(phone);
        Store.Container top = container(phone, "Always on top");
        // The collection starts pinned, so its menu offers unpin instead of pin.
        top.pin = true;
        ContainerListFragment list = openList(home, "Always on top");

        menu(home, list, "Always on top", R.string.unpin);

        JobRunner.waitFor("the pin gone on the server", () -> !top.pin);
    }

    @Test
    public void aCollectionDraggedBetweenTwoOthersTakesTheSortBetweenThem() throws Exception {
        String phone = "13900000075";
        HomeActivity home = home(phone);
        Store.Container first = container(phone, "First");
        Store.Container second = container(phone, "Second");
        Store.Container third = container(phone, "Third");
        ContainerListFragment list = openList(home, "Second");
        RecyclerView rv = rv(list);

        // what the item touch helper does while "First" (the last row: higher sorts come first) is dragged over "Second"
        ItemTouchHelper.Callback drag = dragCallback(rv);
        // The list shows higher sorts first, so rows read Third, Second, First from the top. The
        // three callback calls go in the order of a real drag: selection starts it, onMoved moves
        // the row, and clearView ends it.
        RecyclerView.ViewHolder dragged = rv.findContainingViewHolder(rowOf(rv, "First"));
        RecyclerView.ViewHolder over = rv.findContainingViewHolder(rowOf(rv, "Second"));
        drag.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMoved(rv, dragged, dragged.getBindingAdapterPosition(), over, over.getBindingAdapterPosition(), 0, 0);
        drag.clearView(rv, dragged);

        // Dropped over Second, First lands between Third and Second, so the expected sort is the
        // mean of their two sorts.
        double between = (second.sort + third.sort) / 2;
        JobRunner.waitFor("the new sort on the server", () -> first.sort == between);
    }

    @Test
    public void theCollectionsNotesAreSortedByTitleFromTheSortSheet() {
        String phone = "13900000076";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        Store.Container fruit = container(phone, "Fruit");
        String owner = store.userByPhone(phone).id;
        note(store, owner, fruit, "Apple");
        note(store, owner, fruit, "Cherry");
        note(store, owner, fruit, "Banana");
        ContainerDetailFragment detail = openDetail(home, "Fruit", "Banana");

        // The toolbar's third icon opens the sort sheet; the title entry is tapped by its display
        // name.
        JobRunner.press(((ContainerDetailBinding) detail.getB()).toolbar.iconThird);
        JobRunner.waitFor("the sort sheet", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), SortBy.Title.getDisplayName());

        // newest first before (Banana, Cherry, ...); by title, last first after (Cherry, Banana, Apple)
        JobRunner.waitFor("the notes by title", () -> {
            List<String> shown = texts(detail.getRv());
            return shown.indexOf("Cherry") >= 0 && shown.indexOf("Cherry") < shown.indexOf("Banana");
        });
    }

    @Test
    public void aNoteMovedWithThePickerGoesToTheChosenCollection() {
        String phone = "13900000077";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        // Keepers, nine shelves and Inbox notes make eleven collections, and the picker waits for
        // at least eleven rows, so the last row may start out of view.
        container(phone, "Keepers");
        for (int i = 1; i <= 9; i++) {
            container(phone, "Shelf " + i);
        }
        Store.Container from = container(phone, "Inbox notes");
        Store.Note keep = note(store, store.userByPhone(phone).id, from, "Worth keeping");
        ContainerDetailFragment detail = openDetail(home, "Inbox notes", "Worth keeping");

        longPress(HomeLinksJobTest.find(detail.getRv(), "Worth keeping"));
        JobRunner.waitFor("the note's menu", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), home.getString(R.string.move_to));
        ContainerPickerDialog picker = ImportJobTest.dialog(home, ContainerPickerDialog.class);
        RecyclerView rows = (RecyclerView) ((ImageViewBinding) picker.binding).second;
        JobRunner.waitFor("the picker's collections", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 11);
        // a finger drags the list up until its last row shows in full, and presses it
        int last = rows.getAdapter().getItemCount() - 1;
        // The last row's title is read from the picker's items before any dragging, and the row is
        // later clicked by that text.
        String title = ((ListContainerVOV2) picker.displayItems.get(last)).getTitle();
        JobRunner.waitFor("the last row in full", () -> {
            View row = rows.getLayoutManager().findViewByPosition(last);
            // The row counts as fully shown when its bottom is within both the list's bottom and
            // the window's height. Otherwise the list is dragged up 100 pixels and the check runs
            // again.
            if (row != null && ModuleJobTest.bottom(row) <= Math.min(ModuleJobTest.bottom(rows), rows.getRootView().getHeight())) {
                return true;
            }
            JobRunner.drag(rows, -100);
            return false;
        });
        ReaderScreen.click(rows.getLayoutManager().findViewByPosition(last), title);

        // The note must have left its old container and now be in one whose title matches the last
        // row.
        JobRunner.waitFor("the note in the last row's collection", () -> !from.id.equals(keep.containerId)
                && title.equals(store.containers.get(keep.containerId).title));
    }

    @Test
    public void theSubCollectionsTabListsTheCollectionsInside() {
        String phone = "13900000932";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Container coast = store.newContainer(owner, "Coast", "CUSTOM", null);
        store.newContainer(owner, "Tide pools", "CUSTOM", coast.id);
        note(store, owner, coast, "Cliff path");

        ContainerDetailFragment detail = openDetail(home, "Coast", "Cliff path");
        // The tab is clicked by its label. The list then shows the collection inside, Tide pools,
        // and no longer the note Cliff path.
        ReaderScreen.click(detail.getView(), "子合集");
        JobRunner.waitFor("the collection inside", () -> texts(detail.getRv()).contains("Tide pools") && !texts(detail.getRv()).contains("Cliff path"));
    }

    @Test
    public void aGroupsArrowCollapsesAndExpandsItsSubCollections() {
        String phone = "13900000933";
        HomeActivity home = home(phone);
        Store.Container coast = container(phone, "Coast");
        SharedServer.get().store.newContainer(coast.owner, "Tide pools", "CUSTOM", coast.id);
        ContainerListFragment list = openList(home, "Tide pools");

        // The row's context_menu_button works as the group's arrow: the first press hides the
        // child row and the second brings it back, and no menu sheet must open.
        JobRunner.press(rowOf(rv(list), "Coast").findViewById(R.id.context_menu_button));
        JobRunner.waitFor("the group collapsed", () -> !texts(rv(list)).contains("Tide pools"));
        JobRunner.press(rowOf(rv(list), "Coast").findViewById(R.id.context_menu_button));
        JobRunner.waitFor("the group expanded", () -> texts(rv(list)).contains("Tide pools"));
        assertEquals(null, sheetMenu(home));
    }

    private static Store.Container container(String phone, String title) {
        Store store = SharedServer.get().store;
        return store.newContainer(store.userByPhone(phone).id, title, "CUSTOM", null);
    }

    /** The collections list, opened from the thinking tab's collections module (its header). */
    private static ContainerListFragment openList(HomeActivity home, String shows) {
        ContainerModuleFragment module = ModuleJobTest.thinkingModule(home, ContainerModuleFragment.class);
        // The module's header, its first view, is what opens the collections list.
        return openedList(home, (View) ((ImageViewBinding) module.binding.first).root, shows);
    }

    private static ContainerListFragment openedList(HomeActivity home, View opener, String shows) {
        JobRunner.press(opener);
        ContainerListFragment[] list = new ContainerListFragment[1];
        // The list counts as open only when its fragment has a view and its rows include the given
        // text.
        JobRunner.waitFor("the collection rows", () -> (list[0] = shown(home, ContainerListFragment.class)) != null
                && list[0].getView() != null && texts(rv(list[0])).contains(shows));
        return list[0];
    }

    private static ContainerDetailFragment openDetail(HomeActivity home, String title, String shows) {
        ContainerListFragment list = openList(home, title);
        JobRunner.press(rowOf(rv(list), title).findViewById(R.id.constraint_root));
        ContainerDetailFragment[] detail = new ContainerDetailFragment[1];
        JobRunner.waitFor("the collection's notes", () -> (detail[0] = shown(home, ContainerDetailFragment.class)) != null
                && detail[0].getView() != null && texts(detail[0].getRv()).contains(shows));
        // the collection's title starts below the top bar (select mode's 全选 and 取消 sit in the bar)
        int[] bar = new int[2], name = new int[2];
        View top = ((ContainerDetailBinding) detail[0].getB()).toolbar.getRoot();
        top.getLocationInWindow(bar);
        HomeLinksJobTest.find(detail[0].getRv(), title).getLocationInWindow(name);
        assertTrue("the collection's title lies under the top bar", name[1] >= bar[1] + top.getHeight());
        return detail[0];
    }

    private static RecyclerView rv(ContainerListFragment list) {
        return ((FragmentContainerListBinding) list.getBinding()).rv;
    }

    /** Opens the row's menu with a long press and taps the entry. */
    private static void menu(HomeActivity home, ContainerListFragment list, String row, int entry) {
        // The long press goes to the row's nearest long-clickable view, and the menu entry is
        // tapped by the text of its resource.
        TagJobTest.longPress(rowOf(rv(list), row));
        JobRunner.waitFor("the collection's menu", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), home.getString(entry));
    }

    static SheetMenuDialogFragment sheetMenu(HomeActivity home) {
        SheetMenuDialogFragment m = shown(home, SheetMenuDialogFragment.class);
        // A sheet being removed still shows up in the fragment list, so it is filtered out here;
        // otherwise a closing menu could be clicked.
        return m != null && m.getView() != null && !m.isRemoving() ? m : null;
    }

    static void longPress(View view) {
        // Climbs from the view to its first long-clickable ancestor, since the text view that was
        // found may not take long presses itself.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    static ItemTouchHelper.Callback dragCallback(RecyclerView rv) throws Exception {
        // An ItemTouchHelper is attached to the list as one of its item decorations; its callback
        // is in the private mCallback field, read here by reflection.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(i));
            }
        }
        // Fails when no decoration is an ItemTouchHelper.
        throw new AssertionError("the list has no drag helper");
    }

    private static Store.Note note(Store store, String owner, Store.Container in, String title) {
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", in.id);
        n.title = title;
        // The link is built from the note's id, so each seeded note gets its own link.
        n.link = "https://example.org/" + n.id;
        return n;
    }

    /** The fragment of the type that the home shows, at any depth. */
    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        // Starts the search at the home's support fragment manager, so fragments at any depth
        // below the activity are found.
        return ImportJobTest.shown(home.getSupportFragmentManager(), type);
    }
}
