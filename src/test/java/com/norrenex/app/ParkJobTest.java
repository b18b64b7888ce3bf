/*
 * Checks the personal page for a new phone user after a note is seeded ten days back at 9:00 local
 * time. It compares the profile texts with their formatted resources. It then checks the heat map,
 * one list of days per column, indexed Monday first, where the note's day carries a count of one.
 * Finally it presses four entries in turn: two open screens in the page's parent fragment manager
 * and two in its own child manager, each awaited by the polling helper.
 */
package com.norrenex.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.model.park.HeatMapBean;
import com.norrenex.app.model.park.HeatMapRecordBean;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.assistant.AssistantFragment;
import app.assistant.SettingsDetailFragment;
import app.imports.ImportTaskFragment;
import app.integration.IntegrationListFragment;
import binding.FragmentParkBinding;
import me.ParkFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The personal page: the profile, the heat map of the notes written, and its entries open their screens. */
@RunWith(JobRunner.class)
public class ParkJobTest extends JobTestBase {
    @Test
    public void thePersonalPageShowsTheProfileAndOpensItsEntries() {
        homeController = PhoneLogin.home("13900000032");
        HomeActivity home = homeController.get();
        Store.User user = SharedServer.get().store.userByPhone("13900000032");

        // a note written ten days ago
        LocalDate day = LocalDate.now().minusDays(10);
        // Converted with the system zone, so the millisecond value falls on that local date.
        SharedServer.get().store.newNote(user.id, "LINK", "SUPER_LINK", null).createTime = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        ParkFragment park = IntegrationJobTest.openPark(home);
        FragmentParkBinding page = (FragmentParkBinding) park.getBinding();
        JobRunner.waitFor("the profile", () -> page.daysText.getText().length() > 0);
        // A null name is formatted as an empty string, matching what the page shows then.
        assertEquals(park.getString(R.string.manager_name, user.name == null ? "" : user.name), page.nameText.getText().toString());
        // The one seeded note gives one active day.
        assertEquals(park.getString(R.string.active_days, "1"), page.daysText.getText().toString());
        // the heat map: a week a column, as many as it draws, Monday to Sunday down each; the note's day shows its count
        JobRunner.waitFor("the heat map", () -> page.heatMap.data != null);
        // One data entry for each column the map draws.
        assertEquals(page.heatMap.getColumnNum(), page.heatMap.data.size());
        // LocalDate.toString gives the ISO year-month-day form that the records' dates are
        // compared against. The first week holding that date is taken.
        List<HeatMapRecordBean> week = page.heatMap.data.stream().map(HeatMapBean::getRecords)
                .filter(w -> w.stream().anyMatch(r -> r.getDate().equals(day.toString()))).findFirst().get();
        // getValue runs from 1 for Monday to 7 for Sunday, so subtracting one indexes a
        // Monday-first week. For example, a Wednesday gives 3, which is index 2.
        assertEquals(day.toString(), week.get(day.getDayOfWeek().getValue() - 1).getDate());
        assertEquals(1, week.get(day.getDayOfWeek().getValue() - 1).getCount());

        JobRunner.press(page.integrationLayout);
        shown(park.getParentFragmentManager(), IntegrationListFragment.class);
        JobRunner.press(page.importLayout);
        shown(park.getParentFragmentManager(), ImportTaskFragment.class);
        JobRunner.press(page.entryLayout);
        shown(park.getChildFragmentManager(), AssistantFragment.class);
        JobRunner.press(page.detailLayout);
        shown(park.getChildFragmentManager(), SettingsDetailFragment.class);
    }

    /**
     * Polls until a fragment of that type has a view. Only the manager's own fragments are
     * searched, not their children.
     */
    private static void shown(FragmentManager manager, Class<? extends Fragment> screen) {
        JobRunner.waitFor(screen.getSimpleName(), () -> {
            for (Fragment f : manager.getFragments()) {
                if (screen.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
    }
}
