/*
 * Runs the content editor against the shared Store. editor() signs in through PhoneLogin, keeps
 * the controller in homeController, presses the home's icon and builds EditContentActivity from
 * the intent that the press produced. Each test fills one tab, presses save, then polls the Store
 * until a note of the expected kind shows up in a container of the expected type. Each ends by
 * waiting for the editor to finish.
 */
package com.norrenex.app;

import android.Manifest;
import android.os.Looper;

import com.norrenex.app.ui.edit_content.EditContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.ActivityEditContentBinding;
import app.binding.SplitLayoutBinding;
import app.binding.VoiceFragmentBinding;
import app.note.edit.VoiceRecordFragment;
import app.record.RecordState;
import stub.server.SharedServer;
import stub.server.Store;

import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add content: the home's editor button opens the editor; a link typed in the link tab is saved to the storage box,
 * a recording finished in the voice tab is uploaded and saved as a voice note. */
@RunWith(JobRunner.class)
public class AddContentJobTest extends JobTestBase {
    private EditContentActivity editor(String phone) {
        homeController = PhoneLogin.home(phone);
        HomeActivity home = homeController.get();
        JobRunner.press(((SplitLayoutBinding) home.binding).icon);
        // The editor is built from the intent the home started, so it gets the same extras as when
        // the icon opens it.
        return Robolectric.buildActivity(EditContentActivity.class, JobRunner.nextScreen(home)).setup().get();
    }

    /** Record, finish and save: the microphone is the test's (Robolectric's recorder writes nothing), the rest is the app's. */
    @Test
    public void aRecordingFinishedInTheVoiceTabIsUploadedAsAVoiceNote() throws Exception {
        EditContentActivity editor = editor("13900000053");
        // The permission is granted on the application shadow before the record button is pressed.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityEditContentBinding screen = (ActivityEditContentBinding) editor.binding;
        JobRunner.press(screen.tabVoice);
        VoiceRecordFragment voice = editor.getVoiceFragment();
        VoiceFragmentBinding views = (VoiceFragmentBinding) voice.getB();
        // Save starts disabled while nothing has been recorded, and becomes enabled only after a
        // recording is finished.
        assertFalse(screen.btnSave.isEnabled());

        JobRunner.press(views.mainButton);
        assertEquals(RecordState.RECORDING, voice.state);
        // idleFor moves the main looper's clock forward by 2500 ms, so the recording runs that
        // long in test time; durationMs is later checked to be at least 2500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // A few header bytes are written to the recorder's own output file, so the file that gets
        // uploaded is not empty.
        Files.write(voice.recorder.outputFile.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        JobRunner.press(views.finishButton);
        assertEquals(RecordState.FINISHED, voice.state);
        assertTrue(voice.durationMs >= 2500);
        assertTrue(screen.btnSave.isEnabled());
        JobRunner.press(screen.btnSave);

        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000053").id;
        // The voice note is found by its content containing "audio". The same query runs again
        // afterwards to take the note, whose container must be of type NOTE_LIST.
        JobRunner.waitFor("the voice note on the server", () -> !store.notesOf(owner, n -> NoteJobTest.content(n).contains("audio")).isEmpty());
        Store.Note saved = store.notesOf(owner, n -> NoteJobTest.content(n).contains("audio")).get(0);
        assertEquals("NOTE_LIST", store.containers.get(saved.containerId).type);
        JobRunner.waitFor("the editor to close", editor::isFinishing);
    }

    @Test
    public void aLinkTypedInTheLinkTabIsSavedToTheStorageBox() {
        EditContentActivity editor = editor("13900000051");
        ActivityEditContentBinding screen = (ActivityEditContentBinding) editor.binding;
        // Waits until the header shows a title, i.e. the target box has loaded, before typing and
        // saving.
        JobRunner.waitFor("the storage box in the header", () -> screen.tvTitle.getText().length() > 0);
        // The text has a prefix and no scheme, yet the saved link must be exactly the https
        // address, so the editor takes out the address and adds the scheme.
        screen.etLink.setText("read later: example.com/salmon");
        JobRunner.press(screen.btnSave);

        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000051").id;
        JobRunner.waitFor("the link on the server", () -> !store.notesOf(owner, n -> n.link.contains("example.com/salmon")).isEmpty());
        Store.Note saved = store.notesOf(owner, n -> n.link.contains("example.com/salmon")).get(0);
        assertEquals("https://example.com/salmon", saved.link);
        assertEquals("STORAGE_BOX", store.containers.get(saved.containerId).type);
        JobRunner.waitFor("the editor to close", editor::isFinishing);
    }
}
