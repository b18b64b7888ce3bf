package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.ui.edit_content.EditContentActivity;
import com.norrenex.app.ui.note.NoteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.ActivityEditContentBinding;
import app.binding.FragmentCreateNoteBinding;
import app.binding.SplitLayoutBinding;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Write a note: the home's editor button opens the editor, a text typed in the note tab is saved to the server. */
@RunWith(JobRunner.class)
public class NoteJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void aTextNoteTypedInTheEditorReachesTheServer() {
        homeController = PhoneLogin.home("13800000009");
        HomeActivity home = homeController.get();

        JobRunner.press(((SplitLayoutBinding) home.binding).icon);
        Intent next = JobRunner.nextScreen(home);
        assertEquals(EditContentActivity.class.getName(), next.getComponent().getClassName());
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, next).setup().get();
        // Android pauses the home under the editor's see-through window (it stops it under an opaque one)
        homeController.pause();
        if (!editor.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false)) {
            homeController.stop();
        }
        ActivityEditContentBinding screen = (ActivityEditContentBinding) editor.binding;
        JobRunner.press(screen.tabNote);
        JobRunner.waitFor("the note list in the header", () -> screen.tvTitle.getText().length() > 0);
        FragmentCreateNoteBinding note = (FragmentCreateNoteBinding) editor.getNoteFragment().getBinding();
        note.etContent.setText("Morning thought\nsecond line");
        assertTrue(screen.btnSave.isEnabled());
        JobRunner.press(screen.btnSave);

        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13800000009").id;
        JobRunner.waitFor("the note on the server", () -> store.notesOf(owner, n -> content(n).contains("Morning thought")).size() == 1);
        Store.Note saved = store.notesOf(owner, n -> content(n).contains("Morning thought")).get(0);
        assertEquals("RICH_TEXT", saved.noteType);
        assertEquals("Morning thought", saved.title);
        assertTrue(content(saved).contains("second line"));
        // the note tab saves into the user's note list, as its header shows
        assertEquals("NOTE_LIST", store.containers.get(saved.containerId).type);
        assertEquals(store.containers.get(saved.containerId).title, screen.tvTitle.getText().toString());
        JobRunner.waitFor("the editor to close", editor::isFinishing);
        assertEquals(editor.getString(R.string.edit_create_note_success), LoginJobTest.toast());
        homeController.resume();
        // the home shows the note list with the new note
        NoteListFragment list = CalendarJobTest.shown(home, NoteListFragment.class);
        JobRunner.waitFor("the note in the list", () -> ImportJobTest.texts(list.getView()).stream().anyMatch(t -> t.contains("Morning thought")));
    }

    /** The note's paragraphs as the app sent them (read as text: the server's JSON types stay outside the sandbox). */
    static String content(Store.Note note) {
        try {
            return String.valueOf(Store.Note.class.getField("cardContent").get(note));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
