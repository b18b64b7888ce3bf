/*
 * Mail-in addresses of the subscriptions screen: one test makes an address through the form, the
 * others seed the store with collections and addresses and act on them from the list. openMailIn
 * opens the subscriptions list by its deep link, presses the toolbar icon and picks the menu
 * entry, and returns the list dialog. Each check polls either the store, whose records the server
 * changes in place, or the texts shown in the list, with settle before presses that a reload could
 * disturb. newAddress writes an address record straight into the store.
 */
package com.norrenex.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public void aMailInAddressIsMadeAndListed() throws InterruptedException {
        String phone = "13900000088";
        HomeActivity home = home(phone);
        MailBoxListFragment list = openMailIn(home);
        // The add button is found by its raw resource id, polled until the list has inflated it.
        View add = waitForView(list.getView(), 2131362010);
        // each opening offers a name drawn at random, 6 to 18 characters, that its submit takes
        for (int i = 0; i < 40; i++) {
            JobRunner.press(add);
            MailBoxFragment offer = dialog(home, MailBoxFragment.class);
            int length = offer.binding.editText.length();
            // The message carries the length, so a failure shows which length was drawn.
            assertTrue(length + " characters", length >= 6 && length <= 18 && offer.binding.submitRoot.isEnabled());
            JobRunner.press(offer.binding.closeButton);
            // Each pass waits for the form to be gone, so the next press opens a new form rather
            // than finding this one.
            JobRunner.waitFor("the form closed", () -> offer.getView() == null);
            // a user's taps come further apart than the 500ms in which the add button takes one
            Thread.sleep(500);
        }
        JobRunner.press(add);

        MailBoxFragment create = dialog(home, MailBoxFragment.class);
        // mailBoxInfo is set from the server's answer; the name is typed only after that.
        JobRunner.waitFor("the mail box info", () -> create.mailBoxInfo != null);
        MailBoxBinding form = create.binding;
        // The typed name replaces the randomly drawn one.
        form.editText.setText("tidebox01");
        JobRunner.press(form.submitRoot);

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        JobRunner.waitFor("the address on the server", () -> store.mailAddresses.values().stream().anyMatch(m -> m.owner.equals(owner)));
        Store.MailAddress made = store.mailAddresses.values().stream().filter(m -> m.owner.equals(owner)).findFirst().get();
        // The stored address is the typed name followed by the handle text that the form shows
        // after it.
        assertEquals("tidebox01" + form.handleText.getText(), made.address);
        // The address sends to a new collection marked for mail subscription and titled as the
        // form showed.
        assertTrue(store.containers.get(made.containerId).emailSubscribe);
        assertEquals(form.titleText.getText().toString(), store.containers.get(made.containerId).title);
        // The list reloads after the submit, so the new address shows among its texts.
        JobRunner.waitFor("the address in the list", () -> texts(list.getView()).contains(made.address));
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
        // The two collections are made on the server directly; the address starts in the first
        // one.
        Store.Container box = store.newContainer(owner, "订阅邮筒", "CUSTOM", null);
        box.emailSubscribe = true;
        Store.Container tides = store.newContainer(owner, "潮汐合集", "CUSTOM", null);
        Store.MailAddress address = newAddress(store, owner, "harbour90@subscriptions-one.example", box);

        MailBoxListFragment list = openMailIn(home);
        JobRunner.waitFor("the address", () -> texts(list.getView()).contains(address.address));
        // settle lets the list finish loading, so the press below doesn't land while the rows are
        // being redrawn.
        JobRunner.settle();
        // Pressing the collection name on the address row opens the picker of collections.
        JobRunner.press(find(list.getView(), "订阅邮筒"));
        SelectionDialog pick = dialog(home, SelectionDialog.class);
        JobRunner.waitFor("the collections", () -> texts(pick.getView()).contains("潮汐合集"));
        JobRunner.press(find(pick.getView(), "潮汐合集"));
        // The server updates this same record, so the test's reference shows the new containerId.
        JobRunner.waitFor("the address sent to the other collection", () -> tides.id.equals(address.containerId));
        JobRunner.waitFor("the list showing it", () -> texts(list.getView()).contains("潮汐合集"));
        JobRunner.settle();

        // A long press on the address opens its menu.
        CollectionJobTest.longPress(find(list.getView(), address.address));
        View remove = menuItem(home, R.string.delete);
        // 删除 warns: it reads in the warning red
        assertEquals(home.getColor(R.color.error_dark), ((TextView) remove.findViewById(R.id.title_view)).getCurrentTextColor());
        click(remove);
        String delete = home.getString(R.string.delete);
        JobRunner.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AuthDialog);
        // The confirmation's button carries the same delete text as the menu item, found by it in
        // the newest dialog.
        JobRunner.press(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), delete));
        JobRunner.waitFor("the address gone from the server", () -> !store.mailAddresses.containsKey(address.id));
        JobRunner.waitFor("the address gone from the list", () -> !texts(list.getView()).contains(address.address));
    }

    @Test
    public void theHeaderOfAFullListBringsItBackToItsTop() {
        String phone = "13900000091";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Container box = store.newContainer(owner, "订阅邮筒", "CUSTOM", null);
        // Six addresses give a list long enough to scroll by a full screen.
        for (int i = 0; i < 6; i++) {
            newAddress(store, owner, "harbour91" + i + "@subscriptions-one.example", box);
        }

        MailBoxListFragment list = openMailIn(home);
        JobRunner.waitFor("the addresses", () -> texts(list.getView()).contains("harbour910@subscriptions-one.example"));
        RecyclerView rows = list.binding.recyclerView;
        // Scrolling down by the list's own height is what makes the header fade in.
        rows.scrollBy(0, rows.getHeight());
        TextView header = list.binding.headerText;
        // The alpha reaches 1 over frames, so each poll lets a frame pass first.
        JobRunner.waitFor("the header shown", () -> JobRunner.frame() && header.getAlpha() == 1f);
        JobRunner.press(header);
        // A vertical scroll offset of 0 means the first row is back at the top.
        JobRunner.waitFor("the list at its top", () -> JobRunner.frame() && rows.computeVerticalScrollOffset() == 0);
    }

    /** A mail-in address of the user's on the server, sending to the collection. */
    private static Store.MailAddress newAddress(Store store, String owner, String mail, Store.Container box) {
        Store.MailAddress address = new Store.MailAddress();
        address.id = store.newId();
        address.owner = owner;
        address.address = mail;
        address.containerId = box.id;
        // The record is put under its new id, so the server reads and changes this same object.
        store.mailAddresses.put(address.id, address);
        return address;
    }

    /** The subscriptions list, as the home's link opens it; its add button offers the mail-in addresses. */
    private static MailBoxListFragment openMailIn(HomeActivity home) {
        DeepLinkRouter.navigate("nl://read/subscribe");
        // The third toolbar icon of the subscriptions list opens the menu that holds the mail-in
        // entry.
        JobRunner.press(((FragmentSubscribeBinding) SettingsJobTest.top(home, SubListFragment.class).getB()).layoutToolbar.iconThird);
        click(menuItem(home, R.string.subscribe_clean_history_msg_all2));
        return dialog(home, MailBoxListFragment.class);
    }

    private static View waitForView(View root, int id) {
        View[] found = new View[1];
        // findViewById runs again on each poll, so a view the list adds later is still found.
        JobRunner.waitFor("the view " + id, () -> (found[0] = root.findViewById(id)) != null);
        return found[0];
    }
}
