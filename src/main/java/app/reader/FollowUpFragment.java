/*
 * Runs an AI chat about one note inside a fragment. initViews reads the note id, prompt and quoted
 * selection from the arguments, picks the scope from that selection, wires the message list,
 * buttons and input, draws the first state and starts a background reload. sendQuestion appends
 * the question and a loading answer slot, bumps requestGeneration, locks the input and hands the
 * prompt to AiRequestTask. renderSuggestions picks the chip row: questions from the latest answer,
 * then the loaded suggestions while the chat is empty, else the quick skill chips. Many render
 * methods return early when binding is null, so they may be called while no view exists.
 */
package app.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.BindingFragment;
import app.binding.FollowUpBinding;
import app.dispatch.SkillChatClient;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import com.norrenex.app.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The AI follow-up chat of one note: the chat history of the note's latest session, the answer
 * streamed through SkillChatClient, quick skill chips and the suggested follow-up questions.
 */
public final class FollowUpFragment extends BindingFragment<FollowUpBinding> {
    /**
     * renderState derives state from the message list: STATE_EMPTY while messages is empty, which
     * shows emptyText, and STATE_CHAT otherwise.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_CHAT = 1;

    /**
     * These start as empty strings rather than null, so the isBlank checks below need no null
     * handling.
     */
    public String noteId = "";
    public String initialSkillName = "";
    /** The skill of the loaded chat, set when its history comes in. */
    public String currentSkillName = "";
    public String initialPrompt = "";
    public String initialSelectedText = "";
    public String initialSelectedImageElementId = "";
    /** The selection the questions are about; blank means the whole note. */
    public String selectedText = "";
    public String selectedImageElementId = "";
    /**
     * FULL_TEXT when both selectedText and selectedImageElementId are blank, SELECTED otherwise;
     * initViews derives it and onCloseAction resets it.
     */
    public SkillScope scopeMode = SkillScope.FULL_TEXT;
    public int state = STATE_EMPTY;
    public int previousState = STATE_EMPTY;

    /**
     * updateMessageText replaces entries here by index and then notifies messageAdapter for that
     * position.
     */
    public final ArrayList messages = new ArrayList();
    public final ChatMessageAdapter messageAdapter = new ChatMessageAdapter(this.messages);
    /** One client serves both names its callers use. */
    public final SkillChatClient requestClient = new SkillChatClient();
    public final SkillChatClient requestHolder = this.requestClient;
    public final QuickSkillChips skillAdapter = new QuickSkillChips(this);
    /** The number of the latest request; callbacks of older requests are dropped. */
    public int requestGeneration;
    public String sessionId = "";
    /** The assistant message id of the last answer. */
    public String inputText = "";
    public String lastQuery = "";
    public long lastScrollTime;
    /**
     * -1 means no message is selected; toggleSelection switches between -1 and a tapped index.
     */
    public int selectedIndex = -1;
    public String selectedSuggestion = "";
    public String selectedSkillId = "";
    public int selectedSkillIndex = -1;
    /**
     * Lists start as EmptyList so isEmpty checks work before anything is loaded.
     */
    public List suggestions = EmptyList.INSTANCE;
    public List displayedSuggestions = EmptyList.INSTANCE;
    public List defaultItems = EmptyList.INSTANCE;
    /**
     * Follow-up questions shown after an answer; they take priority over every other chip source,
     * and sendQuestion clears them.
     */
    public List suggestionChips = EmptyList.INSTANCE;
    public boolean inputLocked;
    public boolean inputCollapsed;
    public boolean noteListVisible;

