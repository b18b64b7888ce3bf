/*
 * Each test seeds notes in the stub server's shared store, opens the home for a phone number and
 * waits with JobRunner.waitFor until a view or fragment appears. It then presses that view and
 * checks which fragment the home's current fragment now hosts as a direct child. The static
 * helpers thinkingEntry, child, clickable and find are package-visible, so the other job tests
 * reuse them for tab presses, child-fragment lookup and text search in view trees. find matches
 * only TextViews that are shown, so hidden copies of a label never count.
 */
package com.norrenex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenex.app.home.page.SchemeJumpActivity;
import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.ui.reading.ReadingFragment;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.binding.ListOptionsBinding;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** nl:// links: an entry of the reading tab opens its list over the home, through DeepLinkRouter; a recently read row opens its note. */
@RunWith(JobRunner.class)
public class HomeLinksJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void theStorageBoxEntryOfTheReadingTabOpensTheStorageBoxList() {
        Store store = SharedServer.get().store;
        HomeActivity home = home("13900000020");
        String owner = store.userByPhone("13900000020").id;
        // The note goes into the owner's fixed STORAGE_BOX container, so it is the storage box
        // list that must show it; it is added after the home is open but before the entry is
        // pressed, so the list loads it.
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", store.fixedContainer(owner, "STORAGE_BOX").id);
        n.title = "Kept for later reading";
        n.link = "https://example.org/" + n.id;

        View root = home.getWindow().getDecorView();
        View[] entry = new View[1];
        // The one-slot array lets the lambda hand the found view out, since a lambda may only
        // capture effectively final locals.
        JobRunner.waitFor("the storage box entry", () -> (entry[0] = find(root, "暂存箱")) != null);
        // find returns the label's TextView, which may have no click listener of its own;
        // clickable climbs to the ancestor that takes the tap.
        JobRunner.press(clickable(entry[0]));

        TempStorageListFragment[] list = new TempStorageListFragment[1];
        // The list is a child fragment of the home's current fragment, not of the activity, so
        // child searches that fragment's child manager.
        JobRunner.waitFor("the storage box list", () -> (list[0] = child(home.getCurrentFragment(), TempStorageListFragment.class)) != null);
        // getView stays null until the fragment has made its view, so it is checked before the
        // text search.
        JobRunner.waitFor("the kept note", () -> list[0].getView() != null && find(list[0].getView(), "Kept for later reading") != null);
        assertTrue(list[0].isVisible());
    }

    /** The page scrolled to its end, the last recently read row clears the tab bar: a finger on it opens its note in the reader
     * (rows measured as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLastRecentlyReadRowOpensItsNote() {
        String phone = "13900000029";
        Store store = SharedServer.get().store;
        // a user who read eight links before opening the app
        Store.User user = store.newUser();
        user.phone = phone;
        // Eight read notes with no container, titled "Read 0" to "Read 7"; the wait below expects
        // exactly eight rows.
        for (int i = 0; i < 8; i++) {
            Store.Note n = store.newNote(user.id, "LINK", "SUPER_LINK", null);
            n.title = "Read " + i;
            n.readCount = 1;
        }
        HomeActivity home = home(phone);
        ListOptionsBinding page = (ListOptionsBinding) child(home.getCurrentFragment(), ReadingFragment.class).getB();
        // Waiting for a frame as well as the count makes sure the rows are measured before the
        // content height is read.
        JobRunner.waitFor("the recently read rows", () -> page.rightPanel.getChildCount() == 8 && JobRunner.frame());
        // the user scrolls the page to its end
        page.scrollView.scrollTo(0, page.scrollView.getChildAt(0).getHeight());
        View last = page.rightPanel.getChildAt(7);
        // The title is taken from the drawn row, so the assertion looks the note up by what the
        // row showed instead of assuming an order.
        String title = ((TextView) last.findViewById(R.id.title_view)).getText().toString();
        JobRunner.press(last);
        ReaderFragment[] reader = new ReaderFragment[1];
        JobRunner.waitFor("the note in the reader", () -> (reader[0] = child(home.getCurrentFragment(), ReaderFragment.class)) != null);
        assertEquals(store.notesOf(user.id, n -> title.equals(n.title)).get(0).id, reader[0].getNoteParams().noteId);
    }

    @Test
    public void theNoteEntryOfTheThinkingTabOpensTheNoteList() {
        HomeActivity home = home("13900000021");
        thinkingEntry(home, "想法");
        JobRunner.waitFor("the note list", () -> child(home.getCurrentFragment(), NoteListFragment.class) != null);
    }

    @Test
    public void aLinkOfAnotherHostOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrenex://elsewhere/1"));
        SchemeJumpActivity jump = Robolectric.buildActivity(SchemeJumpActivity.class, link).setup().get();
        assertNull(shadowOf(jump).getNextStartedActivity());
        assertTrue(jump.isFinishing());
    }

    /** The thinking tab of the bottom bar, then the tab's entry of that name. */
    static void thinkingEntry(HomeActivity home, String name) {
        ViewGroup bar = ((app.binding.SplitLayoutBinding) home.binding).contentPanel;
        // Waiting for more than one child makes sure index 1, the thinking tab, exists before it
        // is pressed.
        JobRunner.waitFor("the space tabs", () -> bar.getChildCount() > 1);
        JobRunner.press(bar.getChildAt(1));
        View root = home.getWindow().getDecorView();
        View[] entry = new View[1];
        // The name may also be the bar tab's own label, so the match must not be the one inside
        // the bar and must carry the tvTitle id of an entry.
        JobRunner.waitFor("the entry " + name, () -> (entry[0] = find(root, name)) != null && entry[0] != find(bar, name) && entry[0].getId() == R.id.tvTitle);
        JobRunner.press(clickable(entry[0]));
    }

    /**
     * Searches only the direct children of parent and returns the first of the given type, or null
     * when none is attached.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View clickable(View view) {
        // Starts at the view itself, because a text is often drawn inside the row that handles the
        // tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        // Depth-first in child order, returning the first match; contentEquals compares the
        // CharSequence without turning it into a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
