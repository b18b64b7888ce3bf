package com.norrenex.app;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.ui.sheetmenu.SheetMenuDialogFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader's actions: its bar's buttons and its more menu reach the server stand-in. */
@RunWith(JobRunner.class)
public class ReaderActionsJobWip {
    private ReaderScreen screen;

    @After
    public void closeHome() {
        if (screen != null) {
            screen.close();
        }
    }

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
    public void exportAsMarkdownWritesTheServersFile() {
        screen = ReaderScreen.open("13900000043", "Exported note", "Some text.");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        shadowOf(screen.home.getContentResolver()).setNextDatabaseIdForInserts(6);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(screen.home.getContentResolver()).registerOutputStream(
                android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 7), file);
        menu().performClick();
        ReaderScreen.click(sheet().getView(), screen.reader.getString(R.string.reader_export_markdown));
        try { JobRunner.waitFor("the file", () -> file.size() > 0); } catch (AssertionError e) {
            android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
            throw new AssertionError("toast " + (t == null ? null : ReaderScreen.texts(t.getView())) + " inserts " + shadowOf(screen.home.getContentResolver()).getInsertStatements().size()
                + " next " + shadowOf(screen.home).getNextStartedActivity(), e);
        }
        assertTrue(new String(file.toByteArray(), StandardCharsets.UTF_8).startsWith("# Exported note"));
    }

    private View menu() {
        return screen.views().moreButton;
    }

    private SheetMenuDialogFragment sheet() {
        SheetMenuDialogFragment[] sheet = new SheetMenuDialogFragment[1];
        JobRunner.waitFor("the more menu", () -> (sheet[0] = ReaderScreen.child(screen.reader, SheetMenuDialogFragment.class)) != null
                && sheet[0].getView() != null);
        return sheet[0];
    }
}
