/*
 * Logs in a phone user, then seeds the shared stub server's Store with another owner's collection
 * holding one titled note, and subscribes the user to it. It then opens the subscriptions screen
 * by its route through DeepLinkRouter. Once the fragment shows the note's title, it checks the
 * collection's row text.
 */
package com.norrenex.app;

import com.norrenex.app.ui.subscription.list.SubListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.binding.FragmentSubscribeBinding;
import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertTrue;

/** Subscriptions, opened by their route: passes alone, timed out once in the whole run. */
@RunWith(JobRunner.class)
public class SubscriptionJobTest extends JobTestBase {
    private HomeActivity home;

    @Test
    public void theSubscriptionsListTheSubscribedCollectionWithItsNotes() {
        homeController = PhoneLogin.home("13900001078");
        home = homeController.get();
        Store store = SharedServer.get().store;
        // The owner string is not the logged-in user's id, so this collection reaches the user
        // only through the subscription added below.
        Store.Container shared = store.newContainer("someone-else-13900001078", "Weekly harbour news", "CUSTOM", null);
        Store.Note news = store.newNote(shared.owner, "LINK", "SUPER_LINK", shared.id);
        news.title = "Ferry times change";
        store.userByPhone("13900001078").subscribedContainers.add(shared.id);

        DeepLinkRouter.navigate("nl://read/subscribe");
        SubListFragment[] found = new SubListFragment[1];
        // The one-element array lets the lambda hand out the fragment it found; waiting for the
        // note's title means the list has loaded.
        JobRunner.waitFor("the subscriptions", () -> (found[0] = CollectionJobTest.shown(home, SubListFragment.class)) != null
                && found[0].getView() != null && ImportJobTest.texts(found[0].getView()).contains("Ferry times change"));
        SubListFragment subscriptions = found[0];

        // the collection's row reads "title ·  count"
        assertTrue(ImportJobTest.texts(((FragmentSubscribeBinding) subscriptions.getB()).rv).contains("Weekly harbour news ·  1"));
    }

}
