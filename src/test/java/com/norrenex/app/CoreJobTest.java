package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.base.ui.LoadingActivity;
import com.norrenex.app.base.ui.WebActivity;
import com.norrenex.app.ui.note.NoteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.account.ui2.VerificationCodeFragment;
import app.binding.FragmentVerificationCodeBinding;
import app.binding.PageBinding;
import app.binding.SettingsBinding;
import app.binding.WebActivityBinding;
import app.navigation.DeepLinkRouter;
import app.settings.SettingsFragment;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared screens: the loading screen over a request, the bottom-sheet menu that a list opens, the web page screen. */
@RunWith(JobRunner.class)
public class CoreJobTest extends JobTestBase {
    /** The note list's options button opens the sheet with the list's own head above the rows; the compact choice there applies and closes the sheet. */
    @Test
    public void theListSheetsHeadSwitchesTheListToCompactRows() {
        HomeActivity home = home("13900000011");
        DeepLinkRouter.openRoute("nl://think/note");
        NoteListFragment list = SettingsJobTest.top(home, NoteListFragment.class);
        JobRunner.press(((PageBinding) list.getBinding()).headerBinding.searchButton);

        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        JobRunner.waitFor("the options sheet", () -> (sheet[0] = (SheetMenuDialogFragment) list.getParentFragmentManager()
                .findFragmentByTag(SheetMenuDialogFragment.class.getSimpleName())) != null && sheet[0].getView() != null);
        assertFalse(list.options.isCompactMode());
        ReaderScreen.click(sheet[0].getView(), list.getString(R.string.lists_mode_compact));

        assertTrue(list.options.isCompactMode());
        JobRunner.waitFor("the sheet closed", () -> list.getParentFragmentManager()
                .findFragmentByTag(SheetMenuDialogFragment.class.getSimpleName()) == null);
    }

    /** The settings' privacy row opens the web page screen, which loads the page under its title. */
    @Test
    public void thePrivacyRowOpensTheWebPage() {
        HomeActivity home = home("13900000012");
        SettingsFragment settings = SettingsJobTest.openSettings(home);
        JobRunner.press(((SettingsBinding) settings.binding).privacyLayout);

        Intent next = JobRunner.nextScreen(home);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebActivityBinding binding = (WebActivityBinding) page.binding;
        assertEquals("https://help.example/regulation/privacy-policy", shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", binding.titleText.getText().toString());
        JobRunner.press(binding.backButton);
        assertTrue(page.isFinishing());
    }

    /** The sent code is told in a toast; the typed code goes to the server under the loading screen, which closes with the answer. */
    @Test
    public void theLoadingScreenShowsWhileTheCodeIsChecked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, "13900000013");
        assertEquals(screen.getString(R.string.login_phone_code_send_done), LoginJobTest.toast());
        shadowOf(screen).clearNextStartedActivities();
        VerificationCodeFragment entry = (VerificationCodeFragment) PhoneLogin.current(screen);
        PhoneLogin.firstEditText(((FragmentVerificationCodeBinding) entry.binding).codeView)
                .setText(SharedServer.get().store.lastCode("login", "13900000013"));

        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), shown.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shown).setup().get();
        assertEquals(HomeActivity.class.getName(), JobRunner.nextScreen(screen).getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
