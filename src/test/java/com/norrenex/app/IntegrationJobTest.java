/*
 * Each test logs in under a phone number of its own, opens the integrations list from the personal
 * page, drives one platform's bind, unbind or assistant screen with presses a user could make, and
 * then polls the shared server store and the list's loaded integrationBean until both show the
 * change. openList gets from the home to the list and keeps scrolling until the platform's row
 * text is on screen. scan takes the screen the bind started, checks it is the QR screen and hands
 * it a decoded result directly. boundWith reads the stored binding as text. JobTestBase closes the
 * home after each test.
 */
package com.norrenex.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.norrenex.app.base.ui.WebActivity;
import com.norrenex.app.ui.integration.obsidian.QrActivity;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.assistant.AssistantFragment;
import app.binding.AssistantBinding;
import app.binding.EntryItem;
import app.binding.IntegrationDialogBinding;
import app.binding.ObsidianBindBinding;
import app.binding.WebActivityBinding;
import app.dialog.AuthDialog;
import app.integration.IntegrationListFragment;
import app.integration2.IntegrationDialogFragment;
import app.notion.bind.NotionBindDialogFragment;
import app.obsidian.ObsidianBindFragment;
import app.ui.email.EmailBindingFragment;
import binding.EmailBinding;
import binding.FragmentParkBinding;
import databinding.IntegrationListBinding;
import me.ParkFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.ImportJobTest.dialog;
import static com.norrenex.app.ImportJobTest.find;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The integrations list on the personal page: desktop note apps bound by scanning their code, Notion by its authorisation page, the e-reader's mail address. */
@RunWith(JobRunner.class)
public class IntegrationJobTest extends JobTestBase {
    @Test
    public void siYuanIsBoundWithTheCodeScannedFromTheDesktop() {
        // A phone number used by no other test gives this test its own user in the store, so
        // bindings made elsewhere can't satisfy its waits.
        String phone = "13900000083";
        HomeActivity home = home(phone);
        // openList returns only once a row reading this text is shown, so the find below has a
        // view to press.
        IntegrationListFragment list = openList(home, "思源笔记");

        JobRunner.press(find(list.getView(), "思源笔记"));
        IntegrationDialogFragment bind = dialog(home, IntegrationDialogFragment.class);
        // Confirming starts the scan screen as an Intent on the home, which scan then collects.
        JobRunner.press(((IntegrationDialogBinding) bind.binding).confirmButton);
        // The text handed to the decoder is the session id that boundWith expects to find stored
        // for the platform.
        scan(home, "siyuan-session-7");

        boundWith(phone, "SIYUAN", "siyuan-session-7");
        // integrationBean stays null until the list's load has answered, so the null check comes
        // before getBind; the wait passes only after the list has reloaded with the new binding.
        JobRunner.waitFor("the list showing it bound", () -> list.integrationBean != null
                && list.integrationBean.getBind().stream().anyMatch(b -> b.getPlatform().equals("SIYUAN")));
    }

    @Test
    public void obsidianIsBoundWithTheCodeScannedFromTheDesktop() {
        String phone = "13900000184";
        HomeActivity home = home(phone);
        IntegrationListFragment list = openList(home, "Obsidian");

        JobRunner.press(find(list.getView(), "Obsidian"));
        ObsidianBindFragment bind = dialog(home, ObsidianBindFragment.class);
        // The sheet's action container is what starts the scan; the sheet has no separate confirm
        // button.
        JobRunner.press(((ObsidianBindBinding) bind.binding).actionContainer);
        scan(home, "obsidian-session-4");

        boundWith(phone, "OBSIDIAN", "obsidian-session-4");
        // getView turns null once the sheet's view is destroyed, which is how its closing after
        // the scan shows.
        JobRunner.waitFor("the sheet to close", () -> bind.getView() == null);
    }

    @Test
    public void notionIsBoundWhenItsAuthorisationPageFinishes() {
        String phone = "13900000183";
        HomeActivity home = home(phone);
        IntegrationListFragment list = openList(home, "Notion");

        JobRunner.press(find(list.getView(), "Notion"));
        NotionBindDialogFragment bind = dialog(home, NotionBindDialogFragment.class);
        // Pressing the entry puts the authorisation link on the clipboard, which the next lines
        // read back.
        JobRunner.press(((EntryItem) bind.binding).background);
        // the authorisation link, copied and shared, carries the user in its (encoded) state
        Store.User user = SharedServer.get().store.userByPhone(phone);
        ClipData link = home.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip();
        // The state is percent-encoded in the link, so it is decoded before the match: a %22
        // becomes a quote, giving text such as "userId":"<id>".
        assertTrue(Uri.decode(link.getItemAt(0).getText().toString()).contains("\"userId\":\"" + user.id + "\""));

        // the page, on the app's web screen, ends at the app's own address for a finished authorisation
        WebView page = ((WebActivityBinding) Robolectric.buildActivity(WebActivity.class).setup().get().binding).webView;
        Uri finished = Uri.parse("exampleapp://integration/notion/finished");
        // WebResourceRequest is an interface, so a Proxy stands in whose handler returns the
        // finished Uri for whatever method is called, which is what getUrl needs; true means the
        // client took the address itself instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (request, method, args) -> finished)));
        // Handling the address sends the bind to the server on another thread, so the test polls
        // until the key appears.
        JobRunner.waitFor("the binding on the server", () -> user.integrations.containsKey("NOTION"));
        JobRunner.waitFor("the list showing it bound", () -> list.integrationBean != null
                && list.integrationBean.getBind().stream().anyMatch(b -> b.getPlatform().equals("NOTION")));
    }

