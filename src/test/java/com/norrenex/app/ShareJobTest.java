package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.ui.favorite.FavoriteListFragment;
import com.norrenex.app.ui.share.ShareActivity;
import com.norrenex.app.ui.share.ShareFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share card: a list row's share entry opens the share screen, whose card is drawn, saved to the gallery, shared through the system or sent to WeChat. */
@RunWith(JobRunner.class)
public class ShareJobTest extends JobTestBase {
    @Test
    public void aNotesCardIsDrawnAndSavedToTheGallery() {
        ShareFragment card = card("13900000086");
        JobRunner.press(card.getBinding().layoutShareSave);
        assertEquals(card.getString(R.string.download_saved_to_gallery), LoginJobTest.toast());
    }

    /** The card's system share button saves the card and offers it to the system's share chooser. */
    @Test
    public void aNotesCardIsOfferedToTheSystemShare() {
        ShareFragment card = card("13900000094");
        JobRunner.press(card.getBinding().layoutShareWechatSession);
        Intent[] chooser = new Intent[1];
        JobRunner.waitFor("the share chooser", () -> (chooser[0] = shadowOf(card.requireActivity()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent sent = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The card's moments button sends the card's picture to WeChat, for the timeline. */
    @Test
    public void aNotesCardIsSentToWeChatsMoments() {
        WeChatApp.install();
        ShareFragment card = card("13900000095");
        JobRunner.press(card.getBinding().layoutShareWechatMoments);
        Intent request = JobRunner.nextScreen(card.requireActivity());
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(request.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    /** A note of the user's, as a favourite; its share card drawn on the share screen that the favourites list opens. */
    private ShareFragment card(String phone) {
        homeController = PhoneLogin.home(phone);
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        Store.Note note = store.newNote(store.userByPhone(phone).id, "LINK", "SUPER_LINK", null);
        note.title = "潮汐手册";
        note.link = "https://example.org/tides";
        note.favorite = true;

        // the favourites list, as the app opens it; a long press offers the share card
        DeepLinkRouter.navigate("nl://read/favorite");
        FavoriteListFragment list = SettingsJobTest.top(home, FavoriteListFragment.class);
        JobRunner.waitFor("the favourite row", () -> list.getView() != null && ImportJobTest.texts(list.getRv()).contains("潮汐手册"));
        CollectionJobTest.longPress(ImportJobTest.find(list.getRv(), "潮汐手册"));
        ImportJobTest.click(ImportJobTest.menuItem(home, 2131952158));
        Intent next = JobRunner.nextScreen(home);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        ShareFragment[] card = new ShareFragment[1];
        JobRunner.waitFor("the drawn card", () -> JobRunner.frame() && (card[0] = ImportJobTest.shown(share.getSupportFragmentManager(), ShareFragment.class)) != null
                && !card[0].shareBeans.isEmpty() && card[0].shareBeans.get(0).getBitmap() != null);
        return card[0];
    }
}
