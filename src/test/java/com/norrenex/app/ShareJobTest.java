package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.ui.favorite.FavoriteListFragment;
import com.norrenex.app.ui.share.ShareActivity;
import com.norrenex.app.ui.share.ShareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** A share card: a list row's share entry opens the share screen, whose card is drawn and saved to the gallery. */
@RunWith(JobRunner.class)
public class ShareJobTest {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void aNotesCardIsDrawnAndSavedToTheGallery() {
        String phone = "13900000086";
        homeController = PhoneLogin.home(phone);
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        Store.Note note = store.newNote(store.userByPhone(phone).id, "LINK", "SUPER_LINK", null);
        note.title = "潮汐手册";
        note.link = "https://example.org/tides";
        note.favorite = true;

        // the favourites list, as the app opens it; a long press offers the share card
        FavoriteListFragment list = new FavoriteListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the favourite row", () -> list.getView() != null && ImportJobTest.texts(list.getRv()).contains("潮汐手册"));
        CollectionJobTest.longPress(ImportJobTest.find(list.getRv(), "潮汐手册"));
        ImportJobTest.click(ImportJobTest.menuItem(home, 2131952158));
        Intent next = JobRunner.nextScreen(home);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        ShareFragment[] card = new ShareFragment[1];
        JobRunner.waitFor("the drawn card", () -> (card[0] = ImportJobTest.shown(share.getSupportFragmentManager(), ShareFragment.class)) != null
                && !card[0].shareBeans.isEmpty() && card[0].shareBeans.get(0).getBitmap() != null);
        card[0].getBinding().layoutShareSave.performClick();
        assertEquals(share.getString(R.string.download_saved_to_gallery), LoginJobTest.toast());
    }
}
