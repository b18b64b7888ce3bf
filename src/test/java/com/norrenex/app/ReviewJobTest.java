package com.norrenex.app;

import android.view.View;
import android.widget.TextView;

import com.norrenex.app.ui.container.module.review.ReviewModuleFragment;
import com.norrenex.app.ui.review.ReviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ReviewBinding;
import app.binding.TextNoteBinding;
import app.dialog.AuthDialog;
import app.binding.NoteAiPagerBinding;
import app.binding.NoteDetailBinding;
import app.note.NoteListFragment2;
import app.note.edit.TextNoteFragment;
import app.reader.NoteAiPagerFragment;
import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Review: the card stack, opened from its link, deals the user's thoughts; a card is deleted, opens its source, takes a thought;
 * the reader's records page lists a note's thoughts. */
@RunWith(JobRunner.class)
public class ReviewJobTest extends JobTestBase {
    /** Sets the note's paragraphs (built in the server's own JSON types, which stay outside the sandbox). */
    static void write(Store.Note note, String text) {
        try {
            Object ideas = Class.forName("com.google.gson.JsonParser", true, Store.class.getClassLoader())
                    .getMethod("parseString", String.class).invoke(null,
                            "[{\"type\":\"paragraph\",\"children\":[{\"type\":\"TEXT\",\"text\":\"" + text + "\"}]}]");
            Store.Note.class.getField("cardContent").set(note, ideas);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in, writes a note, opens the review and waits for the note's card. */
    private ReviewFragment review(String phone, Store.Note[] note, String type, String text) {
        homeController = PhoneLogin.home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        note[0] = store.newNote(owner, type, "SUPER_RICH_TEXT", null);
        write(note[0], text);
        if ("ANNOTATION".equals(type)) {
            Store.Note book = store.newNote(owner, "LINK", "SUPER_LINK", null);
            book.title = "The Long Winter";
            note[0].sourceNoteId = book.id;
        }
        HomeLinksJobTest.thinkingEntry(homeController.get(), "回顾");
        ReviewFragment review = CalendarJobTest.shown(homeController.get(), ReviewFragment.class);
        JobRunner.waitFor("the card", () -> ImportJobTest.texts(review.getView()).contains(text));
        return review;
    }

    @Test
    public void nothingToReviewShowsTheEmptyState() {
        homeController = PhoneLogin.home("13900000068");
        HomeLinksJobTest.thinkingEntry(homeController.get(), "回顾");
        ReviewBinding review = (ReviewBinding) CalendarJobTest.shown(homeController.get(), ReviewFragment.class).getBinding();
        JobRunner.waitFor("the empty state", () -> review.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(0, review.tagContainer.getAdapter().getItemCount());
    }

    /** Opened from the thinking tab's review card, the stack deals each note once; a deleted card leaves it; the done state follows the last. */
    @Test
    public void cardsDeletedFromTheirMenuLeaveTheStackUntilItIsDone() {
        Store store = SharedServer.get().store;
        Store.User user = store.newUser();
        user.phone = "13900000062";
        write(store.newNote(user.id, "RICH_TEXT", "SUPER_RICH_TEXT", null), "Rivers remember their old beds");
        write(store.newNote(user.id, "RICH_TEXT", "SUPER_RICH_TEXT", null), "Tides keep their own clocks");
        HomeActivity home = home(user.phone);
        ReviewModuleFragment module = ModuleJobTest.thinkingModule(home, ReviewModuleFragment.class);
        JobRunner.waitFor("the review card", () -> module.viewBinding.mainView.isShown());
        JobRunner.press(module.viewBinding.mainView);
        ReviewFragment[] review = new ReviewFragment[1];
        JobRunner.waitFor("the review", () -> (review[0] = CalendarJobTest.shown(home, ReviewFragment.class)) != null && review[0].getView() != null);
        ReviewBinding stack = (ReviewBinding) review[0].getBinding();
        JobRunner.waitFor("the two cards", () -> stack.tagContainer.getAdapter().getItemCount() == 2 && stack.tagContainer.getChildCount() == 2);

        for (int left = 1; left >= 0; left--) {
            ReadingListsJobTest.pressAgain(stack.btnEdit);
            ImportJobTest.click(ImportJobTest.menuItem(home, R.string.delete));
            JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);
            int shown = left;
            JobRunner.waitFor("the card gone", () -> store.notesOf(user.id, n -> n.deleted).size() == 2 - shown && stack.tagContainer.getChildCount() == shown);
        }
        JobRunner.waitFor("the done state", () -> JobRunner.frame() && stack.clReviewDone.isShown() && !stack.clContent.isShown());
    }

    @Test
    public void aHighlightsCardOpensItsSourceAndTakesAThought() {
        Store.Note[] highlight = new Store.Note[1];
        ReviewFragment review = review("13900000064", highlight, "ANNOTATION", "Snow to the eaves");
        HomeActivity home = homeController.get();
        // share: the card's text goes to the share screen
        JobRunner.press(((ReviewBinding) review.getBinding()).btnReport);
        assertEquals("Snow to the eaves", JobRunner.nextStarted(home).getStringExtra("text"));
        TextNoteFragment idea = IdeaJobTest.thought(review);
        assertEquals(highlight[0].id, idea.params.getQuoteNoteId());
        TextNoteBinding thought = idea.binding;
        thought.etIdea.setText("Drifts like dunes");
        JobRunner.press(thought.btnComplete);
        Store store = SharedServer.get().store;
        JobRunner.waitFor("the thought on the server", () -> !store.notesOf(highlight[0].owner,
                n -> NoteJobTest.content(n).contains("Drifts like dunes")).isEmpty());

        JobRunner.press(((ReviewBinding) review.getBinding()).btnEdit);
        ImportJobTest.click(ImportJobTest.menuItem(home, R.string.locate_to_source));
        ReaderFragment reader = CalendarJobTest.shown(home, ReaderFragment.class);
        assertEquals(highlight[0].sourceNoteId, reader.noteParams.noteId);
    }

    /** The per-note list: the reader's panel, on its records page, lists the thoughts written on the note, and its tab counts them
     * (texts measured as drawn, so that a label cut short shows). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadersRecordsPageListsTheNotesThoughts() {
        ReaderScreen screen = ReaderScreen.open("13900000931", "Moss", "Moss grows on the north side.");
        homeController = screen.homeController;
        Store.Note thought = SharedServer.get().store.newNote(screen.user.id, "ANNOTATION", "SUPER_RICH_TEXT", null);
        thought.sourceNoteId = screen.note.id;
        write(thought, "Not always north");
        Store.Note second = SharedServer.get().store.newNote(screen.user.id, "ANNOTATION", "SUPER_RICH_TEXT", null);
        second.sourceNoteId = screen.note.id;
        write(second, "Moss likes shade");
        NoteAiPagerFragment[] panel = new NoteAiPagerFragment[1];
        NoteListFragment2[] records = recordsPage(screen.reader, panel);
        JobRunner.waitFor("the note's thought", () -> JobRunner.frame() && ImportJobTest.texts(records[0].getView()).contains("Moss likes shade"));
        // the record's text shows in its row, inside the list
        View text = HomeLinksJobTest.find(records[0].getView(), "Moss likes shade"), list = records[0].getBinding().recyclerView;
        assertTrue(ModuleJobTest.top(text) >= ModuleJobTest.top(list) && ModuleJobTest.bottom(text) <= ModuleJobTest.bottom(list));
        // the tab counts the note's records, in full on one line
        JobRunner.waitFor("the records count", () -> "记录（2）".contentEquals(((NoteAiPagerBinding) panel[0].binding).tabLayout.getTabAt(1).getText()));
        TextView label = (TextView) HomeLinksJobTest.find(((NoteAiPagerBinding) panel[0].binding).tabLayout, "记录（2）");
        assertTrue(JobRunner.frame() && label.getLineCount() == 1 && label.getLayout().getEllipsisCount(0) == 0
                && label.getLayout().getLineWidth(0) <= label.getWidth());
        // a third thought written from the records page: the list and its tab count three
        writeThought(screen.reader, records[0], "Moss holds water");
        JobRunner.waitFor("the third record", () -> ImportJobTest.texts(records[0].getView()).contains("Moss holds water")
                && "记录（3）".contentEquals(((NoteAiPagerBinding) panel[0].binding).tabLayout.getTabAt(1).getText()));
    }

    /** An idea note, opened from its review card's menu: the records page's 写想法 adds a record about the idea and leaves the idea as it was. */
    @Test
    public void aThoughtWrittenOnAnIdeasRecordsPageIsARecordAboutTheIdea() {
        Store.Note[] idea = new Store.Note[1];
        ReviewFragment review = review("13900000933", idea, "RICH_TEXT", "Sloe gin recipe");
        idea[0].title = "Sloe gin recipe";
        HomeActivity home = homeController.get();
        JobRunner.press(((ReviewBinding) review.getBinding()).btnEdit);
        ImportJobTest.click(ImportJobTest.menuItem(home, R.string.edit));
        ReaderFragment reader = CalendarJobTest.shown(home, ReaderFragment.class);
        JobRunner.waitFor("the idea in the reader", () -> reader.binding != null && reader.noteDetail != null);
        assertEquals(idea[0].id, reader.noteParams.noteId);
        NoteAiPagerFragment[] panel = new NoteAiPagerFragment[1];
        NoteListFragment2[] records = recordsPage(reader, panel);
        writeThought(reader, records[0], "Add more sugar");
        JobRunner.waitFor("the record", () -> ImportJobTest.texts(records[0].getView()).contains("Add more sugar")
                && "记录（1）".contentEquals(((NoteAiPagerBinding) panel[0].binding).tabLayout.getTabAt(1).getText()));
        assertEquals(1, SharedServer.get().store.notesOf(idea[0].owner, n -> idea[0].id.equals(n.sourceNoteId) && NoteJobTest.content(n).contains("Add more sugar")).size());
        assertEquals("Sloe gin recipe", idea[0].title);
        assertTrue(NoteJobTest.content(idea[0]).contains("Sloe gin recipe") && !NoteJobTest.content(idea[0]).contains("Add more sugar"));
    }

    /** The reader's panel (a second press on the sprout) on its records page, once the page has loaded. */
    private static NoteListFragment2[] recordsPage(ReaderFragment reader, NoteAiPagerFragment[] panel) {
        JobRunner.press(((NoteDetailBinding) reader.binding).llAiSprout);
        JobRunner.press(((NoteDetailBinding) reader.binding).llAiSprout);
        JobRunner.waitFor("the panel", () -> JobRunner.frame() && (panel[0] = HomeLinksJobTest.child(reader, NoteAiPagerFragment.class)) != null && panel[0].binding != null);
        ((NoteAiPagerBinding) panel[0].binding).tabLayout.getTabAt(1).select();
        NoteListFragment2[] records = new NoteListFragment2[1];
        JobRunner.waitFor("the records page", () -> JobRunner.frame() && (records[0] = HomeLinksJobTest.child(panel[0], NoteListFragment2.class)) != null
                && records[0].getView() != null);
        return records;
    }

    /** The records page's 写想法: the text typed in the dialog it opens, completed. */
    private static void writeThought(ReaderFragment reader, NoteListFragment2 records, String text) {
        JobRunner.press(records.getBinding().writeNoteView);
        TextNoteFragment[] idea = new TextNoteFragment[1];
        JobRunner.waitFor("the thought dialog", () -> (idea[0] = (TextNoteFragment) reader.getChildFragmentManager().findFragmentByTag("reader_text_note")) != null && idea[0].binding != null);
        idea[0].binding.etIdea.setText(text);
        JobRunner.press(idea[0].binding.btnComplete);
    }
}
