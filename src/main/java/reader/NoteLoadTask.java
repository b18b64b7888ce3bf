/*
 * A deferred job on the reader fragment whose behaviour is picked by which constructor built it.
 * Mode 0 appends the text held in noteId to the fragment's aiThinking, rebuilds aiAnswer through
 * the stream buffer, and refreshes the answer card at most once per 80 ms, deferring the rest.
 * Mode 1 asks the service for selection questions about a note, optionally narrowed to selected
 * text or an image element, and looks up the latest session id. It then posts both to the UI
 * thread as a ReaderQueueTask. Mode 0 drops work whose requestId no longer matches the fragment's
 * loadToken.
 */
package reader;

import android.os.SystemClock;

import java.util.List;

import app.base.ActionRunnable;
import app.binding.NoteDetailBinding;
import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;
import app.dispatch.SkillChatClient;
import app.imports.ReaderQueueTask;
import app.util.ResponseUtils;

public final class NoteLoadTask implements kotlin.jvm.functions.Function0 {
    /**
     * Set only by the constructors. Both take an int, the fragment and a String, so argument order
     * alone decides between mode 0 and mode 1.
     */
    public final int mode;
    public final ReaderFragment fragment;
    public final String noteId;
    public final int requestId;

    // Mode 0: Update answer display
    public NoteLoadTask(int requestId, ReaderFragment fragment, String noteId) {
        this.mode = 0;
        this.requestId = requestId;
        this.fragment = fragment;
        this.noteId = noteId;
    }

    // Mode 1: Create query tasks
    public NoteLoadTask(ReaderFragment fragment, String noteId, int requestId) {
        this.mode = 1;
        this.fragment = fragment;
        this.noteId = noteId;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        if (this.mode == 0) {
            ReaderFragment fragment = this.fragment;
            int currentToken = fragment.loadToken;
            int requestId = this.requestId;
            // A newer load bumps loadToken, so text from a superseded request is ignored here.
            if (requestId == currentToken) {
                AiCardState state = fragment.aiCardState;
                AiCardState collapsed = AiCardState.COLLAPSED;
                if (state != collapsed && fragment.isAdded()) {
                    // Update thinking and answer content
                    fragment.aiThinking = AppUtils.concatStrings(fragment.aiThinking, this.noteId);
                    String keyword = this.noteId;
                    fragment.aiAnswer = fragment.aiStreamBuffer.filterChunk(fragment.aiThinking, keyword);

                    // Throttle UI updates to ~80ms
                    if (requestId == fragment.loadToken && fragment.aiCardState != collapsed && fragment.isAdded()) {
                        long now = SystemClock.uptimeMillis();
                        // Example: answerStamp 1000 and a chunk at 1050 gives 50 < 80, so the
                        // render is deferred. A chunk at 1085 gives 85 ≥ 80, so it renders, and
                        // answerStamp becomes 1085.
                        if (now - fragment.answerStamp >= 80L) {
                            fragment.answerStamp = now;
                            // Clearing the flag lets the next chunk that falls inside the window
                            // schedule a fresh deferred refresh.
                            fragment.answerLoading = false;
                            fragment.aiCardState = AiCardState.ANSWERED;
                            fragment.updateAiCardUi();
                            androidx.viewbinding.ViewBinding binding = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            ((NoteDetailBinding) binding).aiAnswerScroll.post(new ReaderViewRunnable(fragment, 0));
                        } else if (!fragment.answerLoading) {
                            // answerLoading caps the pending deferred refreshes at one. Further
                            // chunks in the same 80 ms window only update the text, and the posted
                            // ActionRunnable carries requestId.
                            fragment.answerLoading = true;
                            androidx.viewbinding.ViewBinding binding = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            ((NoteDetailBinding) binding).rootLayout.postDelayed(new ActionRunnable(fragment, requestId, 6), 80L);
                        }
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        } else {
            // Mode 1: Query tasks
            ReaderFragment fragment = this.fragment;
            SkillChatClient client = fragment.requestHolder;
            String selected = fragment.selectedText;
            // Stays empty when no session id is found.
            String selectedText = "";
            // Blank selection text and image id are turned into null, so they are left out of the
            // request.
            if (kotlin.text.StringsKt.isBlank(selected)) selected = null;
            String imageId = fragment.selectedImageId;
            if (kotlin.text.StringsKt.isBlank(imageId)) imageId = null;

            // An empty list is sent on whenever noteId is blank or the request fails.
            List result = kotlin.collections.EmptyList.INSTANCE;
            if (!kotlin.text.StringsKt.isBlank(this.noteId)) {
                Object outcome;
                try {
                    com.google.gson.JsonObject request = new com.google.gson.JsonObject();
                    request.addProperty("noteId", this.noteId);
                    if (selected != null) {
                        if (kotlin.text.StringsKt.isBlank(selected)) selected = null;
                        if (selected != null) request.addProperty("selectedText", selected);
                    }
                    if (imageId != null) {
                        if (kotlin.text.StringsKt.isBlank(imageId)) imageId = null;
                        if (imageId != null) request.addProperty("selectedImageNoteElementId", imageId);
                    }
                    // A response whose data is null counts as success with no question groups.
                    com.google.gson.JsonElement data = (com.google.gson.JsonElement) ResponseUtils.execute(client.getService().generateSelectionQuestions(request)).data;
                    if (data == null) {
                        outcome = kotlin.collections.EmptyList.INSTANCE;
                    } else {
                        outcome = client.parseQuestionGroups(data);
                    }
                } catch (Throwable t) {
                    // Any throwable from building, executing or parsing becomes a Result failure
                    // instead of escaping the task.
                    outcome = kotlin.ResultKt.createFailure(t);
                }
                // On failure the error is logged and result keeps its empty list.
                Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                if (error == null) {
                    result = (List) outcome;
                } else {
                    DimenUtils.logError(client, error, "");
                }
            }
            // This runs even when noteId is blank or the question request failed. A null session
            // id leaves the empty string.
            String sessionId = client.fetchLatestSessionId(this.noteId);
            if (sessionId != null) selectedText = sessionId;

            // The list and session id are delivered on the UI thread, tagged with the requestId
            // this task was created with.
            ResponseUtils.runOnUiThread(fragment, new ReaderQueueTask(this.requestId, fragment, result, selectedText));
            return kotlin.Unit.INSTANCE;
        }
    }
}
