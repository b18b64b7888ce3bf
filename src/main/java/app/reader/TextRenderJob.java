/*
 * Runs one render step for a streamed message. It snapshots the shared StringBuilder, filters it
 * with trimToVisible, then passes two actions to ResponseUtils.runIfAttached: first a mode 0
 * ThrottledUpdateJob with the snapshot, then a mode 1 AiResultAction. The Ref fields are shared
 * with other jobs, so their flags and timestamp carry state between steps.
 */
package app.reader;

import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class TextRenderJob implements Function0 {
    public final StreamTextFilter processor;

    public final StringBuilder builder;
    public final FollowUpFragment fragment;
    public final int version;
    public final Ref.BooleanRef scheduledFlag;
    public final int position;
    public final Ref.LongRef lastRunTime;
    public final Ref.BooleanRef runningFlag;


    public TextRenderJob(StreamTextFilter streamTextFilter, StringBuilder builder, FollowUpFragment followUpFragment, int i, Ref.BooleanRef booleanRef, int position, Ref.LongRef longRef, Ref.BooleanRef booleanRef2) {
        this.processor = streamTextFilter;
        this.builder = builder;
        this.fragment = followUpFragment;
        this.version = i;
        this.scheduledFlag = booleanRef;
        this.position = position;
        this.lastRunTime = longRef;
        this.runningFlag = booleanRef2;
    }

    @Override
    public final Object invoke() {
        // The snapshot is fixed here: the update job gets this string, while AiResultAction gets
        // the live builder.
        String cleaned = processor.trimToVisible(builder.toString());

        ResponseUtils.runIfAttached(fragment, new ThrottledUpdateJob(version, fragment, scheduledFlag, lastRunTime, position, cleaned, runningFlag, processor, builder, 0));

        ResponseUtils.runIfAttached(fragment, new AiResultAction(version, fragment, scheduledFlag, builder, position, processor, 1));

        return Unit.INSTANCE;
    }
}
