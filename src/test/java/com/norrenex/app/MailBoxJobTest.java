package com.norrenex.app;

import android.view.View;

import com.norrenex.app.ui.subscription.list.SubListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.binding.FragmentSubscribeBinding;
import app.binding.MailBoxBinding;
import app.dialog.AuthDialog;
import app.dialog2.SelectionDialog;
import app.mailbox.ui.MailBoxListFragment;
import app.navigation.DeepLinkRouter;
import app.ui.mailbox.MailBoxFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.click;
import static com.norrenex.app.ImportJobTest.dialog;
import static com.norrenex.app.ImportJobTest.find;
import static com.norrenex.app.ImportJobTest.menuItem;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mail-in addresses: the subscriptions' add button offers them; one is made and lands in the mail box collection. */
@RunWith(JobRunner.class)
public class MailBoxJobTest extends JobTestBase {
    @Test
    public void aMailInAddressIsMadeAndListed() {
        String phone = "13900000088";
        HomeActivity home = home(phone);
        MailBoxListFragment list = openMailIn(home);
        View add = waitForView(list.getView(), 2131362010);
        add.performClick();

        MailBoxFragment create = dialog(home, MailBoxFragment.class);
        JobRunner.waitFor("the mail box info", () -> create.mailBoxInfo != null);
        MailBoxBinding form = create.binding;
        form.editText.setText("tidebox01");
        form.submitRoot.performClick();

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        JobRunner.waitFor("the address on the server", () -> store.mailAddresses.values().stream().anyMatch(m -> m.owner.equals(owner)));
        Store.MailAddress made = store.mailAddresses.values().stream().filter(m -> m.owner.equals(owner)).findFirst().get();
        assertTrue(made.address.startsWith("tidebox01@"));
        assertTrue(store.containers.get(made.containerId).emailSubscribe);
        JobRunner.waitFor("the address in the list", () -> texts(list.getView()).stream().anyMatch(t -> t.contains("tidebox01@")));
        // the list's reload and the form's closing follow the same answer
        JobRunner.settle();
        assertEquals(null, create.getView());
    }

    @Test
    public void anAddressIsSentToAnotherCollectionThenDeleted() {
        String phone = "13900000090";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Container box = store.newContainer(owner, "邮箱订阅", "CUSTOM", null);
        box.emailSubscribe = true;
        Store.Container tides = store.newContainer(owner, "潮汐合集", "CUSTOM", null);
        Store.MailAddress address = new Store.MailAddress();
        address.id = store.newId();
        address.owner = owner;
        address.address = "harbour90@mail.example";
        address.containerId = box.id;
        store.mailAddresses.put(address.id, address);

        MailBoxListFragment list = openMailIn(home);
        JobRunner.waitFor("the address", () -> texts(list.getView()).contains(address.address));
        JobRunner.settle();
        find(list.getView(), "邮箱订阅").performClick();
        SelectionDialog pick = dialog(home, SelectionDialog.class);
        JobRunner.waitFor("the collections", () -> texts(pick.getView()).contains("潮汐合集"));
        find(pick.getView(), "潮汐合集").performClick();
        JobRunner.waitFor("the address sent to the other collection", () -> tides.id.equals(address.containerId));
        JobRunner.waitFor("the list showing it", () -> texts(list.getView()).contains("潮汐合集"));
        JobRunner.settle();

        CollectionJobTest.longPress(find(list.getView(), address.address));
        click(menuItem(home, R.string.delete));
        String delete = home.getString(R.string.delete);
        JobRunner.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AuthDialog);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), delete).performClick();
        JobRunner.waitFor("the address gone from the server", () -> !store.mailAddresses.containsKey(address.id));
        JobRunner.waitFor("the address gone from the list", () -> !texts(list.getView()).contains(address.address));
    }

    /** The subscriptions list, as the home's link opens it; its add button offers the mail-in addresses. */
    private static MailBoxListFragment openMailIn(HomeActivity home) {
        DeepLinkRouter.navigate("nl://read/subscribe");
        ((FragmentSubscribeBinding) SettingsJobTest.top(home, SubListFragment.class).getB()).layoutToolbar.iconThird.performClick();
        click(menuItem(home, R.string.subscribe_clean_history_msg_all2));
        return dialog(home, MailBoxListFragment.class);
    }

    private static View waitForView(View root, int id) {
        View[] found = new View[1];
        JobRunner.waitFor("the view " + id, () -> (found[0] = root.findViewById(id)) != null);
        return found[0];
    }
}
