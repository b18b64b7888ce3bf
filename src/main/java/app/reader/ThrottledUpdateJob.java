/*
 * Holds three behaviours in one Function0, chosen by mode in invoke. Modes 0 and 1 send text for
 * one message position to FollowUpFragment.updateMessageText, passing true or false as the last
 * argument. Mode 2 sets its pendingFlag, takes a final filtered snapshot, and passes a mode 1 job
 * and an AiResultAction to ResponseUtils.runIfAttached. The Ref fields are shared by the jobs of a
 * stream, so the flags and timestamp one job changes decide what later jobs do.
 */
package app.reader;

import android.os.SystemClock;

import app.binding.FollowUpBinding;
import app.util.ResponseUtils;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Modes 0 and 1 push text to the fragment at most once every 50 ms, posting a delayed update otherwise.
public final class ThrottledUpdateJob implements Function0 {
    public final int mode;
    /**
     * Compared with fragment.requestGeneration; in modes 0 and 1, a job from an older request does
     * nothing.
     */
    public final int version;
    public final FollowUpFragment fragment;
    /**
     * When true, modes 0 and 1 skip the update entirely; mode 2 sets it.
     */
    public final Ref.BooleanRef pendingFlag;
    /**
     * Uptime milliseconds of the last immediate update, shared so every job of a stream measures
     * the 50 ms window from the same point.
     */
    public final Ref.LongRef lastRunTime;
    public final int position;
    /**
     * A String in modes 0 and 1 and a Ref.BooleanRef in mode 2; invoke casts it by mode, so a
     * mismatch throws ClassCastException.
     */
    public final Serializable payload;
    /**
     * Set when a delayed task is posted, so no second one is queued while it stays true; this
     * class never clears it.
     */
    public final Ref.BooleanRef postedFlag;
    public final StreamTextFilter processor;
    public final StringBuilder builder;

/**
 * Argument order differs from the other constructor, and mode comes last; payload takes the
 * String.
 */
public ThrottledUpdateJob(int i, FollowUpFragment followUpFragment, Ref.BooleanRef booleanRef, Ref.LongRef longRef, int position, String str, Ref.BooleanRef booleanRef2, StreamTextFilter streamTextFilter, StringBuilder builder, int mode) {
        this.mode = mode;
        version = i;
        fragment = followUpFragment;
        pendingFlag = booleanRef;
        lastRunTime = longRef;
        this.position = position;
        payload = str;
        postedFlag = booleanRef2;
        processor = streamTextFilter;
        this.builder = builder;
}



    /**
     * Always builds a mode 2 job; the last argument becomes payload and later serves as the
     * postedFlag of the mode 1 job it creates.
     */
    public ThrottledUpdateJob(Ref.BooleanRef booleanRef, StreamTextFilter streamTextFilter, StringBuilder builder, FollowUpFragment followUpFragment, int i, Ref.BooleanRef booleanRef2, int position, Ref.LongRef longRef, Ref.BooleanRef booleanRef3) {
        this.mode = 2;
        this.pendingFlag = booleanRef;

        this.processor = streamTextFilter;
        this.builder = builder;
        this.fragment = followUpFragment;
        this.version = i;

        this.postedFlag = booleanRef2;
        this.position = position;
        this.lastRunTime = longRef;
        this.payload = booleanRef3;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                String throttledText = (String) payload;
                
                // A version mismatch, a detached fragment, a missing view or a set pendingFlag
                // each make this a no-op.
                if (version == fragment.requestGeneration && fragment.isAdded() && fragment.getView() != null && !pendingFlag.element) {
                    long now = SystemClock.uptimeMillis();
                    // If the last run was at 1000 and now is 1030, the call is inside the window,
                    // so at most a delayed task is posted; at 1060 the text is applied at once and
                    // lastRunTime becomes 1060.
                    if (now - lastRunTime.element >= 50) {
                        lastRunTime.element = now;
                        fragment.updateMessageText(position, throttledText, true);
                    } else if (!postedFlag.element) {
                        postedFlag.element = true;
                        // The posted task gets the live builder and processor, not throttledText,
                        // so it can work from whatever text has built up by the time it runs.
                        Runnable postTask = new StreamUpdateTask(version, position, 1, fragment, processor, postedFlag, pendingFlag, lastRunTime, builder);
                        FollowUpBinding binding = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rootView.postDelayed(postTask, 50L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                String throttledText = (String) payload;
                
                if (version == fragment.requestGeneration && fragment.isAdded() && fragment.getView() != null && !pendingFlag.element) {
                    long now = SystemClock.uptimeMillis();
                    if (now - lastRunTime.element >= 50) {
                        lastRunTime.element = now;
                        // Differs from mode 0 only in passing false here and 0 to
                        // StreamUpdateTask, where mode 0 passes true and 1.
                        fragment.updateMessageText(position, throttledText, false);
                    } else if (!postedFlag.element) {
                        postedFlag.element = true;
                        Runnable postTask = new StreamUpdateTask(version, position, 0, fragment, processor, postedFlag, pendingFlag, lastRunTime, builder);
                        FollowUpBinding binding = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rootView.postDelayed(postTask, 50L);
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                // Stops this job's updates and schedules a mode 1 update with the filtered text
                Ref.BooleanRef flagRef = (Ref.BooleanRef) payload;
                pendingFlag.element = true;
                
                // The final snapshot is taken after pendingFlag is set, so it reflects the buffer
                // at the moment of stopping.
                String finalText = processor.trimToVisible(builder.toString());
                
                // The new job's pendingFlag is this job's postedFlag and its postedFlag is
                // flagRef, so this final update is checked against other refs than the pendingFlag
                // just set.
                ThrottledUpdateJob throttledJob = new ThrottledUpdateJob(version, fragment, postedFlag, lastRunTime, position, finalText, flagRef, processor, builder, 1);
                ResponseUtils.runIfAttached(fragment, throttledJob);
                
                // Passed on after the text update job, with mode 0, where TextRenderJob uses mode
                // 1.
                ResponseUtils.runIfAttached(fragment, new AiResultAction(version, fragment, postedFlag, builder, position, processor, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
