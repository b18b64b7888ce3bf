/*
 * Receives streamed text pieces one at a time and appends each one to a shared buffer. It then
 * passes the whole text so far through a StreamTextFilter and schedules a ThrottledUpdateJob on
 * the follow-up fragment with the filtered result. Both branches do the same work and differ only
 * in the flag passed to the job. The buffer and the Ref holders are passed into every job, so
 * state carries over from one call to the next.
 */
package app.reader;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ResponseUtils;

public final class DeltaCollector implements Function1 {
    public final int mode;
    /**
     * Grows with every non-empty delta and is never cleared here. The same instance goes to each
     * job, so a job sees all the text received so far.
     */
    public final StringBuilder builder;
    public final StreamTextFilter formatter;
    public final FollowUpFragment dispatcher;
    public final int start;
    public final Ref.BooleanRef target;
    /**
     * A mutable long holder shared with the scheduled jobs, so a value written by one job can be
     * seen by the next.
     */
    public final Ref.LongRef source;
    public final int offset;
    public final Ref.BooleanRef next;

    public DeltaCollector(int start, int offset, int mode, FollowUpFragment dispatcher, StreamTextFilter formatter, Ref.BooleanRef target, Ref.BooleanRef next, Ref.LongRef source, StringBuilder builder) {
        this.mode = mode;
        this.builder = builder;
        this.formatter = formatter;
        this.dispatcher = dispatcher;
        this.start = start;
        this.target = target;
        this.source = source;
        this.offset = offset;
        this.next = next;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        String delta = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(delta, "delta");
                // An empty delta returns early: nothing is appended and no job is scheduled. A
                // null delta has already thrown in the check above.
                if (delta.length() != 0) {
                    StringBuilder sb = this.builder;
                    sb.append(delta);
                    String rawText = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(rawText, "toString(...)");
                    StreamTextFilter streamTextFilter = this.formatter;
                    // The filter gets both the whole text and the newest piece. For example, with
                    // "Hel" already buffered and delta "lo", it is called with "Hello" and "lo".
                    String filterChunk = streamTextFilter.filterChunk(rawText, delta);
                    // Mode 0 passes 1 as the job's last argument, while the default branch passes
                    // 0. Scheduling goes through ResponseUtils.runIfAttached with the fragment.
                    ResponseUtils.runIfAttached(this.dispatcher, new ThrottledUpdateJob(this.start, this.dispatcher, this.target, this.source, this.offset, filterChunk, this.next, streamTextFilter, sb, 1));
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(delta, "delta");
                if (delta.length() != 0) {
                    StringBuilder sb2 = this.builder;
                    sb2.append(delta);
                    String rawText2 = sb2.toString();
                    Intrinsics.checkNotNullExpressionValue(rawText2, "toString(...)");
                    StreamTextFilter streamTextFilter2 = this.formatter;
                    String filterChunk2 = streamTextFilter2.filterChunk(rawText2, delta);
                    ResponseUtils.runIfAttached(this.dispatcher, new ThrottledUpdateJob(this.start, this.dispatcher, this.target, this.source, this.offset, filterChunk2, this.next, streamTextFilter2, sb2, 0));
                }
                return Unit.INSTANCE;
        }
    }
}
