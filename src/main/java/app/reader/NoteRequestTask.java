/*
 * Starts a streamed note chat request for a FollowUpFragment. It sends the note's id, title,
 * abstract, cover and the last user query through the fragment's SkillChatClient, along with four
 * callbacks for metadata, deltas, thinking and errors. The callbacks share one StringBuilder, one
 * StreamTextFilter, three Boolean refs and one long ref, all created fresh on each invoke, so
 * every request starts from cleared state.
 */
package app.reader;

import app.dispatch.SkillChatClient;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class NoteRequestTask implements Function0 {
    public final FollowUpFragment editor;

    public final String noteId;

    public final String title;

    public final String noteAbstract;

    public final String coverImg;

    /**
     * Passed unchanged to every callback, along with the fragment.
     */
    public final int maxWidth;
    public final int maxHeight;

    public NoteRequestTask(FollowUpFragment fragment, String noteId, String title, String noteAbstract,
                           String coverImg, int maxWidth, int maxHeight) {
        this.editor = fragment;
        this.noteId = noteId;
        this.title = title;
        this.noteAbstract = noteAbstract;
        this.coverImg = coverImg;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke() {
        StringBuilder textBuilder = new StringBuilder();
        // Sharing: firstFlag goes only to the thinking callback, and secondFlag to the delta,
        // thinking and error callbacks. thirdFlag, resultRef, the builder and the filter go to the
        // delta and thinking callbacks.
        kotlin.jvm.internal.Ref.BooleanRef firstFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        kotlin.jvm.internal.Ref.BooleanRef secondFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        kotlin.jvm.internal.Ref.LongRef resultRef = new kotlin.jvm.internal.Ref.LongRef();
        kotlin.jvm.internal.Ref.BooleanRef thirdFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        StreamTextFilter textFilter = new StreamTextFilter();

        FollowUpFragment fragment = this.editor;
        SkillChatClient skillChatClient = fragment.requestHolder;
        String string = fragment.noteId;
        String lastQuery = fragment.lastQuery;

        // A blank last query, such as "" or whitespace only, is sent as null.
        String userQuery = StringsKt.isBlank(lastQuery) ? null : lastQuery;

        MetaCallback metaCallback = new MetaCallback(fragment, this.maxWidth, this.maxHeight, 0);
        DeltaCollector deltaCallback = new DeltaCollector(this.maxWidth, this.maxHeight, 0, fragment, textFilter, secondFlag, thirdFlag, resultRef, textBuilder);
        ThrottledUpdateJob thinkCallback = new ThrottledUpdateJob(firstFlag, textFilter, textBuilder, fragment, this.maxWidth, secondFlag, this.maxHeight, resultRef, thirdFlag);
        ErrorForwarder errorCallback = new ErrorForwarder(fragment, this.maxWidth, secondFlag, this.maxHeight, 0);
        // The fragment's noteId is passed first and this task's noteId second, and the argument
        // just before the callbacks is always null.
        skillChatClient.sendNoteMessage(
                string,
                this.noteId,
                this.title,
                userQuery,
                this.noteAbstract,
                this.coverImg,
                null,
                metaCallback,
                deltaCallback,
                thinkCallback,
                errorCallback);

        return Unit.INSTANCE;
    }
}
