package com.norrenex.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.norrenex.app.home.bridge.jsapi.ReaderJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.note.edit.TextNoteFragment;
import databinding.IdeaFragmentBinding;
import reader.MasterListAdapter;
import app.ui.container.ContainerPickerDialog;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader's actions: its bar's buttons and its more menu reach the server stand-in. */
@RunWith(JobRunner.class)
public class ReaderActionsJobTest extends JobTestBase {
    @Test
    public void favouriteAndArchiveButtonsMarkTheNoteOnTheServerAndArchiveTogglesBack() {
        // Each press waits for both the note in the store and the button's state, so the next
        // press never starts before the previous change has landed.
        screen = ReaderScreen.open("13900000040", "Kept and archived", "Some text.");
        JobRunner.press(screen.views().favoriteButton);
        JobRunner.waitFor("the favourite", () -> screen.note.favorite);
        JobRunner.waitFor("the button selected", () -> screen.views().favoriteButton.isSelected());
        JobRunner.press(screen.views().archiveButton);
        // Archived, the button shows the unarchive icon; unarchived, it shows the archive icon.
        JobRunner.waitFor("the archive and its icon", () -> screen.note.archived && archiveIcon() == R.drawable.ic_action_unarchive_24);
        JobRunner.press(screen.views().archiveButton);
        JobRunner.waitFor("the unarchive and its icon", () -> !screen.note.archived && archiveIcon() == R.drawable.ic_action_archive_24);
    }

    @Test
    public void anArchivedNoteOpensArchivedAndTheFirstTapUnarchivesIt() {
        // The note starts archived, so the first press on the archive button must unarchive it.
        screen = ReaderScreen.open("13900002801", "Archived before", "Some text.", true);
        // JobRunner.frame() runs first in the condition, so each poll draws a frame before the
        // icon is read.
        JobRunner.waitFor("the unarchive icon", () -> JobRunner.frame() && archiveIcon() == R.drawable.ic_action_unarchive_24);
        JobRunner.press(screen.views().archiveButton);
        JobRunner.waitFor("the unarchive and its icon", () -> !screen.note.archived && archiveIcon() == R.drawable.ic_action_archive_24);
    }

    @Test
    public void anIdeaWrittenInThePanelUnderTheNoteReachesTheServer() {
        screen = ReaderScreen.open("13900002109", "With a panel", "Some text.");
        IdeaFragmentBinding panel = HomeLinksJobTest.child(screen.reader, MasterListAdapter.class).binding;
        JobRunner.press(panel.etIdea);
        JobRunner.press(panel.etIdea);
        panel.etIdea.setText("Panel thought");
        JobRunner.press(panel.btnComplete);
        // Passes once the store holds a note by this user whose title is the typed text.
        JobRunner.waitFor("the idea", () -> !SharedServer.get().store.notesOf(screen.user.id, n -> "Panel thought".equals(n.title)).isEmpty());
    }

