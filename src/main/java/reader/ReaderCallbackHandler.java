/*
 * Routes the answer stream's callbacks to work on the reader fragment. Each call wraps its
 * argument in a task that carries the request sequence, then hands the task to
 * ResponseUtils.runIfAttached along with the fragment. The sequence travels with every task so
 * that the finishing ReaderTask can compare it with the fragment's requestSeq and drop output from
 * a request that has since been replaced.
 */
package reader;

import app.actions.ActionDispatcher;
import app.reader.AiStreamMeta;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kinds 0-2 and 3-5 are the meta, delta and error callbacks of the answer stream.
public final class ReaderCallbackHandler implements Function1 {
    public final int kind;
    public final ReaderFragment fragment;
    public final int sequence;

    public ReaderCallbackHandler(ReaderFragment fragment, int sequence, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                AiStreamMeta meta = (AiStreamMeta) arg;
                Intrinsics.checkNotNullParameter(meta, "meta");
                // A meta callback becomes an ActionDispatcher built from the sequence, the
                // fragment and the meta.
                ActionDispatcher dispatcher = new ActionDispatcher(sequence, fragment, meta);
                ResponseUtils.runIfAttached(fragment, dispatcher);
                return Unit.INSTANCE;
            }
            case 1: {
                String delta = (String) arg;
                Intrinsics.checkNotNullParameter(delta, "delta");
                // An empty delta is skipped, so no task is scheduled for a chunk with no text.
                if (delta.length() != 0) {
                    NoteLoadTask task = new NoteLoadTask(sequence, fragment, delta);
                    ResponseUtils.runIfAttached(fragment, task);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((String) arg, "<unused var>");
                // The error text is not used; ReaderTask kind 4 shows a fixed failure answer
                // instead.
                ReaderTask task = new ReaderTask(sequence, fragment, 4);
                ResponseUtils.runIfAttached(fragment, task);
                return Unit.INSTANCE;
            }
            case 3: {
                AiStreamMeta meta = (AiStreamMeta) arg;
                Intrinsics.checkNotNullParameter(meta, "meta");
                ActionDispatcher dispatcher = new ActionDispatcher(sequence, fragment, meta);
                ResponseUtils.runIfAttached(fragment, dispatcher);
                return Unit.INSTANCE;
            }
            case 4: {
                String delta = (String) arg;
                Intrinsics.checkNotNullParameter(delta, "delta");
                if (delta.length() != 0) {
                    NoteLoadTask task = new NoteLoadTask(sequence, fragment, delta);
                    ResponseUtils.runIfAttached(fragment, task);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((String) arg, "<unused var>");
                ReaderTask task = new ReaderTask(sequence, fragment, 4);
                ResponseUtils.runIfAttached(fragment, task);
                return Unit.INSTANCE;
            }
        }
    }
}
