/*
 * Drives the review card's thought dialog under Robolectric. A logged-in user gets a highlight in
 * the shared server's store, linked to a book note, and the review screen is opened through the
 * home's thinking entry. The test types into the dialog and closes it without saving. It then
 * waits out the card's tap throttle and reopens the dialog through the same thought helper.
 * Finally it checks that the typed text comes back in the field while the store holds no note
 * containing it.
 */
package com.norrenex.app;

import android.os.Looper;

import com.norrenex.app.ui.review.ReviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.binding.ReviewBinding;
import app.note.edit.TextNoteFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The idea dialog (as the review card opens it): a thought closed unsaved is kept as the note's draft and comes back. */
@RunWith(JobRunner.class)
public class IdeaJobTest extends JobTestBase {
    @Test
    public void aThoughtClosedUnsavedComesBackAsTheDraft() {
        String phone = "13900000055";
        homeController = PhoneLogin.home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Note highlight = store.newNote(owner, "ANNOTATION", "SUPER_RICH_TEXT", null);
        ReviewJobTest.write(highlight, "Frost on the pane");
        Store.Note book = store.newNote(owner, "LINK", "SUPER_LINK", null);
        book.title = "Winter Rooms";
        // The highlight points at the book through sourceNoteId, so the card has a source note to
        // show with it.
        highlight.sourceNoteId = book.id;
        HomeLinksJobTest.thinkingEntry(homeController.get(), "回顾");
        ReviewFragment review = CalendarJobTest.shown(homeController.get(), ReviewFragment.class);
        // The card's text is read from the whole review view, so the wait ends once the seeded
        // highlight content is drawn.
        JobRunner.waitFor("the card", () -> ImportJobTest.texts(review.getView()).contains("Frost on the pane"));

        // First opening of the dialog, before anything is typed.
        TextNoteFragment first = thought(review);
        // nothing typed, nothing to complete
        assertFalse(first.binding.btnComplete.isEnabled());
        first.binding.etIdea.setText("Half a thought");
        JobRunner.press(first.binding.ivClose);
        // A dismissed dialog fragment loses its view, so a null view shows the close has finished
        // before the dialog is opened a second time.
        JobRunner.waitFor("the dialog closed", () -> first.getView() == null);
        // a person's pause: the card's buttons take one tap in 500 ms of the wall clock
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }

        TextNoteFragment again = thought(review);
        // Advancing the main looper's clock by 200 ms lets work the reopened dialog posts with a
        // delay up to that long run before the field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Half a thought", again.binding.etIdea.getText().toString());
        // The unsaved thought must not have reached the server: no stored note of the owner has
        // content containing it.
        assertTrue(store.notesOf(owner, n -> NoteJobTest.content(n).contains("Half a thought")).isEmpty());
    }

    /** The review card's thought button opens the thought dialog. */
    static TextNoteFragment thought(ReviewFragment review) {
        JobRunner.press(((ReviewBinding) review.getBinding()).btnLike);
        TextNoteFragment[] idea = new TextNoteFragment[1];
        // The fragment is searched in the review's parent manager, skipping any without a view or
        // being removed, so a closing instance from an earlier open is not returned; the binding
        // must also be set before the dialog is usable.
        JobRunner.waitFor("the thought dialog", () -> (idea[0] = (TextNoteFragment) review.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TextNoteFragment && f.getView() != null && !f.isRemoving()).findFirst().orElse(null)) != null
                && idea[0].binding != null);
        return idea[0];
    }
}
