/*
 * Handles raw touches for three views chosen by kind. Kind 0 starts a drag on a skill row, kind 1
 * drives seeking on an AudioProgressBar, and any other kind starts a drag on a space row. Every
 * branch consumes the touch, except motion actions the progress bar doesn't handle, which return
 * false.
 */
package app.reader;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norrenex.app.home.view.reader.audio.AudioProgressBar;
import com.norrenex.app.utils.ext.ContextExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.bridelix.SpaceItemHolder;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
        case 0:
            SkillItemHolder skillItemHolder = (SkillItemHolder) target;
            androidx.recyclerview.widget.ItemTouchHelper helper = skillItemHolder.callback;
            // A drag starts on any touch event, not only the first. A holder without a helper
            // still consumes the touch but nothing happens.
            if (helper != null) helper.startDrag(skillItemHolder);
            return true;
        case 1:
            AudioProgressBar audioProgressBar = (AudioProgressBar) target;
            int i = AudioProgressBar.DEFAULT_STATE;
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        audioProgressBar.getParent().requestDisallowInterceptTouchEvent(true);
                        // The fraction is touch x over width: x 150 on width 300 gives 0.5, passed
                        // through coerceIn with bounds 0 and 1. FALSE tells the listener the drag
                        // is still going.
                        audioProgressBar.setProgress(kotlin.ranges.RangesKt.coerceIn(motionEvent.getX() / audioProgressBar.getWidth(), 0.0f, 1.0f));
                        Function2 progressListener = audioProgressBar.onProgressChanged;
                        if (progressListener != null) progressListener.invoke(Float.valueOf(audioProgressBar.progress), Boolean.FALSE);
                        return true;
                    } else if (action != 3) {
                        return false;
                    }
                }
                // Actions 1 and 3 both end the seek. The parent may intercept again, expanded and
                // dragging are cleared, and performClick and invalidate run. The listener then
                // gets the final progress with TRUE.
                audioProgressBar.getParent().requestDisallowInterceptTouchEvent(false);
                audioProgressBar.expanded = false;
                audioProgressBar.dragging = false;
                audioProgressBar.performClick();
                audioProgressBar.invalidate();
                Function2 progressListener2 = audioProgressBar.onProgressChanged;
                if (progressListener2 != null) {
                    progressListener2.invoke(Float.valueOf(audioProgressBar.progress), Boolean.TRUE);
                }
            } else {
                // Action 0 stops the parent from intercepting, so a scrolling parent can't take
                // over the gesture. It vibrates for 50 ms only if dragging isn't already set. It
                // then jumps the progress to the touch point, reports it with FALSE and draws the
                // bar expanded.
                audioProgressBar.getParent().requestDisallowInterceptTouchEvent(true);
                if (!audioProgressBar.dragging) {
                    Context context = audioProgressBar.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ContextExtKt.vibrate(context, 50L);
                    audioProgressBar.dragging = true;
                }
                audioProgressBar.setProgress(kotlin.ranges.RangesKt.coerceIn(motionEvent.getX() / audioProgressBar.getWidth(), 0.0f, 1.0f));
                Function2 progressListener3 = audioProgressBar.onProgressChanged;
                if (progressListener3 != null) {
                    progressListener3.invoke(Float.valueOf(audioProgressBar.progress), Boolean.FALSE);
                }
                audioProgressBar.expanded = true;
                audioProgressBar.invalidate();
            }
            return true;
        default:
            SpaceItemHolder spaceItemHolder = (SpaceItemHolder) target;
            // Same as kind 0, but for a space row. A null helper means the touch is consumed with
            // no drag.
            androidx.recyclerview.widget.ItemTouchHelper spaceHelper = spaceItemHolder.helper;
            if (spaceHelper != null) spaceHelper.startDrag(spaceItemHolder);
            return true;
        }
    }
}
