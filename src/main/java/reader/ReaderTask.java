/*
 * Runs the steps of an AI answer request for the reader fragment; kind picks the step and sequence
 * names the request it belongs to. Kind 0 starts a regeneration through the fragment's
 * requestHolder, with stream callbacks that all carry the same sequence. The completion callback
 * (kind 2), like kind 1, schedules kind 3, which writes the final answer. The error callbacks
 * schedule kind 4, which writes a fixed failure answer and shows a toast.
 */
package reader;

import app.ui.ToastUtils;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReaderTask implements Function0 {
    public final int kind;
    public final int sequence;
    public final ReaderFragment fragment;

    public ReaderTask(ReaderFragment fragment, int sequence, int kind) {
        this.kind = kind;
        this.sequence = sequence;
        this.fragment = fragment;
    }

    /**
     * Same as the other constructor with the first two parameters swapped, so callers can pass the
     * sequence first.
     */
    public ReaderTask(int sequence, ReaderFragment fragment, int kind) {
        this(fragment, sequence, kind);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                fragment.requestHolder.regenerate(fragment.aiSource, fragment.aiDraft,
                    new ReaderCallbackHandler(fragment, sequence, 3),
                    new ReaderCallbackHandler(fragment, sequence, 4),
                    new ReaderTask(fragment, sequence, 2),
                    new ReaderCallbackHandler(fragment, sequence, 5));
                break;
            }
            case 1: {
                ReaderTask task = new ReaderTask(sequence, fragment, 3);
                ResponseUtils.runIfAttached(fragment, task);
                break;
            }
            case 2: {
                ReaderTask task = new ReaderTask(sequence, fragment, 3);
                ResponseUtils.runIfAttached(fragment, task);
                break;
            }
            case 3: {
                // Results of an outdated request or for a collapsed card are ignored.
                if (sequence == fragment.requestSeq && fragment.aiCardState != AiCardState.COLLAPSED && fragment.isAdded()) {
                    fragment.answerLoading = false;
                    // The answer is the visible part of the stream buffer for aiThinking, trimmed;
                    // if only blanks remain, a fixed resource string is used so the card never
                    // shows an empty answer.
                    fragment.aiAnswer = StringsKt.trim(fragment.aiStreamBuffer.trimToVisible(fragment.aiThinking)).toString();
                    if (StringsKt.isBlank(fragment.aiAnswer)) {
                        String string = fragment.getString(2131952185);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        fragment.aiAnswer = string;
                    }
                    fragment.questionAnswerable = true;
                    fragment.aiCardState = AiCardState.ANSWERED;
                    fragment.updateAiCardUi();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (sequence == fragment.requestSeq && fragment.aiCardState != AiCardState.COLLAPSED && fragment.isAdded()) {
                    fragment.answerLoading = false;
                    String string = fragment.getString(2131952185);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The failure branch puts the fixed text in both aiAnswer and aiThinking and
                    // still marks the card ANSWERED and answerable, so the answer menu of kind 26
                    // opens; a toast follows.
                    fragment.aiAnswer = fragment.aiThinking = string;
                    fragment.questionAnswerable = true;
                    fragment.aiCardState = AiCardState.ANSWERED;
                    fragment.updateAiCardUi();
                    ToastUtils.showResourceToast(2131952186, -1);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
