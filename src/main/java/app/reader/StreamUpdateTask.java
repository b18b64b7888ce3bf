/*
 * Runnable that pushes the reply text gathered so far into the FollowUpFragment message at
 * messageIndex. It shares the running and cancelled flags, the last-update time and the
 * StringBuilder with other code through Kotlin Ref holders, so writes to them are visible there.
 * Type 0 and the other types differ only in the boolean passed to updateMessageText.
 */
package app.reader;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StreamUpdateTask implements Runnable {

    public final int type;
    public final int requestId;
    public final int messageIndex;
    public final FollowUpFragment fragment;
    /**
     * running is reset at the start of each run, whether or not the text is applied.
     */
    public final Ref.BooleanRef running, cancelled;
    public final Ref.LongRef lastUpdate;
    public final StreamTextFilter formatter;
    public final StringBuilder builder;

    public StreamUpdateTask(int requestId, int messageIndex, int type, FollowUpFragment followUpFragment, StreamTextFilter streamTextFilter, Ref.BooleanRef running, Ref.BooleanRef cancelled, Ref.LongRef lastUpdate, StringBuilder builder) {
        this.type = type;
        this.running = running;
        this.requestId = requestId;
        this.fragment = followUpFragment;
        this.cancelled = cancelled;
        this.formatter = streamTextFilter;
        this.builder = builder;
        this.messageIndex = messageIndex;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.running.element = false;
                FollowUpFragment followUpFragment = this.fragment;
                // The update is dropped if requestGeneration has moved past requestId, the
                // fragment is detached or has no view, or cancelled is set. For example, requestId
                // 3 against requestGeneration 4 skips the update.
                if (this.requestId == followUpFragment.requestGeneration && followUpFragment.isAdded() && followUpFragment.getView() != null && !this.cancelled.element) {
                    String text = this.builder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    // The displayed text passes through trimToVisible, while the builder itself
                    // keeps the full raw text for later runs.
                    String strippedText = this.formatter.trimToVisible(text);
                    followUpFragment.updateMessageText(this.messageIndex, strippedText, false);
                    // lastUpdate is written only when text was actually applied. uptimeMillis is
                    // not affected by changes to the wall clock.
                    this.lastUpdate.element = SystemClock.uptimeMillis();
                    return;
                }
                return;

            default:
                this.running.element = false;
                FollowUpFragment followUpFragment2 = this.fragment;
                if (this.requestId == followUpFragment2.requestGeneration && followUpFragment2.isAdded() && followUpFragment2.getView() != null && !this.cancelled.element) {
                    String text2 = this.builder.toString();
                    Intrinsics.checkNotNullExpressionValue(text2, "toString(...)");
                    String strippedText2 = this.formatter.trimToVisible(text2);
                    // The only difference from type 0 is that true is passed here.
                    followUpFragment2.updateMessageText(this.messageIndex, strippedText2, true);
                    this.lastUpdate.element = SystemClock.uptimeMillis();
                    return;
                }
                return;
        }
    }
}
