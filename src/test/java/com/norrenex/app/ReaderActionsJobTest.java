package com.norrenex.app;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.ui.container.ContainerPickerDialog;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader's actions: its bar's buttons and its more menu reach the server stand-in. */
@RunWith(JobRunner.class)
public class ReaderActionsJobTest extends JobTestBase {
    @Test
    public void favouriteAndArchiveButtonsMarkTheNoteOnTheServer() {
        screen = ReaderScreen.open("13900000040", "Kept and archived", "Some text.");
        screen.views().favoriteButton.performClick();
        JobRunner.waitFor("the favourite", () -> screen.note.favorite);
        JobRunner.waitFor("the button selected", () -> screen.views().favoriteButton.isSelected());
        screen.views().archiveButton.performClick();
        JobRunner.waitFor("the archive", () -> screen.note.archived);
    }

    @Test
    public void deleteFromTheMoreMenuAfterConfirmingClosesTheReader() {
        screen = ReaderScreen.open("13900000041", "To be deleted", "Some text.");
        menu().performClick();
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((app.dialog.AuthDialog) confirm).getBinding().positiveButton.performClick();
        JobRunner.waitFor("the deletion", () -> screen.note.deleted);
        JobRunner.waitFor("the reader to close", () -> !screen.reader.isAdded());
    }

    @Test
    public void copyInfoPutsTheTitleOnTheClipboard() {
        screen = ReaderScreen.open("13900000042", "Copied title", "Some text.");
        menu().performClick();
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_copy_info));
        ClipboardManager clipboard = (ClipboardManager) screen.home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Copied title"));
    }

    @Test
    public void exportAsMarkdownSavesTheServersFileAndOffersItToShare() throws Exception {
        screen = ReaderScreen.open("13900000043", "Exported note", "Some text.");
        menu().performClick();
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_export_markdown));
        Intent[] chooser = new Intent[1];
        JobRunner.waitFor("the share sheet", () -> {
            for (Intent next; (next = shadowOf(screen.home).getNextStartedActivity()) != null; ) {
                chooser[0] = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            }
            return chooser[0] != null;
        });
        Uri file = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.home.getContentResolver().openInputStream(file)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("# Exported note"));
        }
    }

    @Test
    public void moveFromTheMoreMenuPutsTheNoteInThePickedCollection() {
        screen = ReaderScreen.open("13900000047", "To be moved", "Some text.");
        Store.Container shelf = SharedServer.get().store.newContainer(screen.user.id, "Tea shelf", "CUSTOM", null);
        menu().performClick();
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_move));
        ContainerPickerDialog[] picker = new ContainerPickerDialog[1];
        JobRunner.waitFor("the picker", () -> (picker[0] = HomeLinksJobTest.child(screen.home.getCurrentFragment(), ContainerPickerDialog.class)) != null
                && picker[0].getView() != null && HomeLinksJobTest.find(picker[0].getView(), "Tea shelf") != null);
        ReaderScreen.click(picker[0].getView(), "Tea shelf");
        JobRunner.waitFor("the note in the collection", () -> shelf.id.equals(screen.note.containerId));
    }

    private View menu() {
        return screen.views().moreButton;
    }

    private SheetMenuDialogFragment sheet() {
        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        JobRunner.waitFor("the more menu", () -> (sheet[0] = HomeLinksJobTest.child(screen.reader, SheetMenuDialogFragment.class)) != null
                && sheet[0].getView() != null);
        return sheet[0];
    }
}