    @Test
    public void theEReadersMailAddressIsBound() {
        String phone = "13900000084";
        HomeActivity home = home(phone);
        IntegrationListFragment list = openList(home, "Kindle");

        JobRunner.press(find(list.getView(), "Kindle"));
        EmailBindingFragment email = dialog(home, EmailBindingFragment.class);
        EmailBinding form = (EmailBinding) email.binding;
        // The address is set on the field directly; only the button press goes through press.
        form.emailInput.setText("reader@kindle.com");
        JobRunner.press(form.bindButton);

        Store.User user = SharedServer.get().store.userByPhone(phone);
        // The user object comes from the store that the server writes, so its kindleEmail field
        // changes in place once the bind is handled.
        JobRunner.waitFor("the address on the server", () -> "reader@kindle.com".equals(user.kindleEmail));
        JobRunner.waitFor("the form to close", () -> email.getView() == null);
    }

    /** A blank or malformed address is refused with its own message; a Kindle China address only gets the notice. */
    @Test
    public void addressesTheEReaderCannotTakeAreNotSent() throws InterruptedException {
        String phone = "13900000089";
        HomeActivity home = home(phone);
        JobRunner.press(find(openList(home, "Kindle").getView(), "Kindle"));
        EmailBinding form = (EmailBinding) dialog(home, EmailBindingFragment.class).binding;

        // A single space counts as blank: it draws the empty-address message, not the malformed
        // one.
        form.emailInput.setText(" ");
        JobRunner.press(form.bindButton);
        assertEquals(home.getString(R.string.kindle_bind_email_empty), LoginJobTest.toast());
        Thread.sleep(510); // the button takes one tap each half second
        // With no @ the address reads as malformed and gets the invalid-address message.
        form.emailInput.setText("reader.kindle.com");
        JobRunner.press(form.bindButton);
        assertEquals(home.getString(R.string.kindle_bind_email_invalid), LoginJobTest.toast());
        // The same pause again, or the next press would land inside the button's half second and
        // be dropped.
        Thread.sleep(510);
        // A .cn address with a capital letter still gets the notice dialog, so that domain is
        // matched without regard to case.
        form.emailInput.setText("reader@Kindle.cn");
        JobRunner.press(form.bindButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthDialog);
        // After the notice the button stays enabled, so the user can correct the address and send
        // again.
        assertTrue(form.bindButton.isEnabled());
        // settle lets any request still running finish and deliver, so a null kindleEmail below
        // means nothing was sent, not that a request had yet to arrive.
        JobRunner.settle();
        assertEquals(null, SharedServer.get().store.userByPhone(phone).kindleEmail);
    }

