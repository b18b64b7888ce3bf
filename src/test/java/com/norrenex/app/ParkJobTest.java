package com.norrenex.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

/** The personal page: the profile, the reading heat map, and its entries open their screens. */
@RunWith(JobRunner.class)
public class ParkJobTest extends JobTestBase {
    @Test
    public void thePersonalPageShowsTheProfileAndOpensItsEntries() {
        homeController = PhoneLogin.home("13900000032");
        HomeActivity home = homeController.get();
        Store.User user = SharedServer.get().store.userByPhone("13900000032");

        ParkFragment park = IntegrationJobTest.openPark(home);
        FragmentParkBinding page = (FragmentParkBinding) park.getBinding();
        JobRunner.waitFor("the profile", () -> page.daysText.getText().length() > 0);
        assertEquals(park.getString(R.string.manager_name, user.name == null ? "" : user.name), page.nameText.getText().toString());
        assertEquals(park.getString(R.string.active_days, "1"), page.daysText.getText().toString());
        // the heat map: the last six months, from the server
        JobRunner.waitFor("the heat map", () -> page.heatMap.data != null);
        assertEquals(6, page.heatMap.data.size());

        JobRunner.press(page.integrationLayout);
        shown(park.getParentFragmentManager(), IntegrationListFragment.class);
        JobRunner.press(page.importLayout);
        shown(park.getParentFragmentManager(), ImportTaskFragment.class);
        JobRunner.press(page.entryLayout);
        shown(park.getChildFragmentManager(), AssistantFragment.class);
        JobRunner.press(page.detailLayout);
        shown(park.getChildFragmentManager(), SettingsDetailFragment.class);
    }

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