    /**
     * checkNotNull throws when the view is gone, so each caller checks binding first.
     */
    private FollowUpBinding views() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        return (FollowUpBinding) viewBinding;
    }

    // ============ items ============

    public static List buildItems(List entries) {
        // Each entry must be an AiSkillEntry or the cast fails; an empty list still yields one
        // item, the trailing more chip, whose fourth flag is true and prompt empty.
        ArrayList items = new ArrayList();
        for (Object entry : entries) {
            AiSkillEntry skill = (AiSkillEntry) entry;
            items.add(new QuickSkillItem(skill.name, skill.prompt, false, false, skill.icon));
        }
        items.add(new QuickSkillItem("更多", "", false, true, null));
        return items;
    }

    public static List buildDefaultItems() {
        ArrayList items = new ArrayList();
        // Three fixed prompts followed by the same trailing more chip that buildItems adds.
        items.add(new QuickSkillItem("总结全文", "请用简洁的几句话总结这篇文章的核心内容。", false, false, null));
        items.add(new QuickSkillItem("提炼要点", "请分条列出这篇文章的关键要点。", false, false, null));
        items.add(new QuickSkillItem("解释概念", "请解释文中出现的重要概念。", false, false, null));
        items.add(new QuickSkillItem("更多", "", false, true, null));
        return items;
    }

    /**
     * Returns the questions of every 『延伸提问：…』 marker in the answer, without the label.
     */
    public static List parseSuggestions(String text) {
        ArrayList questions = new ArrayList();
        // The colon may be ASCII or full-width, the lazy group stops at the first closing bracket
        // and DOTALL lets a question span lines. For example 『延伸提问： 为什么？ 』 yields 为什么？ after
        // trimming.
        Matcher matcher = Pattern.compile("『延伸提问[:：](.*?)』", Pattern.DOTALL).matcher(text);
        while (matcher.find()) {
            String question = StringsKt.trim(matcher.group(1)).toString();
            // Blank and repeated questions are skipped, so the result keeps first-appearance order
            // without duplicates.
            if (!StringsKt.isBlank(question) && !questions.contains(question)) {
                questions.add(question);
            }
        }
        return questions;
    }

    // ============ lifecycle ============

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the base fragment places the root view.
        return FollowUpBinding.inflate(inflater, null, false);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.noteId = arguments.getString("key_note_id", "");
            this.initialSkillName = arguments.getString("key_initial_skill_name", "");
            this.initialPrompt = arguments.getString("key_initial_prompt", "");
            this.initialSelectedText = arguments.getString("key_initial_selected_text", "");
            this.initialSelectedImageElementId = arguments.getString("key_initial_selected_image_note_element_id", "");
            // A selection already on the fragment wins over the argument; the arguments only fill
            // it while it is blank.
            if (StringsKt.isBlank(this.selectedText)) {
                this.selectedText = this.initialSelectedText;
                this.selectedImageElementId = this.initialSelectedImageElementId;
            }
        }
        // An image-only quote also counts as SELECTED, since only both being blank gives
        // FULL_TEXT.
        this.scopeMode = StringsKt.isBlank(this.selectedText) && StringsKt.isBlank(this.selectedImageElementId) ? SkillScope.FULL_TEXT : SkillScope.SELECTED;
        FollowUpBinding views = views();
        views.messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        views.messageList.setAdapter(this.messageAdapter);
        views.messageList.addOnScrollListener(new ScrollListener(0, this));
        this.messageAdapter.onItemClick = new MessageActionHandler(this, 1);
        this.messageAdapter.onItemLongClick = new MessageActionHandler(this, 2);
        this.messageAdapter.onRetry = new MessageActionHandler(this, 5);
        this.messageAdapter.onCopy = new MessageActionHandler(this, 4);
        this.messageAdapter.onEdit = new MessageActionHandler(this, 0);
        this.messageAdapter.onDelete = new MessageActionHandler(this, 3);
        views.sendButton.setOnClickListener(new ReaderClickListener(this, 0));
        views.secondaryButton.setOnClickListener(new ReaderClickListener(this, 1));
        views.noteListButton.setOnClickListener(new ReaderClickListener(this, 2));
        views.closeButton.setOnClickListener(new ReaderClickListener(this, 3));
        views.inputEdit.setOnFocusChangeListener(new ReaderFocusListener(0, this));
        views.inputEdit.setOnEditorActionListener(new EditorActionListener(this, 0));
        views.inputEdit.addTextChangedListener(new MultiTextWatcher(0, this));
        // The empty text and the quote are drawn at once, before the background reload finishes.
        renderState();
        updateSelectedText();
        // Loads the skills of the current scope and the chat history of the note's session.
        ResponseUtils.runInBackground(new ReloadFunction(this, 0));
    }

    // ============ rendering ============

    public final void setSuggestions(List questions) {
        // Null becomes an empty list; without a view the list is only stored, and
        // displayedSuggestions waits for a later call.
        this.suggestions = questions != null ? questions : EmptyList.INSTANCE;
        if (this.binding != null) {
            this.displayedSuggestions = this.suggestions;
            renderSuggestions();
        }
    }

    public final void renderState() {
        if (this.binding == null) {
            return;
        }
        this.state = this.messages.isEmpty() ? STATE_EMPTY : STATE_CHAT;
        views().emptyText.setVisibility(this.state == STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    /** Shows the quick skill chips; suggested questions replace them while there are any. */
    public final void renderDefaultItems() {
        this.skillAdapter.setItems(this.defaultItems);
        renderSuggestions();
    }

    public final void renderSuggestions() {
        if (this.binding == null) {
            return;
        }
        // Trace: with two parsed questions in suggestionChips those two show; after sendQuestion
        // clears them and messages holds entries, chips is empty and the skill chips render
        // instead; displayedSuggestions shows only while there are no messages.
        List chips = !this.suggestionChips.isEmpty() ? this.suggestionChips : (this.messages.isEmpty() ? this.displayedSuggestions : EmptyList.INSTANCE);
        if (chips.isEmpty()) {
            this.skillAdapter.render();
        } else {
            FollowUpBinding views = views();
            views.chipGroup.removeAllViews();
            for (Object item : chips) {
                String question = String.valueOf(item);
                TextView chip = this.skillAdapter.newChip(question);
                // A tapped question is recorded and sent with the same text as both what is shown
                // and the prompt.
                chip.setOnClickListener(v -> {
                    this.selectedSuggestion = question;
                    sendQuestion(question, question);
                });
                views.chipGroup.addView(chip);
            }
        }
        // Visibility depends on chipGroup's child count, so it is updated after the chips are
        // rebuilt.
        updateSuggestionsVisibility();
    }

    public final void showSuggestionChips(List questions) {
        this.suggestionChips = questions;
        renderSuggestions();
        if (this.binding != null) {
            // Queued on chipGroup so it runs after this render pass rather than during it.
            views().chipGroup.post(new EditorScrollTask(this, 0));
        }
    }

    public final void updateSuggestionsVisibility() {
        if (this.binding == null) {
            return;
        }
        FollowUpBinding views = views();
        // The panel hides whenever the note list is open, even with chips present.
        views.suggestionPanel.setVisibility(views.chipGroup.getChildCount() > 0 && !this.noteListVisible ? View.VISIBLE : View.GONE);
    }

    public final void updateSelectedText() {
        if (this.binding == null) {
            return;
        }
        FollowUpBinding views = views();
        boolean hasQuote = !StringsKt.isBlank(this.selectedText) || !StringsKt.isBlank(this.selectedImageElementId);
        // A quote with only an image shows a fixed placeholder label instead of text.
        views.selectedTextView.setText(!StringsKt.isBlank(this.selectedText) ? this.selectedText : "[图片]");
        views.selectedTextView.setVisibility(hasQuote ? View.VISIBLE : View.GONE);
        views.closeButton.setVisibility(hasQuote ? View.VISIBLE : View.GONE);
    }

    public final void updateMessageText(int index, String text, boolean loading) {
        // An index outside the list is ignored instead of throwing.
        if (index < 0 || index >= this.messages.size()) {
            return;
        }
        AiChatMessage message = (AiChatMessage) this.messages.get(index);
        // A new message is built with every other field carried over; only the text and the
        // loading flag change.
        this.messages.set(index, new AiChatMessage(text, message.isUser, loading, message.messageId, message.selectedText, message.selectedImageNoteElementId, message.selectedImageUrl, message.timeMillis));
        this.messageAdapter.notifyItemChanged(index);
        scrollToLast(false);
    }

    public final void toggleSelection(int index, AiChatMessage message) {
        // Tapping the selected message again clears the selection: selected 3 then tap 3 gives -1,
        // tap 5 gives 5.
        int newIndex = this.messageAdapter.selectedIndex == index ? -1 : index;
        this.selectedIndex = newIndex;
        this.messageAdapter.setSelectedIndex(newIndex);
    }

    // ============ scrolling ============

    public final void scrollToBottom() {
        scrollToLast(true);
    }

    public final void scrollToLast(boolean smooth) {
        if (this.binding == null || this.messages.isEmpty()) {
            return;
        }
        int last = this.messages.size() - 1;
        if (smooth) {
            views().messageList.smoothScrollToPosition(last);
        } else {
            views().messageList.scrollToPosition(last);
        }
        // Each scroll records its time before the empty-state view is refreshed.
        this.lastScrollTime = System.currentTimeMillis();
        updateScrollHint();
    }

    public final void updateScrollHint() {
        if (this.binding == null) {
            return;
        }
        renderState();
    }

    // ============ input ============

    /** true while a request is answering: the input is locked until the answer ends. */
    public final void setInputEnabled(boolean answering) {
        this.inputLocked = answering;
        // Passes the current focus, or false when there is no view.
        refreshSendState(this.binding != null && views().inputEdit.hasFocus());
    }

    public final void refreshSendState(boolean focused) {
        if (this.binding == null) {
            return;
        }
        FollowUpBinding views = views();
        // Trace: locked gives enabled with alpha 0.4, so the button still takes taps while an
        // answer streams; unlocked with text gives enabled at 1.0; unlocked and blank gives
        // disabled at 0.4.
        boolean canSend = !this.inputLocked && !StringsKt.isBlank(views.inputEdit.getText().toString());
        views.sendButton.setEnabled(canSend || this.inputLocked);
        views.sendButton.setAlpha(canSend ? 1.0f : 0.4f);
        views.inputEdit.setEnabled(!this.inputLocked);
    }

    public final void updateInputMode() {
        if (this.binding == null) {
            return;
        }
        views().inputScroll.setVisibility(this.inputCollapsed ? View.GONE : View.VISIBLE);
    }

    public final void setInputFocused(boolean focused, boolean showKeyboard) {
        if (this.binding == null) {
            return;
        }
        FollowUpBinding views = views();
        // The input area collapses whenever it loses focus and expands when it gains it.
        this.inputCollapsed = !focused;
        updateInputMode();
        // The keyboard service may be null, so both the show and hide calls are guarded.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            views.inputEdit.requestFocus();
            if (showKeyboard && imm != null) {
                imm.showSoftInput(views.inputEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            views.inputEdit.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(views.inputEdit.getWindowToken(), 0);
            }
        }
    }

    public final void onInputFocusChanged(boolean hasFocus) {
        refreshSendState(hasFocus);
        if (hasFocus) {
            // Gaining focus jumps to the last message, which may be hidden behind the keyboard.
            scrollToLast(false);
        }
    }

    public final void setNoteListVisible(boolean visible, boolean animate) {
        this.noteListVisible = visible;
        if (visible) {
            // Opening the note list re-renders the skill chips; updateSuggestionsVisibility then
            // hides the panel.
            this.skillAdapter.render();
        }
        updateSuggestionsVisibility();
    }

    public final void submitInput() {
        if (this.binding == null || this.inputLocked) {
            return;
        }
        // Surrounding whitespace is trimmed, and blank input sends nothing and keeps the field as
        // is.
        String text = StringsKt.trim(views().inputEdit.getText().toString()).toString();
        if (StringsKt.isBlank(text)) {
            return;
        }
        // The field is emptied before sending, so the text cannot be sent twice.
        views().inputEdit.setText("");
        sendQuestion(text, text);
    }

    public final void onPrimaryAction(boolean fromButton) {
        // While an answer streams the primary action only shows the busy toast.
        if (this.inputLocked) {
            ToastUtils.showPlainToast(getString(R.string.follow_up_busy));
            return;
        }
        submitInput();
    }

    /** Opens the skill manager, where skills of the current scope are added and edited. */
    public final void onSecondaryAction() {
        // The tag lookup keeps repeated taps from opening a second manager dialog.
        if (getParentFragmentManager().findFragmentByTag("reader_ai_skill_manage_dialog") == null) {
            new AiSkillsDialogFragment().show(getParentFragmentManager(), "reader_ai_skill_manage_dialog");
        }
    }

    /** Drops the quoted selection, so the next question is about the whole note. */
    public final void onCloseAction() {
        // Clearing the quote resets the scope to FULL_TEXT and reloads in the background for the
        // whole note.
        this.selectedText = "";
        this.selectedImageElementId = "";
        this.scopeMode = SkillScope.FULL_TEXT;
        updateSelectedText();
        ResponseUtils.runInBackground(new ReloadFunction(this, 2));
    }

    // ============ requests ============

    /**
     * Shows the question, adds an empty answer slot and streams the answer into it. display is
     * the text shown for the question and prompt the text sent.
     */
    public final void sendQuestion(String display, String prompt) {
        // Chip taps reach here without passing through submitInput, so the lock is checked again.
        if (this.inputLocked) {
            ToastUtils.showPlainToast(getString(R.string.follow_up_busy));
            return;
        }
        long now = System.currentTimeMillis();
        // Blank selections are sent as null rather than empty strings.
        String quote = StringsKt.isBlank(this.selectedText) ? null : this.selectedText;
        String image = StringsKt.isBlank(this.selectedImageElementId) ? null : this.selectedImageElementId;
        this.messageAdapter.addMessage(new AiChatMessage(display, true, false, "", quote, image, null, now));
        // answerIndex is the slot the streamed answer is later written into by index.
        int answerIndex = this.messageAdapter.addMessage(new AiChatMessage("", false, true, "", null, null, null, now));
        this.suggestionChips = EmptyList.INSTANCE;
        this.lastQuery = prompt;
        // For example a generation of 4 becomes 5 here, and the task carries 5.
        int generation = this.requestGeneration + 1;
        this.requestGeneration = generation;
        // The input is locked before the request starts, so a second send in the meantime only
        // shows the busy toast.
        setInputEnabled(true);
        renderSuggestions();
        renderState();
        scrollToLast(false);
        ResponseUtils.runInBackground(new AiRequestTask(this, prompt, generation, answerIndex));
    }
}
