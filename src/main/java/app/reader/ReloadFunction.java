/*
 * A background job for a FollowUpFragment, with kind choosing what to fetch through its
 * SkillChatClient. Kind 0 loads skill entries plus the latest chat session's history, kind 1 loads
 * only that history, and any other kind loads only skill entries. Each fetch returns its data
 * directly, and the results are then handed to a task passed to ResponseUtils.runIfAttached with
 * the fragment.
 */
package app.reader;

import java.util.Collections;
import java.util.List;

import app.base.BackgroundTask;
import app.dispatch.SkillChatClient;
import app.callbacks2.SwitchTask;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ReloadFunction implements Function0 {
    public final int kind;
    public final FollowUpFragment fragment;

    public ReloadFunction(FollowUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FollowUpFragment fragment = this.fragment;
                SkillChatClient skillService = fragment.requestClient;
                // Entries use the fragment's scopeMode as it is when the job runs, not when the
                // job was created.
                List entries = skillService.fetchSkillEntries(fragment.scopeMode, false);
                String sessionId = skillService.fetchLatestSessionId(fragment.noteId);
                // History is fetched only for a non-blank session id; otherwise messages is an
                // empty list, and the null or blank id is still passed on.
                List messages = sessionId != null && !StringsKt.isBlank(sessionId)
                        ? skillService.fetchChatHistory(sessionId) : Collections.emptyList();
                // ContainerTask kind 1 receives the session id, the entries and the messages
                // together.
                ResponseUtils.runIfAttached(fragment, new ContainerTask(fragment, sessionId, entries, messages, 1));
                break;
            }
            case 1: {
                FollowUpFragment fragment = this.fragment;
                SkillChatClient skillService = fragment.requestClient;
                String sessionId = skillService.fetchLatestSessionId(fragment.noteId);
                List messages = sessionId != null && !StringsKt.isBlank(sessionId)
                        ? skillService.fetchChatHistory(sessionId) : Collections.emptyList();
                // BackgroundTask kind 3 receives the session id and the messages.
                ResponseUtils.runIfAttached(fragment, new BackgroundTask(fragment, sessionId, messages, 3));
                break;
            }
            default: {
                FollowUpFragment fragment = this.fragment;
                List entries = fragment.requestClient.fetchSkillEntries(fragment.scopeMode, false);
                // SwitchTask kind 5 receives the entries.
                ResponseUtils.runIfAttached(fragment, new SwitchTask(fragment, 5, entries));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
