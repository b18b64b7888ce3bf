/*
 * Handles actions on messages in the follow-up chat, with kind, fixed at construction, choosing
 * the action. invoke receives the tapped position and message and always returns Unit. Several
 * kinds re-read the message at that position from the fragment's messages list instead of using
 * the passed object. Actions reach the reader by walking up two parent fragments, from the chat to
 * NoteAiPagerFragment and then to an AiHost, which is cast to ReaderFragment. The actions turn an
 * answer into an idea, copy text to the clipboard, move the reader to a note position, toggle
 * selection, or request an answer again on a background thread.
 */
package app.reader;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;
import app.binding.FollowUpBinding;
import app.binding.NoteDetailBinding;
import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;
import app.reader2.ConfigMode;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import reader.ReaderFragment;

import java.util.ArrayList;

public final class MessageActionHandler implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 4 takes the default branch, which
     * regenerates a reply.
     */
    public final int kind;
    public final FollowUpFragment chatFragment;

    public MessageActionHandler(FollowUpFragment chatFragment, int kind) {
        this.kind = kind;
        this.chatFragment = chatFragment;
    }

    @Override
    public final Object invoke(Object position, Object msg) {
        Unit unit = Unit.INSTANCE;
        FollowUpFragment chatFragment = this.chatFragment;
        switch (kind) {
            // Turns an assistant reply into an idea in the reader.
            case 3: {
                int current = ((Number) position).intValue();
                AiChatMessage message = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(message, "<unused var>");
                ArrayList list = chatFragment.messages;
                AiChatMessage target = (AiChatMessage) kotlin.collections.CollectionsKt.getOrNull(list, current);
                // Only a finished assistant reply qualifies. A user message, a loading one or an
                // out-of-range position falls through to the empty-message toast in the outer
                // else.
                if (target != null && !target.isUser && !target.isLoading) {
                    String answerText = kotlin.text.StringsKt.trim(target.normalizeText()).toString();
                    String text = target.text;
                    String selectedText;
                    // selectedText stays null unless stripPattern matches and text remains after
                    // the 『 and 』 marks are stripped.
                    if (!kotlin.text.StringsKt.isBlank(text)) {
                        // 用消息自带的正则取出片段，再去掉『』
                        MatchResult match = target.stripPattern.find(text, 0);
                        String sourceText;
                        if (match != null) {
                            sourceText = kotlin.text.StringsKt.trim(match.getValue()).toString();
                        } else {
                            sourceText = null;
                        }
                        if (sourceText == null) {
                            sourceText = "";
                        }
                        if (!kotlin.text.StringsKt.isBlank(sourceText)) {
                            // For example, a match of 『quoted line』 yields quoted line. A match
                            // made only of the marks, such as 『』, becomes blank and so turns into
                            // null.
                            selectedText = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.removePrefix(sourceText, "\u300e"), "\u300f")).toString();
                            if (kotlin.text.StringsKt.isBlank(selectedText)) {
                                selectedText = null;
                            }
                        } else {
                            selectedText = null;
                        }
                    } else {
                        selectedText = null;
                    }
                    // The empty toast appears only when both the answer and the extracted fragment
                    // are blank.
                    if (kotlin.text.StringsKt.isBlank(answerText) && (selectedText == null || kotlin.text.StringsKt.isBlank(selectedText))) {
                        ToastUtils.showToastWithIcon(-1, chatFragment.getString(R.string.editor_message_empty));
                    } else {
                        Fragment p = chatFragment.getParentFragment();
                        // Without the pager fragment as its parent, the reader cannot be reached,
                        // so the user gets a not-ready toast.
                        NoteAiPagerFragment pagerFragment = p instanceof NoteAiPagerFragment ? (NoteAiPagerFragment) p : null;
                        if (pagerFragment == null) {
                            ToastUtils.showResourceToast(R.string.error_note_not_ready, -1);
                        } else {
                            // The question is taken from the message just before the reply, and
                            // only if it is a settled user message. For the first message the
                            // index is -1, and getOrNull returns null.
                            AiChatMessage sourceMsg = (AiChatMessage) kotlin.collections.CollectionsKt.getOrNull(list, current - 1);
                            if (sourceMsg == null || !sourceMsg.isUser || sourceMsg.isLoading) {
                                sourceMsg = null;
                            }
                            String viewText;
                            String promptSourceText;
                            if (sourceMsg != null && (viewText = sourceMsg.text) != null) {
                                promptSourceText = kotlin.text.StringsKt.trim(viewText).toString();
                            } else {
                                promptSourceText = "";
                            }
                            // The user message's preview text is passed on as the selected image
                            // note element id.
                            String selectedImageNoteElementId = sourceMsg != null ? sourceMsg.getPreviewText() : null;
                            // An idea is created only for non-blank answer text. A reply with only
                            // an extracted fragment passes the empty check above but creates
                            // nothing here. A missing AiHost grandparent is skipped without a
                            // toast.
                            if (!kotlin.text.StringsKt.isBlank(answerText)) {
                                Fragment fragment = pagerFragment.getParentFragment();
                                AiHost reader;
                                if (fragment instanceof AiHost) {
                                    reader = (AiHost) fragment;
                                } else {
                                    reader = null;
                                }

                                // The arguments are the user question, its preview text, the
                                // answer and the extracted fragment, which may be null.
                                if (reader != null) {
                                    ((ReaderFragment) reader).createIdeaFromText(promptSourceText, selectedImageNoteElementId, answerText, selectedText);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showToastWithIcon(-1, chatFragment.getString(R.string.editor_message_empty));
                }
                return unit;
            }
            // Copies a message's normalized text to the clipboard. Unlike kind 3, it accepts any
            // message, user or assistant, as long as its trimmed text is non-blank.
            case 4: {
                int current = ((Number) position).intValue();
                AiChatMessage msg1 = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(msg1, "<unused var>");
                AiChatMessage target = (AiChatMessage) kotlin.collections.CollectionsKt.getOrNull(chatFragment.messages, current);
                if (target == null) {
                    ToastUtils.showToastWithIcon(-1, chatFragment.getString(R.string.editor_message_empty));
                } else {
                    String original = kotlin.text.StringsKt.trim(target.normalizeText()).toString();
                    if (kotlin.text.StringsKt.isBlank(original)) {
                        ToastUtils.showToastWithIcon(-1, chatFragment.getString(R.string.editor_message_empty));
                    } else {
                        // If the system service is not a ClipboardManager, the copy is skipped,
                        // but the copied toast still appears.
                        Object service = chatFragment.requireContext().getSystemService("clipboard");
                        ClipboardManager clip;
                        if (service instanceof ClipboardManager) {
                            clip = (ClipboardManager) service;
                        } else {
                            clip = null;
                        }
                        if (clip != null) {
                            ClipData data = ClipData.newPlainText(null, original);
                            clip.setPrimaryClip(data);
                        }
                        ToastUtils.showResourceToast(R.string.note_copied, -1);
                    }
                }
                return unit;
            }
            // Moves the reader to the location named by the message's preview text, which is used
            // here as a note id.
            case 0: {
                ((Number) position).intValue();
                AiChatMessage pos = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(pos, "message");
                String previewText = pos.getPreviewText();
                String noteId = kotlin.text.StringsKt.trim(previewText != null ? previewText : "").toString();
                if (!kotlin.text.StringsKt.isBlank(noteId)) {
                    Fragment parent = chatFragment.getParentFragment();
                    NoteAiPagerFragment pagerFragment = parent instanceof NoteAiPagerFragment ? (NoteAiPagerFragment) parent : null;
                    if (pagerFragment != null) {
                        Fragment grandParent = pagerFragment.getParentFragment();
                        AiHost aiHost = grandParent instanceof AiHost ? (AiHost) grandParent : null;
                        if (aiHost != null) {
                            ReaderFragment readerFragment = (ReaderFragment) aiHost;
                            // Positioning is skipped when the reader shows IDEA content.
                            if (readerFragment.getNoteParams().getContentKind() != ConfigMode.IDEA) {
                                String noteId1 = kotlin.text.StringsKt.trim(noteId).toString();
                                if (!kotlin.text.StringsKt.isBlank(noteId1)) {
                                    SplitPanelController splitController = readerFragment.splitController;
                                    SplitPosition state = splitController.panelState;
                                    // When only the bottom panel is visible, split mode is entered
                                    // first and the positioning request is posted to the reader
                                    // root 300 ms later, so it runs on a later pass of the main
                                    // thread. In any other panel state it is sent at once.
                                    if (state == SplitPosition.BOTTOM_ONLY) {
                                        splitController.enterSplitMode(true);
                                        ViewBinding binding = readerFragment.binding;
                                        Intrinsics.checkNotNull(binding);
                                        Runnable handler = () -> readerFragment.sendTextPositioning(noteId1);
                                        NoteDetailBinding detailBinding = (NoteDetailBinding) binding;
                                        detailBinding.root.postDelayed(handler, 300L);
                                    } else {
                                        readerFragment.sendTextPositioning(noteId1);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            // Kinds 1 and 2 both toggle the selection of the tapped message through the fragment.
            case 1: {
                int pos = ((Number) position).intValue();
                AiChatMessage pos1 = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(pos1, "message");
                chatFragment.toggleSelection(pos, pos1);
                return unit;
            }
            case 2: {
                int pos = ((Number) position).intValue();
                AiChatMessage pos2 = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(pos2, "message");
                chatFragment.toggleSelection(pos, pos2);
                return unit;
            }
            // Regenerates an assistant reply in place. Nothing happens while input is locked, or
            // when the tapped message is a user message or has blank text.
            default: {
                int idx = ((Number) position).intValue();
                AiChatMessage message = (AiChatMessage) msg;
                Intrinsics.checkNotNullParameter(message, "<unused var>");
                ChatMessageAdapter adapter = chatFragment.messageAdapter;
                ArrayList list = chatFragment.messages;
                if (!chatFragment.inputLocked) {
                    AiChatMessage target = (AiChatMessage) kotlin.collections.CollectionsKt.getOrNull(list, idx);
                    if (target != null && !target.isUser && !kotlin.text.StringsKt.isBlank(target.text)) {
                        // The selection first records the message's own id, or an empty string,
                        // which the prompt choice below falls back to.
                        chatFragment.selectedIndex = idx;
                        String suggestion = target.messageId;
                        chatFragment.selectedSuggestion = suggestion == null ? "" : suggestion;
                        adapter.setSelectedIndex(idx);
                        // Reads the same index as target, so sourceMsg is the tapped reply itself.
                        AiChatMessage sourceMsg = (AiChatMessage) kotlin.collections.CollectionsKt.getOrNull(list, idx);
                        if (sourceMsg != null) {
                            int lastIndex = adapter.findLastAssistantIndex();
                            ArrayList items = adapter.messages;
                            // The prompt starts as the current input text for the last assistant
                            // reply and as empty for any other. A message id replaces it whenever
                            // one exists. For example, a reply with id m7 gives prompt m7 at any
                            // index; a last reply without an id gives the typed input; an earlier
                            // reply without an id gives an empty prompt.
                            String prompt;
                            if (idx == lastIndex) {
                                prompt = chatFragment.inputText;
                            } else {
                                prompt = "";
                            }
                            String messageId = sourceMsg.messageId;
                            if (messageId == null) {
                                messageId = "";
                            }
                            if (kotlin.text.StringsKt.isBlank(messageId)) {
                                messageId = chatFragment.selectedSuggestion;
                            }
                            if (!kotlin.text.StringsKt.isBlank(messageId)) {
                                prompt = messageId;
                            }
                            // A request needs both a session id and a non-blank prompt. Otherwise
                            // the fallback further down may resend the initial selection.
                            if (!kotlin.text.StringsKt.isBlank(chatFragment.sessionId) && !kotlin.text.StringsKt.isBlank(prompt)) {
                                if (!kotlin.text.StringsKt.isBlank(prompt) && !kotlin.text.StringsKt.isBlank(chatFragment.sessionId)) {
                                    // Each request increments the fragment's generation counter,
                                    // and the task receives the new value along with the prompt
                                    // and index.
                                    int generation = ++chatFragment.requestGeneration;
                                    // Suggestion chips are cleared with an empty list before the
                                    // reply is replaced.
                                    chatFragment.showSuggestionChips(kotlin.collections.EmptyList.INSTANCE);
                                    if (idx >= 0) {
                                        if (idx >= 0 && idx < items.size() && !((AiChatMessage) items.get(idx)).isUser) {
                                            AiChatMessage old = (AiChatMessage) items.get(idx);
                                            // The reply becomes a copy with empty text and true as
                                            // the third constructor argument. The copy keeps the
                                            // old user flag, id, selection fields and timestamp,
                                            // and only that row is redrawn.
                                            items.set(idx, new AiChatMessage("", old.isUser, true, old.messageId, old.selectedText, old.selectedImageNoteElementId, old.selectedImageUrl, old.timeMillis));
                                            adapter.notifyItemChanged(idx);
                                        }
                                    } else {
                                        idx = adapter.addMessage(new AiChatMessage("", false, null, null, null, null, 0L, 248));
                                    }
                                    // From here on, the selected suggestion holds the prompt
                                    // actually sent.
                                    chatFragment.selectedIndex = idx;
                                    chatFragment.selectedSuggestion = prompt;
                                    adapter.setSelectedIndex(idx);
                                    chatFragment.lastScrollTime = 0L;
                                    // A reply at or past the last row scrolls to the end. An
                                    // earlier one scrolls to its own row and refreshes the scroll
                                    // hint.
                                    if (idx >= items.size() - 1) {
                                        chatFragment.scrollToLast(false);
                                    } else {
                                        ViewBinding binding = chatFragment.binding;
                                        Intrinsics.checkNotNull(binding);
                                        ((FollowUpBinding) binding).messageList.scrollToPosition(idx);
                                        chatFragment.updateScrollHint();
                                    }
                                    chatFragment.setInputEnabled(true);
                                    // The UI state above is set on the calling thread before the
                                    // request starts on the thread pool.
                                    ResponseUtils.runInThreadPool(new AiRequestTask(chatFragment, prompt, generation, idx));
                                }
                            } else if (idx == adapter.findLastAssistantIndex() && !kotlin.text.StringsKt.isBlank(chatFragment.initialSelectedImageElementId)) {
                                String sIndex = chatFragment.initialSelectedText;
                                if (kotlin.text.StringsKt.isBlank(sIndex)) {
                                    sIndex = chatFragment.initialSelectedImageElementId;
                                }
                                chatFragment.sendQuestion(sIndex, chatFragment.initialSelectedImageElementId);
                            } else {
                                ToastUtils.showResourceToast(R.string.error_note_not_ready, -1);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