    /** A bound platform's row menu unbinds it, after the confirmation: gone on the server and from the list's bound ones. */
    @Test
    @SuppressWarnings("unchecked")
    public void aBoundPlatformIsUnboundFromItsRowMenu() throws Exception {
        String phone = "13900000096";
        HomeActivity home = home(phone);
        Store.User user = SharedServer.get().store.userByPhone(phone);
        // The user is made bound straight in the store before the list opens, so the list loads it
        // as already bound.
        user.kindleEmail = "reader@kindle.com";
        // the server's own JSON type, from outside the sandbox
        ((Map<String, Object>) (Map<?, ?>) user.integrations).put("KINDLE",
                Class.forName("com.google.gson.JsonObject", true, Store.class.getClassLoader()).getConstructor().newInstance());
        IntegrationListFragment list = openList(home, "Kindle");

        View row = find(list.getView(), "Kindle");
        // The label sits inside the row, so the loop climbs from it until an ancestor contains the
        // ivError icon, which opens the row's menu.
        while (row.findViewById(R.id.ivError) == null) {
            row = (View) row.getParent();
        }
        JobRunner.press(row.findViewById(R.id.ivError));
        ImportJobTest.click(ImportJobTest.menuItem(home, R.string.unbind));
        // The confirmation's button carries the same unbind text, so it is found by that text in
        // the newest dialog's window.
        ReaderScreen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.unbind));

        // Unbinding must clear both the integrations entry and the stored address; either left
        // behind keeps the wait going.
        JobRunner.waitFor("the binding gone from the server", () -> !user.integrations.containsKey("KINDLE") && user.kindleEmail == null);
        JobRunner.waitFor("the list showing it unbound", () -> list.integrationBean != null
                && list.integrationBean.getBind().stream().noneMatch(b -> b.getPlatform().equals("KINDLE")));
    }

    /** With WeChat bound, the user goes to add the collecting assistant in WeChat; the screen, asking each second, shows it added. */
    @Test
    public void theCollectingAssistantShowsAddedOnceTheUserAddsItInWeChat() {
        String phone = "13900000085";
        HomeActivity home = home(phone);
        Store.User user = SharedServer.get().store.userByPhone(phone);
        // A union id on the user is what marks the chat app as bound for this screen.
        user.wxUnionId = "wx-union-85";
        ParkFragment park = openPark(home);
        JobRunner.press(((FragmentParkBinding) park.getBinding()).entryLayout);
        // A one-element array lets the lambda hand the fragment it finds back to the test.
        AssistantFragment[] shown = new AssistantFragment[1];
        // frame runs first and returns true, so each poll lets a frame go by before looking for
        // the child fragment and its view.
        JobRunner.waitFor("the assistant", () -> JobRunner.frame() && (shown[0] = ImportJobTest.shown(park.getChildFragmentManager(), AssistantFragment.class)) != null
                && shown[0].getView() != null);
        AssistantBinding assistant = (AssistantBinding) shown[0].binding;
        // The add button is enabled and carries the add label only once the assistant's status has
        // loaded.
        JobRunner.waitFor("the add button", () -> assistant.c.isEnabled() && "去添加小助手".equals(assistant.h.getText().toString()));

        JobRunner.press(assistant.c);
        // in WeChat the user adds the assistant, whose side tells the server
        user.assistantContact = true;
        // Each frame moves the main looper's clock 100ms, so within about ten polls the screen's
        // once-a-second check comes due and reads the new flag.
        JobRunner.waitFor("the assistant added", () -> JobRunner.frame() && "已添加".equals(assistant.h.getText().toString()));
        // Once added, the button is disabled so the assistant can't be added twice.
        assertTrue(!assistant.c.isEnabled());
    }

    /** The scan screen that the binding opens; the camera's decoder reads the desktop app's code. */
    private static void scan(HomeActivity home, String code) {
        // nextScreen skips the loading screens that requests put up and waits for the first real
        // screen.
        Intent scan = JobRunner.nextScreen(home);
        assertEquals(QrActivity.class.getName(), scan.getComponent().getClassName());
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, scan).setup().get();
        // The frame bytes are empty and the metadata zero; the zxing Result carries only the code
        // text, with no raw bytes, points or format.
        qr.onScanResultCallback(new AnalyzeResult<>(new byte[0], ImageFormat.NV21, new FrameMetadata(0, 0, 0), new Result(code, null, null, null)));
    }

    /** Waits until the server holds the platform bound with the scanned session; read as text, as the server's JSON types stay outside the sandbox. */
    private static void boundWith(String phone, String platform, String sessionId) {
        Store.User user = SharedServer.get().store.userByPhone(phone);
        JobRunner.waitFor("the binding on the server", () -> user.integrations.containsKey(platform));
        // String.valueOf gives the stored JSON object as compact text, so the session id is
        // matched as "sessionId":"<id>" with no spaces.
        assertTrue(String.valueOf(((Map<?, ?>) user.integrations).get(platform)).contains("\"sessionId\":\"" + sessionId + "\""));
    }

    /** The personal page, pushed over the home as the app pushes it. */
    /** The personal page, opened by the reading tab's toolbar icon. */
    static ParkFragment openPark(HomeActivity home) {
        // The reading tab is found as a child of the home's current fragment; its third toolbar
        // icon opens the personal page.
        com.norrenex.app.ui.reading.ReadingFragment reading = HomeLinksJobTest.child(home.getCurrentFragment(), com.norrenex.app.ui.reading.ReadingFragment.class);
        JobRunner.press(((app.binding.ListOptionsBinding) reading.getB()).toolbarBinding.iconThird);
        return SettingsJobTest.top(home, ParkFragment.class);
    }

    /** The personal page's integrations entry; the list scrolled to the platform's row. */
    private static IntegrationListFragment openList(HomeActivity home, String platform) {
        // Each call pushes a fresh personal page, so the list opened here belongs to this test's
        // home.
        JobRunner.press(((FragmentParkBinding) openPark(home).getBinding()).integrationLayout);
        IntegrationListFragment list = dialog(home, IntegrationListFragment.class);
        RecyclerView rows = ((IntegrationListBinding) list.binding).recyclerView;
        JobRunner.waitFor("the platform " + platform, () -> {
            // Until the row is found, each poll scrolls to the last item, so rows further down get
            // bound; the adapter is null until the list has data, and nothing is scrolled then.
            if (!texts(list.getView()).contains(platform) && rows.getAdapter() != null) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            // The check runs again after scrolling, so the wait can end on the same poll that
            // brought the row into view.
            return texts(list.getView()).contains(platform);
        });
        return list;
    }
}
