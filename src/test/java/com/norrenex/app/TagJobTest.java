/*
 * Drives the tag screens through the home activity against the shared stub server. Each test logs
 * in a phone user, seeds the server's Store with notes and tags, presses views, and waits with
 * JobRunner.waitFor until both the Store and the visible texts show the result. openedList and
 * sheet find fragments by polling fragment managers. rowOf finds a row by its text, and longPress
 * gives a long press to the first view in that row that accepts one. The Store objects are the
 * ones the server changes, so the app's effects are read straight off them.
 */
package com.norrenex.app;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.ui.tag.content.TagContentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityTagListBinding;
import app.binding.TagEditBinding;
import app.notetag.TagNameDialog;
import app.notetag.TagPickerDialog;
import app.tag.ui.TagListFragment;
import app.tag.ui.TagViewHolder;
import com.norrenex.app.ui.container.module.tag.TagModuleFragment;
import com.norrenex.app.ui.container.module.tag.TagModuleFragmentOfPark;
import me.ParkFragment;
import ui.binding.ImageViewBinding;
import com.norrenex.app.model.tag.ListTagVO;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.CollectionJobTest.sheetMenu;
import static com.norrenex.app.ImportJobTest.shown;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tags: the tag list creates, renames, pins, opens (the tag's notes), sorts and deletes tags; the reader's tag picker tags a note. */
@RunWith(JobRunner.class)
public class TagJobTest extends JobTestBase {
    @Test
    public void theTagListCreatesRenamesOpensAndDeletesATag() {
        // The seeded "Heathland" tag means two tags signal that the new one arrived, and the final
        // count checks that deleting the other tag leaves this one listed exactly once.
        HomeActivity home = home("13900000050");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000050").id;
        Store.Note note = store.newNote(owner, "LINK", "SUPER_LINK", null);
        note.title = "Salmon runs";
        store.newTag(owner, "Heathland", null);

        // the thinking tab's tag module, its link to all tags
        TagModuleFragment module = ModuleJobTest.thinkingModule(home, TagModuleFragment.class);
        TagListFragment list = openedList(home, HomeSpaceJobTest.raised(home, module.viewBinding.titleView));
        ActivityTagListBinding screen = (ActivityTagListBinding) list.getB();
        // the list covers the tab under it: its page is opaque
        assertEquals(android.graphics.PixelFormat.OPAQUE, screen.root.getBackground().getOpacity());

        // create: the toolbar's add button opens the name sheet
        JobRunner.press(screen.layoutToolbar.iconThird);
        // The create sheet is looked up in the list's child fragment manager; the rename sheet
        // below is looked up in its parent manager.
        TagNameDialog create = sheet(list.getChildFragmentManager());
        ((EditText) create.binding.first).setText("Rivers");
        JobRunner.press((View) create.binding.second);
        // The Store count and the list row are waited on separately, since the server and the
        // screen update on their own.
        JobRunner.waitFor("the new tag", () -> store.tagsOf(owner).size() == 2);
        // The store assigns the id, so the new tag is told apart from the seeded one by its name.
        Store.Tag tag = store.tagsOf(owner).stream().filter(t -> !"Heathland".equals(t.name)).findFirst().get();
        JobRunner.waitFor("the new tag row", () -> texts(screen.rv).contains("Rivers"));
        assertEquals("Rivers", tag.name);
        // Attaches the new tag to the note directly in the Store, so opening the tag shows "Salmon
        // runs" and the delete can be checked to clear the note's tag ids.
        note.tagIds.add(tag.id);

        // rename: the row's menu, then the name sheet filled with the old name
        longPress(rowOf(screen.rv, "Rivers"));
        JobRunner.waitFor("the tag menu", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), home.getString(R.string.edit));
        TagNameDialog rename = sheet(list.getParentFragmentManager());
        assertEquals("Rivers", ((EditText) rename.binding.first).getText().toString());
        ((EditText) rename.binding.first).setText("Streams");
        JobRunner.press((View) rename.binding.second);
        JobRunner.waitFor("the renamed row", () -> texts(screen.rv).contains("Streams"));
        assertEquals("Streams", store.tags.get(tag.id).name);

        // pin: the row's menu
        longPress(rowOf(screen.rv, "Streams"));
        JobRunner.waitFor("the tag menu", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), home.getString(R.string.pin));
        // The pin flag is read from the server's copy of the tag, not from the screen.
        JobRunner.waitFor("the tag pinned", () -> store.tags.get(tag.id).pin);

        // open: the tag's notes
        ReaderScreen.click(screen.rv, "Streams");
        TagContentListFragment[] content = new TagContentListFragment[1];
        JobRunner.waitFor("the tag's notes", () -> (content[0] = shown(home.getSupportFragmentManager(), TagContentListFragment.class)) != null
                && content[0].getView() != null && texts(content[0].getRv()).contains("Salmon runs"));

        // delete: back to the list; the row's menu, then the warning's delete button
        content[0].getParentFragmentManager().popBackStackImmediate();
        longPress(rowOf(screen.rv, "Streams"));
        JobRunner.waitFor("the tag menu", () -> sheetMenu(home) != null);
        ReaderScreen.click(sheetMenu(home).getView(), home.getString(R.string.delete));
        // The delete warning is the most recently shown dialog, and its own delete button is found
        // by text in its window.
        Dialog warning = ShadowDialog.getLatestDialog();
        ReaderScreen.click(warning.getWindow().getDecorView(), home.getString(R.string.delete));
        JobRunner.waitFor("the tag gone", () -> !store.tags.containsKey(tag.id));
        JobRunner.waitFor("the row gone", () -> !texts(screen.rv).contains("Streams"));
        assertTrue(note.tagIds.isEmpty());
        // Counting after another frame catches a "Heathland" row that shows up twice once the
        // deleted row is gone.
        JobRunner.frame();
        assertEquals(1, java.util.Collections.frequency(texts(screen.rv), "Heathland"));
    }

    /** A tag dragged below the last one gets a sort value 10 past it, on the server too. */
    @Test
    public void aTagDraggedToTheEndIsSortedPastTheLastOne() throws Exception {
        HomeActivity home = home("13900000056");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000056").id;
        store.newTag(owner, "Alder", null);
        store.newTag(owner, "Birch", null);
        // the personal page's tag module, its header
        ParkFragment park = IntegrationJobTest.openPark(home);
        TagModuleFragmentOfPark module = HomeLinksJobTest.child(park, TagModuleFragmentOfPark.class);
        TagListFragment list = openedList(home, (View) ((ImageViewBinding) module.viewBinding.firstState).root);
        JobRunner.waitFor("the tag rows", () -> texts(((ActivityTagListBinding) list.getB()).rv).contains("Birch"));
        RecyclerView rv = ((ActivityTagListBinding) list.getB()).rv;
        // Adapter positions 1 and 2 are taken as the two seeded tag rows: the first is moved and
        // the second is the current last one.
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(2);
        ListTagVO moved = ((TagViewHolder) first).getBean();
        ListTagVO last = ((TagViewHolder) second).getBean();

        // Calls the drag callback in a real drag's order: selected for dragging, moved from
        // position 1 to 2, then clearView, which ends the drag.
        ItemTouchHelper.Callback drag = CollectionJobTest.dragCallback(rv);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMoved(rv, first, 1, second, 2, 0, 0);
        drag.clearView(rv, first);

        Store.Tag onServer = store.tags.get(moved.getId());
        // The expected sort comes from the last tag's bean read before the drag: if its sort is
        // 30, the moved tag must reach 20 on the server.
        JobRunner.waitFor("the new sort on the server", () -> onServer.sort == last.getSort() - 10);
    }

    @Test
    public void theReadersTagPickerTagsTheNoteWithAPickedAndANewTag() {
        ReaderScreen screen = ReaderScreen.open("13900000052", "Tide pools", "Some text.");
        this.screen = screen;
        Store store = SharedServer.get().store;
        // Created after the reader opens, so the wait below also shows that the picker loads tags
        // from the server when it is shown.
        Store.Tag coast = store.newTag(screen.user.id, "Coast", null);

        JobRunner.press(screen.views().moreButton);
        JobRunner.waitFor("the more menu", () -> sheetMenu(screen.home) != null);
        ReaderScreen.click(sheetMenu(screen.home).getView(), screen.reader.getString(R.string.reader_tags));
        TagPickerDialog[] picker = new TagPickerDialog[1];
        JobRunner.waitFor("the tag picker's tags", () -> (picker[0] = shown(screen.reader.getChildFragmentManager(), TagPickerDialog.class)) != null
                && picker[0].binding != null && texts(((TagEditBinding) picker[0].binding).suggestionList).contains("Coast"));
        TagEditBinding views = (TagEditBinding) picker[0].binding;

        ReaderScreen.click(views.suggestionList, "Coast");
        views.tagInput.setText("Rockpools");
        JobRunner.press(views.cancelButton);
        // Pressing cancelButton with "Rockpools" in tagInput adds it as a second selected tag, and
        // this wait checks for it.
        JobRunner.waitFor("the new tag", () -> picker[0].selectedTags.size() == 2);
        JobRunner.press(views.clearInput);

        // After clearInput is pressed, the test waits until the note on the server carries both
        // tags.
        JobRunner.waitFor("the note's tags on the server", () -> screen.note.tagIds.size() == 2);
        assertTrue(screen.note.tagIds.contains(coast.id));
        // The picked tag comes first in the note's tag ids and the newly created one second, so
        // index 1 is looked up in the Store to check its name.
        assertEquals("Rockpools", store.tags.get(screen.note.tagIds.get(1)).name);
    }

    /**
     * Presses the opener, then polls until the list fragment is shown, has a view and has finished
     * loading, and returns it.
     */
    private static TagListFragment openedList(HomeActivity home, View opener) {
        JobRunner.press(opener);
        TagListFragment[] list = new TagListFragment[1];
        JobRunner.waitFor("the tag list", () -> (list[0] = shown(home.getSupportFragmentManager(), TagListFragment.class)) != null
                && list[0].getView() != null && !list[0].isLoading());
        return list[0];
    }

    /**
     * Polls the given manager until the name sheet is shown and its binding is set.
     */
    private static TagNameDialog sheet(FragmentManager fm) {
        TagNameDialog[] found = new TagNameDialog[1];
        JobRunner.waitFor("the tag name sheet", () -> (found[0] = shown(fm, TagNameDialog.class)) != null
                && found[0].binding != null);
        // a person takes longer than the sheet's 100 ms to start typing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return found[0];
    }

    /** A long press on the row's part that takes it. */
    static void longPress(View row) {
        // The list grows while it is walked, so views are visited breadth-first from the row; the
        // first long-clickable one gets the press.
        List<View> all = new ArrayList<>();
        all.add(row);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isLongClickable()) {
                all.get(i).performLongClick();
                // the finger lifts
                all.get(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                return;
            }
            if (all.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) all.get(i)).getChildCount(); j++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(j));
                }
            }
        }
        throw new AssertionError("nothing in the row takes a long press");
    }

    /**
     * Looks only at the list's direct children, the rows laid out now, and returns the first one
     * whose texts contain the exact string; a scrolled-off row throws.
     */
    static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
