/*
 * Runs when a streamed AI reply ends and turns the collected text into the final message at index
 * in the FollowUpFragment. It acts only when requestId is the fragment's current generation, the
 * fragment is attached with a view, and completed is still false. It then sets completed and calls
 * setInputEnabled(false). Next it shows either a fallback line or the filtered reply with
 * suggestion chips. Finally it posts an EditorScrollTask to the message list.
 */
package app.reader;

import app.binding.FollowUpBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

/**
 * Kind 0 finishes an answer, and any other kind finishes a regeneration. They differ only in the
 * fallback text and the EditorScrollTask code posted.
 */
public final class AiResultAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * A holder that can be shared with other callbacks; once it is true, any later run holding it
     * does nothing.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef completed;
    public final StringBuilder responseBuilder;
    public final FollowUpFragment owner;
    public final StreamTextFilter responseParser;
    public final int requestId;
    public final int index;

    /**
     * The argument order differs from the field order: requestId is first, index fifth and kind
     * last.
     */
    public AiResultAction(int i, FollowUpFragment followUpFragment, kotlin.jvm.internal.Ref.BooleanRef completed, StringBuilder sb, int i3, StreamTextFilter streamTextFilter, int kind) {
        this.kind = kind;
        this.requestId = i;
        this.owner = followUpFragment;
        this.completed = completed;
        this.responseBuilder = sb;
        this.index = i3;
        this.responseParser = streamTextFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FollowUpFragment followUpFragment = this.owner;
                if (this.requestId == followUpFragment.requestGeneration && followUpFragment.isAdded() && followUpFragment.getView() != null && !this.completed.element) {
                    // Set before any UI work, so a second run on the same holder returns at the
                    // guard.
                    this.completed.element = true;
                    this.owner.setInputEnabled(false);
                    String text = this.responseBuilder.toString();
                    // Blank text gets a fixed apology instead, with no suggestion chips, followed
                    // by EditorScrollTask code 7.
                    if (kotlin.text.StringsKt.isBlank(text)) {
                        this.owner.messageAdapter.updateMessageText(this.index, "抱歉，暂时没有拿到 AI 响应，请稍后重试。");
                        ViewBinding binding = followUpFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((FollowUpBinding) binding).messageList.post(new EditorScrollTask(followUpFragment, 7));

                        return Unit.INSTANCE;
                    }

                    // The message shows only the filter's visible part, while parseSuggestions
                    // gets the untrimmed text.
                    this.owner.messageAdapter.updateMessageText(this.index, this.responseParser.trimToVisible(text));
                    FollowUpFragment followUpFragment2 = this.owner;
                    followUpFragment2.showSuggestionChips(FollowUpFragment.parseSuggestions(text));
                    ViewBinding binding2 = followUpFragment2.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FollowUpBinding) binding2).messageList.post(new EditorScrollTask(followUpFragment2, 8));
                }
                return Unit.INSTANCE;
            }
            default: {
                FollowUpFragment followUpFragment3 = this.owner;
                if (this.requestId == followUpFragment3.requestGeneration && followUpFragment3.isAdded() && followUpFragment3.getView() != null && !this.completed.element) {
                    this.completed.element = true;
                    this.owner.setInputEnabled(false);
                    String text2 = this.responseBuilder.toString();
                    if (kotlin.text.StringsKt.isBlank(text2)) {
                        this.owner.messageAdapter.updateMessageText(this.index, "抱歉，重生成没有返回内容，请稍后重试。");
                        ViewBinding binding3 = followUpFragment3.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((FollowUpBinding) binding3).messageList.post(new EditorScrollTask(followUpFragment3, 9));
                        return Unit.INSTANCE;
                    }

                    this.owner.messageAdapter.updateMessageText(this.index, this.responseParser.trimToVisible(text2));
                    FollowUpFragment followUpFragment4 = this.owner;
                    followUpFragment4.showSuggestionChips(FollowUpFragment.parseSuggestions(text2));
                    ViewBinding binding4 = followUpFragment4.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((FollowUpBinding) binding4).messageList.post(new EditorScrollTask(followUpFragment4, 10));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
