package com.norrenex.app;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.binding.AiSkillsDialogBinding;
import app.binding.FollowUpBinding;
import app.binding.NoteAiPagerBinding;
import app.binding.NoteDetailBinding;
import app.binding.NoteInfoBinding;
import app.binding.SkillEditBinding;
import app.dialog.AuthDialog;
import app.note.NoteListFragment2;
import app.note.edit.TextNoteFragment;
import app.reader.AiChatMessage;
import app.reader.AiSkillsDialogFragment;
import app.reader.FollowUpFragment;
import app.reader.NoteAiPagerFragment;
import app.reader.NoteInfoFragment;
import app.reader.SkillEditFragment;
import app.reader.TypingViewHolder;
import databinding.IdeaFragmentBinding;
import reader.MasterListAdapter;
import reader.ReaderFragment;
import stub.server.SharedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reader's AI sprout: asked once it offers questions, asked again it opens the note's panel on
 * the follow-up chat, where a question gets the stand-in's streamed answer; the panel's info page;
 * the split's grab icon, which a tap folds or unfolds the strip with, and a drag to the bottom closes the panel with.
 */
@RunWith(JobRunner.class)
public class ReaderAiJobTest extends JobTestBase {
    @Test
    public void theFollowUpChatShowsTheStreamedAnswerToAQuestion() {
        screen = ReaderScreen.open("13900000044", "Tea", "Green tea grows on hills. Black tea is fermented.");
        // a thought kept for the note: 记录 → 写想法, a line typed, 关闭
        keepThought(openPanel(false), "Half a thought on the tides");
        // the reader left by its back and the note opened again from 暂存箱: 写想法 shows the kept thought
        JobRunner.press(screen.views().backButton);
        JobRunner.waitFor("the reader to close", () -> JobRunner.frame() && !screen.reader.isAdded());
        View[] box = new View[1];
        JobRunner.waitFor("the storage box entry", () -> JobRunner.frame() && (box[0] = HomeLinksJobTest.find(screen.home.getWindow().getDecorView(), "暂存箱")) != null);
        JobRunner.press(HomeLinksJobTest.clickable(box[0]));
        TempStorageListFragment[] list = new TempStorageListFragment[1];
        JobRunner.waitFor("the note's row", () -> JobRunner.frame() && (list[0] = HomeLinksJobTest.child(screen.home.getCurrentFragment(), TempStorageListFragment.class)) != null
                && list[0].getRv().findViewById(R.id.content_layout) != null);
        JobRunner.press(list[0].getRv().findViewById(R.id.content_layout));
        JobRunner.waitFor("the reader again", () -> JobRunner.frame() && (screen.reader = HomeLinksJobTest.child(screen.home.getCurrentFragment(), ReaderFragment.class)) != null
                && screen.reader.binding != null && screen.reader.noteDetail != null);
        NoteAiPagerFragment panel = openPanel(false);
        assertEquals("Half a thought on the tides", keepThought(panel, null));
        JobRunner.press(((NoteAiPagerBinding) panel.binding).tabLayout.getTabAt(2).view);
        FollowUpFragment chat = HomeLinksJobTest.child(panel, FollowUpFragment.class);
        FollowUpBinding views = (FollowUpBinding) chat.binding;
        views.inputEdit.setText("How is black tea made?");
        JobRunner.press(views.sendButton);
        JobRunner.waitFor("the answer", () -> JobRunner.frame() && chat.messages.size() == 2 && !((AiChatMessage) chat.messages.get(1)).isLoading);
        String answer = ((AiChatMessage) chat.messages.get(1)).text;
        // the whole answer that the server streamed, in the message list
        Object reply = ((java.util.List<?>) screen.user.chats.values().iterator().next().messages).get(1);
        assertEquals(JsonParser.parseString(reply.toString()).getAsJsonObject().get("content").getAsString(), answer);
        assertTrue(answer.contains("Black tea is fermented."));
        assertTrue(ImportJobTest.texts(views.messageList).contains(answer));
        // the answer's first line, its 存为想法 and 复制, at the foot of the list, as the user scrolls down to it from the question
        TypingViewHolder row = (TypingViewHolder) views.messageList.findViewHolderForAdapterPosition(1);
        ((LinearLayoutManager) views.messageList.getLayoutManager()).scrollToPositionWithOffset(1, views.messageList.getHeight() - ((View) row.actionView.getParent()).getBottom());
        JobRunner.frame();
        // the finger lands on 复制 itself, not on the split layout over the panel (JobRunner.press fails on a parent that takes it)
        JobRunner.press(row.actionView);
        ClipboardManager clipboard = screen.reader.requireContext().getSystemService(ClipboardManager.class);
        assertEquals(answer.trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 存为想法 opens the idea editor on the kept thought and the answer; 完成 saves an idea about the note that holds them and what the user adds, counted on the records tab
        JobRunner.press(row.avatarView);
        TextNoteFragment[] idea = new TextNoteFragment[1];
        JobRunner.waitFor("the idea editor", () -> JobRunner.frame() && (idea[0] = (TextNoteFragment) screen.reader.getChildFragmentManager().findFragmentByTag("reader_text_note")) != null && idea[0].binding != null);
        // closed unsaved it keeps its text; 存为想法 again shows the answer once
        JobRunner.press(idea[0].binding.ivClose);
        JobRunner.waitFor("the editor closed", () -> JobRunner.frame() && screen.reader.getChildFragmentManager().findFragmentByTag("reader_text_note") == null);
        JobRunner.press(row.avatarView);
        JobRunner.waitFor("the idea editor again", () -> JobRunner.frame() && (idea[0] = (TextNoteFragment) screen.reader.getChildFragmentManager().findFragmentByTag("reader_text_note")) != null && idea[0].binding != null);
        String shown = idea[0].binding.etIdea.getText().toString();
        assertEquals(shown.indexOf(answer.trim()), shown.lastIndexOf(answer.trim()));
        idea[0].binding.etIdea.append("\nTry it with milk.");
        JobRunner.press(idea[0].binding.btnComplete);
        JobRunner.waitFor("the idea on the server and the records tab's count", () -> JobRunner.frame()
                && SharedServer.get().store.notesOf(screen.user.id, n -> screen.note.id.equals(n.sourceNoteId) && NoteJobTest.content(n).contains("Black tea is fermented.") && NoteJobTest.content(n).contains("Try it with milk.")
                        && NoteJobTest.content(n).contains("Half a thought on the tides")).size() == 1
                && "记录（1）".contentEquals(((NoteAiPagerBinding) panel.binding).tabLayout.getTabAt(1).getText()));
    }

    @Test
    public void theInfoPageShowsTheNoteAndTheRecordsTabItsCount() {
        screen = ReaderScreen.open("13900000045", "Coffee", "About coffee beans.");
        // a thought of a few lines kept in the idea panel under the note (关闭): the card above the panel keeps room for the answer
        IdeaFragmentBinding thought = HomeLinksJobTest.child(screen.reader, MasterListAdapter.class).binding;
        JobRunner.press(thought.etIdea);
        JobRunner.press(thought.etIdea);
        thought.etIdea.setText("Beans roasted dark suit espresso and light ones a pour-over. Grind them just before brewing, keep them airtight and away from light, and use them within a month.");
        JobRunner.press(thought.ivClose);
        NoteAiPagerFragment panel = openPanel(true);
        NoteAiPagerBinding views = (NoteAiPagerBinding) panel.binding;
        assertEquals(screen.reader.getString(R.string.read_info_record, "0"), views.tabLayout.getTabAt(1).getText().toString());
        // no sheet covers the panel: its tabs are pressed
        JobRunner.press(views.tabLayout.getTabAt(1).view);
        JobRunner.press(views.tabLayout.getTabAt(2).view);
        JobRunner.press(views.tabLayout.getTabAt(0).view);
        NoteInfoFragment[] info = new NoteInfoFragment[1];
        JobRunner.waitFor("the info page", () -> JobRunner.frame() && (info[0] = HomeLinksJobTest.child(panel, NoteInfoFragment.class)) != null
                && info[0].binding != null
                && "About coffee beans.".contentEquals(((NoteInfoBinding) info[0].binding).abstractText.getText()));
        // the split's grab icon shows whole in the strip folded a second after the panel opened; a tap unfolds the strip
        NoteDetailBinding reader = screen.views();
        JobRunner.waitFor("the folded strip", () -> JobRunner.frame() && reader.topContainer.getHeight() < reader.iconFirst.getHeight());
        assertTrue(ModuleJobTest.top(reader.toggleIcon) >= ModuleJobTest.top(reader.topContainer) && ModuleJobTest.bottom(reader.toggleIcon) <= ModuleJobTest.bottom(reader.topContainer));
        JobRunner.drag(reader.toggleIcon, 0);
        JobRunner.waitFor("the unfolded strip", () -> JobRunner.frame() && reader.topContainer.getHeight() == reader.iconFirst.getHeight() && reader.iconFirst.isShown());
        // dragged to the bottom, it closes the panel: the page fills the room between the bars again, under the bottom bar
        JobRunner.drag(reader.toggleIcon, reader.getRoot().getRootView().getHeight());
        JobRunner.waitFor("the page alone", () -> JobRunner.frame() && !reader.topContainer.isShown() && reader.llBottom.isShown());
        screen.assertPageAlone();
    }

    @Test
    public void theChatsMoreChipOpensTheSkillsWhereNewSkillsAreSavedReorderedAndDeleted() {
        screen = ReaderScreen.open("13900000069", "Poems", "A short poem.");
        FollowUpFragment chat = HomeLinksJobTest.child(openPanel(false), FollowUpFragment.class);
        JobRunner.waitFor("the quick skills", () -> JobRunner.frame() && HomeLinksJobTest.find(((FollowUpBinding) chat.binding).chipGroup, "更多") != null);
        ReaderScreen.click(((FollowUpBinding) chat.binding).chipGroup, "更多");
        AiSkillsDialogFragment[] skills = new AiSkillsDialogFragment[1];
        JobRunner.waitFor("the skills", () -> JobRunner.frame()
                && (skills[0] = (AiSkillsDialogFragment) chat.getParentFragmentManager().findFragmentByTag("reader_ai_skill_manage_dialog")) != null
                && skills[0].binding != null);
        RecyclerView list = ((AiSkillsDialogBinding) skills[0].binding).recyclerView;
        for (String name : new String[]{"Haiku", "Limerick", "Sonnet"}) {
            JobRunner.press(((AiSkillsDialogBinding) skills[0].binding).addButton);
            JobRunner.waitFor("the editor", () -> JobRunner.frame() && skills[0].getChildFragmentManager().findFragmentByTag("reader_ai_skill_edit_dialog") != null);
            SkillEditBinding editor = (SkillEditBinding) ((SkillEditFragment) skills[0].getChildFragmentManager().findFragmentByTag("reader_ai_skill_edit_dialog")).binding;
            editor.nameInput.setText(name);
            editor.promptInput.setText("Write it as a " + name.toLowerCase() + ".");
            JobRunner.press(editor.confirmButton);
            JobRunner.waitFor("the saved skill in the list", () -> JobRunner.frame()
                    && skills[0].getChildFragmentManager().findFragmentByTag("reader_ai_skill_edit_dialog") == null
                    && ImportJobTest.texts(list).contains(name));
        }
        assertEquals("Write it as a haiku.", screen.user.skills.get(0).prompt);
        // the top skill dragged down a row by its handle, then down another row, dropped while the first order is still
        // on its way: the server ends with the order shown
        JobRunner.settle();
        for (int at = 0; at < 2; at++) {
            // the screen drawn, as a device draws its frames (the drag helper forgets a drop's settling there)
            list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
            View row = list.findViewHolderForAdapterPosition(at).itemView;
            JobRunner.drag(row.findViewById(R.id.image_two), row.getHeight() * 1.2f);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(ImportJobTest.texts(list.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        assertEquals(List.of("Limerick", "Sonnet", "Haiku"), shown);
        JobRunner.waitFor("the order on the server", () -> JobRunner.frame()
                && shown.equals(screen.user.skills.stream().map(skill -> skill.name).collect(Collectors.toList())));
        // its row's menu: 删除, confirmed, takes it off the server and the list, told as done
        TagJobTest.longPress(TagJobTest.rowOf(list, "Haiku"));
        ImportJobTest.click(ImportJobTest.menuItem(screen.home, R.string.delete));
        JobRunner.press(((AuthDialog) ShadowDialog.getLatestDialog()).getBinding().negativeButton);
        JobRunner.waitFor("the skill gone", () -> JobRunner.frame() && screen.user.skills.size() == 2 && !ImportJobTest.texts(list).contains("Haiku"));
        assertEquals(screen.home.getString(R.string.delete_success), LoginJobTest.toast());
    }

    /** 记录 → 写想法, the text typed if any, 关闭; gives what the editor opened on. */
    private String keepThought(NoteAiPagerFragment panel, String text) {
        JobRunner.press(((NoteAiPagerBinding) panel.binding).tabLayout.getTabAt(1).view);
        NoteListFragment2[] records = new NoteListFragment2[1];
        JobRunner.waitFor("the records page", () -> JobRunner.frame() && (records[0] = HomeLinksJobTest.child(panel, NoteListFragment2.class)) != null && records[0].getView() != null);
        JobRunner.press(records[0].getBinding().writeNoteView);
        TextNoteFragment[] kept = new TextNoteFragment[1];
        JobRunner.waitFor("the thought editor", () -> JobRunner.frame() && (kept[0] = (TextNoteFragment) screen.reader.getChildFragmentManager().findFragmentByTag("reader_text_note")) != null && kept[0].binding != null);
        String shown = kept[0].binding.etIdea.getText().toString();
        if (text != null) {
            kept[0].binding.etIdea.setText(text);
        }
        JobRunner.press(kept[0].binding.ivClose);
        JobRunner.waitFor("the editor closed", () -> JobRunner.frame() && screen.reader.getChildFragmentManager().findFragmentByTag("reader_text_note") == null);
        return shown;
    }

    /** Taps the sprout twice: the questions card, with the server's questions on the note's sentences, then the panel on its follow-up page;
     * asking, a question of the card first, answered in the card, which lies below the top bar with two lines of the answer or more, and its 更多 opens the answer's menu. */
    private NoteAiPagerFragment openPanel(boolean ask) {
        JobRunner.press(screen.views().llAiSprout);
        JobRunner.waitFor("the questions", () -> JobRunner.frame()
                && ImportJobTest.texts(screen.views().questionContainer).stream().anyMatch(q -> q.contains(screen.note.description.substring(0, 8))));
        if (ask) {
            NoteDetailBinding views = screen.views();
            JobRunner.press(views.questionContainer.getChildAt(0));
            JobRunner.waitFor("the answer", () -> JobRunner.frame() && screen.reader.questionAnswerable);
            JobRunner.press(views.answerMenuButton);
            assertEquals("存为想法", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
            ShadowPopupMenu.getLatestPopupMenu().dismiss();
            int[] card = new int[2], bar = new int[2];
            views.clAiQaCard.getLocationInWindow(card);
            views.actionBar.getLocationInWindow(bar);
            assertTrue("the card's top " + card[1] + " runs over the top bar", card[1] >= bar[1] + views.actionBar.getHeight());
            assertTrue("the answer gets " + views.aiAnswerScroll.getHeight(), views.aiAnswerScroll.getHeight() >= 2 * views.aiAnswerContent.getLineHeight());
        }
        JobRunner.press(screen.views().llAiSprout);
        NoteAiPagerFragment[] panel = new NoteAiPagerFragment[1];
        // the panel slides up and lays out its pages as frames go by
        JobRunner.waitFor("the panel's follow-up page", () -> {
            JobRunner.frame();
            panel[0] = HomeLinksJobTest.child(screen.reader, NoteAiPagerFragment.class);
            FollowUpFragment chat = panel[0] == null ? null : HomeLinksJobTest.child(panel[0], FollowUpFragment.class);
            return chat != null && chat.binding != null;
        });
        // no sheet (a window of its own, which JobRunner's finger doesn't reach) opens over the panel
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return panel[0];
    }
}