    @Test
    public void aNoteOnASelectionGoesBackToThePageUnderItsCallsId() {
        screen = ReaderScreen.open("13900002101", "Quoted", "A line worth a note.");
        // The message goes in through the page's JavaScript interface named "norrenex", with the
        // call id n1 that the answer must carry back.
        WebView page = screen.reader.webFragment.getWebView();
        ((ReaderJsInterface) shadowOf(page).getJavascriptInterface("norrenex"))
                .postMessage("{\"id\":\"n1\",\"name\":\"reader.takeNote\",\"data\":{\"quoteString\":\"A line worth a note.\"}}");
        // A one-element array lets the lambda hand out the fragment it finds, since a lambda can
        // only capture effectively final locals.
        TextNoteFragment[] editor = new TextNoteFragment[1];
        JobRunner.waitFor("the idea editor", () -> JobRunner.frame() && (editor[0] = HomeLinksJobTest.child(screen.reader, TextNoteFragment.class)) != null
                && editor[0].binding != null);
        editor[0].binding.etIdea.setText("Worth it");
        JobRunner.press(editor[0].binding.btnComplete);
        // Passes once the last script run on the page calls the bridge's callbackHandler with id
        // n1, name reader.takeNote and a data array holding the new idea.
        JobRunner.waitFor("the ideas on the page", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).matches(
                "window\\.jsbridge\\.callbackHandler\\(\\{\"id\":\"n1\",\"name\":\"reader\\.takeNote\",\"data\":\\[.*Worth it.*"));
    }

    @Test
    public void deleteFromTheMoreMenuAfterConfirmingClosesTheReader() {
        screen = ReaderScreen.open("13900000041", "To be deleted", "Some text.");
        JobRunner.press(menu());
        // Menu items are found by their visible text, read from the same string resources the app
        // uses.
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_delete));
        // the confirmation's button that reads 删除 deletes
        ReaderScreen.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.reader.getString(R.string.delete));
        // The note is first marked deleted in the store, then the reader fragment must detach.
        JobRunner.waitFor("the deletion", () -> screen.note.deleted);
        JobRunner.waitFor("the reader to close", () -> !screen.reader.isAdded());
    }

    @Test
    public void copyInfoPutsTheTitleOnTheClipboard() {
        screen = ReaderScreen.open("13900000042", "Copied title", "Some text.");
        JobRunner.press(menu());
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_copy_info));
        ClipboardManager clipboard = (ClipboardManager) screen.home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item need only contain the title, not equal it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Copied title"));
    }

    @Test
    public void exportAsMarkdownSavesTheServersFileAndOffersItToShare() throws Exception {
        screen = ReaderScreen.open("13900000043", "Exported note", "Some text.");
        JobRunner.press(menu());
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_export_markdown));
        Uri file = sharedFile();
        try (InputStream in = screen.home.getContentResolver().openInputStream(file)) {
            // The exported markdown starts with a level-one heading holding the note's title.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("# Exported note"));
        }
    }

    /** The file that the share sheet, once it opens, offers. */
    private Uri sharedFile() {
        Intent[] chooser = new Intent[1];
        JobRunner.waitFor("the share sheet", () -> {
            // Every poll drains all started activities and keeps the last chooser, so intents
            // started before it don't block the wait.
            for (Intent next; (next = shadowOf(screen.home).getNextStartedActivity()) != null; ) {
                chooser[0] = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            }
            return chooser[0] != null;
        });
        // The chooser's EXTRA_INTENT is the share intent, whose EXTRA_STREAM is the file's uri.
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** Below Android 10 the export is saved in the app's files and shared through its file provider, as a file uri can't leave the app. */
    @Test
    public void anExportSavedBelowAndroid10IsSharedThroughTheFileProvider() throws Exception {
        screen = ReaderScreen.open("13900000140", "Old phone export", "Some text.");
        JobRunner.press(menu());
        int sdk = Build.VERSION.SDK_INT;
        Uri file;
        // SDK_INT is set to 28, below Android 10's level 29, only around the click and the wait;
        // the finally restores the real level even when the wait fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_export_markdown));
            file = sharedFile();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // A content uri shows that the file went through a provider and not as a file uri.
        assertEquals("content", file.getScheme());
        try (InputStream in = screen.home.getContentResolver().openInputStream(file)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("# Old phone export"));
        }
    }

    @Test
    public void moveFromTheMoreMenuPutsTheNoteInThePickedCollection() {
        screen = ReaderScreen.open("13900000047", "To be moved", "Some text.");
        // The collection is created straight in the store before the menu opens, so the picker's
        // list includes it.
        Store.Container shelf = SharedServer.get().store.newContainer(screen.user.id, "Tea shelf", "CUSTOM", null);
        JobRunner.press(menu());
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_move));
        ContainerPickerDialog[] picker = new ContainerPickerDialog[1];
        // The picker is a child of the home's current fragment, not of the reader, and is waited
        // for until its view shows the shelf's name.
        JobRunner.waitFor("the picker", () -> (picker[0] = HomeLinksJobTest.child(screen.home.getCurrentFragment(), ContainerPickerDialog.class)) != null
                && picker[0].getView() != null && HomeLinksJobTest.find(picker[0].getView(), "Tea shelf") != null);
        ReaderScreen.click(picker[0].getView(), "Tea shelf");
        // Passes once the note's containerId in the store is the shelf's id.
        JobRunner.waitFor("the note in the collection", () -> shelf.id.equals(screen.note.containerId));
    }

    private int archiveIcon() {
        // Robolectric records which resource a drawable was created from; that id is compared with
        // the R.drawable constants.
        return shadowOf(screen.views().archiveButton.getDrawable()).getCreatedFromResId();
    }

    private View menu() {
        return screen.views().moreButton;
    }

    private SheetMenuDialogFragment sheet() {
        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        // The sheet fragment and its view come some frames after the press, so both are waited for
        // before the caller clicks in it.
        JobRunner.waitFor("the more menu", () -> (sheet[0] = HomeLinksJobTest.child(screen.reader, SheetMenuDialogFragment.class)) != null
                && sheet[0].getView() != null);
        return sheet[0];
    }
}
