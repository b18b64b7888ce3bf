package com.norrenex.app;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share card: a list row's share entry opens the share screen, whose card is drawn, saved to the gallery, shared through the system or sent to WeChat. */
@RunWith(JobRunner.class)
public class ShareJobTest extends JobTestBase {
    @Test
    public void aNotesCardIsDrawnAndSavedToTheGallery() {
        ShareFragment card = card("13900000086");
        // the card being shared shows whole: the next card, peeking, lies clear of it
        assertFalse(Rect.intersects(page(card, 0), page(card, 1)));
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
        View row = ImportJobTest.menuItem(home, 2131952158);
        // a row that doesn't warn reads in the plain colour, not the warning red; 删除 reads in the warning red
        assertNotEquals(home.getColor(R.color.error_dark), ((TextView) row.findViewById(R.id.title_view)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.error_dark), ((TextView) ImportJobTest.menuItem(home, 2131951775).findViewById(R.id.title_view)).getCurrentTextColor());
        ImportJobTest.click(row);
        Intent next = JobRunner.nextScreen(home);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        ShareFragment[] card = new ShareFragment[1];
        JobRunner.waitFor("the drawn card", () -> JobRunner.frame() && (card[0] = ImportJobTest.shown(share.getSupportFragmentManager(), ShareFragment.class)) != null
                && !card[0].shareBeans.isEmpty() && card[0].shareBeans.get(0).getBitmap() != null);
        return card[0];
    }

    /** Where a page's card picture lies in the window. */
    private static Rect page(ShareFragment card, int position) {
        View image = ((RecyclerView) card.getBinding().viewPagerShare.getChildAt(0))
                .findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon_image);
        int[] at = new int[2];
        image.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + image.getWidth(), at[1] + image.getHeight());
    }
}
