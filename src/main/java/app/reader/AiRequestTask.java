/*
 * A Function0 that drives one follow-up AI request of a FollowUpFragment, chosen by kind. Any kind
 * but 0 and 1, as built by the String constructor, sends the text through requestHolder. It passes
 * four callbacks that share one buffer, one filter and three Ref holders. Kinds 0 and 1 write
 * stream metadata back to the fragment, and only while requestId equals the fragment's
 * requestGeneration, so metadata from a replaced request is dropped. Every kind returns Unit.
 */
package app.reader;

import kotlin.Unit;

public final class AiRequestTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object data;
    public final FollowUpFragment owner;
    public final int requestId;
    public final int index;

    /**
     * Used for kinds 0 and 1, where data is an AiStreamMeta; the argument order differs from the
     * field order.
     */
    public AiRequestTask(int requestId, FollowUpFragment owner, AiStreamMeta data, int index, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.owner = owner;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FollowUpFragment followUpFragment = this.owner;
                // The generation check drops metadata from a request that a newer one replaced,
                // and isAdded skips a detached fragment.
                if (this.requestId == followUpFragment.requestGeneration && followUpFragment.isAdded()) {
                    String sessionId = ((AiStreamMeta) this.data).sessionId;
                    String assistantMsgId = ((AiStreamMeta) this.data).assistantMsgId;

                    // A null or blank sessionId keeps the current session. A non-blank one
                    // replaces it and is passed to later sendMessage calls.
                    if (sessionId != null && !kotlin.text.StringsKt.isBlank(sessionId)) {
                        followUpFragment.sessionId = ((AiStreamMeta) this.data).sessionId;
                    }

                    // A non-blank assistant message id goes into inputText and is set on the
                    // adapter's message at index.
                    if (assistantMsgId != null && !kotlin.text.StringsKt.isBlank(assistantMsgId)) {
                        followUpFragment.inputText = assistantMsgId;
                        followUpFragment.messageAdapter.updateMessageId(this.index, assistantMsgId);
                    }
                }
                return Unit.INSTANCE;
            }
            // Same steps as kind 0.
            case 1: {
                FollowUpFragment followUpFragment2 = this.owner;
                if (this.requestId == followUpFragment2.requestGeneration && followUpFragment2.isAdded()) {
                    String sessionId2 = ((AiStreamMeta) this.data).sessionId;
                    String assistantMsgId2 = ((AiStreamMeta) this.data).assistantMsgId;

                    if (sessionId2 != null && !kotlin.text.StringsKt.isBlank(sessionId2)) {
                        followUpFragment2.sessionId = ((AiStreamMeta) this.data).sessionId;
                    }

                    if (assistantMsgId2 != null && !kotlin.text.StringsKt.isBlank(assistantMsgId2)) {
                        followUpFragment2.inputText = assistantMsgId2;
                        followUpFragment2.messageAdapter.updateMessageId(this.index, assistantMsgId2);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // These five objects are new per request and go to several callbacks, so every
                // callback sees the same buffer, filter and holders.
                StringBuilder builder = new StringBuilder();
                kotlin.jvm.internal.Ref.BooleanRef resultRef = new kotlin.jvm.internal.Ref.BooleanRef();
                kotlin.jvm.internal.Ref.LongRef holderRef = new kotlin.jvm.internal.Ref.LongRef();
                kotlin.jvm.internal.Ref.BooleanRef resultRef2 = new kotlin.jvm.internal.Ref.BooleanRef();
                StreamTextFilter filter = new StreamTextFilter();

                FollowUpFragment followUpFragment3 = this.owner;
                // data fills both of the first two text arguments. The note, session, selection
                // and the label reader_follow_up come from the fragment, and every callback gets
                // the same requestId and index.
                followUpFragment3.requestHolder.sendMessage(followUpFragment3.noteId, (String) this.data, (String) this.data, followUpFragment3.sessionId,
                        followUpFragment3.selectedText, followUpFragment3.selectedImageElementId, "reader_follow_up",
                        new MetaCallback(followUpFragment3, this.requestId, this.index, 1),
                        new DeltaCollector(this.requestId, this.index, 1, followUpFragment3, filter, resultRef, resultRef2, holderRef, builder),
                        new TextRenderJob(filter, builder, followUpFragment3, this.requestId, resultRef, this.index, holderRef, resultRef2),
                        new ErrorForwarder(followUpFragment3, this.requestId, resultRef, this.index, 1));

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 2. data is the text sent in the chat of the note.
     */
    public AiRequestTask(FollowUpFragment owner, String data, int requestId, int index) {
        this.kind = 2;
        this.owner = owner;
        this.data = data;
        this.requestId = requestId;
        this.index = index;
    }
}
