package com.norrenex.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.binding.CalendarBinding;
import binding.FragmentParkBinding;
import app.timeline2.CalendarFragment;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The calendar, opened from the personal page's card: today's page in the day pager lists the notes written today. */
@RunWith(JobRunner.class)
public class CalendarJobTest extends JobTestBase {
    @Test
    public void todaysPageShowsTheNotesWrittenToday() {
        HomeActivity home = home("13900000060");
        Store store = SharedServer.get().store;
        Store.User user = store.userByPhone("13900000060");
        Store.Note n = store.newNote(user.id, "LINK", "SUPER_LINK", null);
        n.title = "Salt marsh birds";
        store.record(user, "NOTE_CREATE", n);
        // two more: three rows fill the page but the room the list keeps at its bottom
        for (String title : new String[]{"Dune grasses", "Tidal pools"}) {
            Store.Note more = store.newNote(user.id, "LINK", "SUPER_LINK", null);
            more.title = title;
            store.record(user, "NOTE_CREATE", more);
        }

        // the personal page's calendar card
        JobRunner.press(((FragmentParkBinding) IntegrationJobTest.openPark(home).getBinding()).secondaryCard);
        CalendarFragment calendar = shown(home, CalendarFragment.class);
        View root = calendar.getView();
        JobRunner.waitFor("today's note in the day pager", () -> texts(root).contains("Salt marsh birds"));
        // the page opens at its first row, below the toolbar
        JobRunner.frame();
        CalendarBinding screen = (CalendarBinding) calendar.getBinding();
        View row = HomeLinksJobTest.find(root, "Salt marsh birds");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View first = ((RecyclerView) row.getParent()).getLayoutManager().findViewByPosition(0);
        assertTrue(first != null && ModuleJobTest.top(first) >= ModuleJobTest.bottom(screen.layoutToolbar.root));
        // a finger on the bottom bar's blank part lands on the calendar, not on the personal page under it
        View blank = ((ViewGroup) screen.tvGardenTab.getParent()).getChildAt(2);
        View landed = JobRunner.fingerTarget(blank);
        assertTrue("a finger on the calendar's bottom bar lands on " + landed, JobRunner.isAncestorOrSelf(root, landed));

        // the year grid: one cell a day, today's count from the server's heat map
        JobRunner.press(screen.tvGardenTab);
        JobRunner.waitFor("the year grid", () -> screen.gardenGrid.getChildCount() > 0);
        // the days of the year in rows of 14, the last row filled with blanks
        assertEquals(27 * 14, screen.gardenGrid.getChildCount());
        assertEquals(Integer.valueOf(3), calendar.dayCounts.get(LocalDate.now()));
    }

    @Test
    public void aNotesEventInTheDayTimelineOpensTheNote() {
        HomeActivity home = home("13900000067");
        Store store = SharedServer.get().store;
        Store.User user = store.userByPhone("13900000067");
        Store.Note n = store.newNote(user.id, "LINK", "SUPER_LINK", null);
        n.title = "Heron nesting";
        store.record(user, "NOTE_CREATE_LINK", n);

        JobRunner.press(((FragmentParkBinding) IntegrationJobTest.openPark(home).getBinding()).secondaryCard);
        View root = shown(home, CalendarFragment.class).getView();
        JobRunner.waitFor("the note's event", () -> texts(root).contains("Heron nesting"));
        ReaderScreen.click(root, "Heron nesting");
        ReaderFragment reader = shown(home, ReaderFragment.class);
        assertEquals(n.id, reader.noteParams.noteId);
    }

    /** The screen of that class that the home shows over its current page, once its view is made. */
    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        Object[] found = new Object[1];
        JobRunner.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : home.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
