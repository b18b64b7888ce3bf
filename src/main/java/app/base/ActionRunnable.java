/*
 * Runs one of several deferred UI actions, chosen by type, against target, with value as its only
 * integer argument. run casts target to the class that type expects, so type and target must match
 * or the cast throws a ClassCastException. Type 0 continues the retry loop of
 * WindowBackgroundActivity.loadBackground. Types 1, 2, 3 and 6 refresh a list item, forward a
 * player state, scroll a timeline or finish an AI answer, and each returns quietly when its target
 * is not ready. Any other type does nothing.
 */
package app.base;

import android.os.SystemClock;
import android.view.View;

import com.norrenex.app.ui.common.content.BaseContentListFragment;

import java.util.ArrayList;

import app.adapter2.DelegatingCallback;
import app.annotation.list.ListUtils;
import app.binding.FragmentTimelineBinding;
import app.binding.NoteDetailBinding;
import app.callbacks.TaskRunner;
import app.player.LgMediaPlayer;
import app.timeline2.TimelineFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import reader.AiCardState;
import reader.ReaderFragment;
import reader.ReaderViewRunnable;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    public ActionRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                WindowBackgroundActivity activity = (WindowBackgroundActivity) target;
                // value is the retry count that was posted, so each pass adds one. If the view is
                // still unsized at count 0, it reposts with 0, which runs loadBackground(1); that
                // reposts with 1, and then loadBackground(2) reports and stops.
                activity.loadBackground(value + 1);
                return;
            }
            case 1: {
                BaseContentListFragment fragment = (BaseContentListFragment) target;
                int position = value;
                fragment.getAdapter().notifyItemChanged(position);
                return;
            }
            case 2: {
                LgMediaPlayer player = (LgMediaPlayer) target;
                DelegatingCallback eventLogger = player.eventLogger;
                // Without a logger, the state is dropped rather than kept for later.
                if (eventLogger == null) {
                    return;
                }
                eventLogger.dispatchState(value);
                return;
            }
            case 3: {
                TimelineFragment fragment = (TimelineFragment) target;
                // The fragment may have been detached while this was queued, so a detached
                // fragment or a missing view ends the run before the binding is touched.
                if (!fragment.isAdded()) {
                    return;
                }
                if (fragment.getView() == null) {
                    return;
                }
                ArrayList displayItems = fragment.displayItems;
                if (displayItems.isEmpty()) {
                    return;
                }
                int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(displayItems);
                int position = value;
                // value is clamped to the list's last index. With 5 items lastIndex is 4, so 7
                // scrolls to 4 and 2 scrolls to 2.
                int safePosition = position <= lastIndex ? position : lastIndex;
                ((FragmentTimelineBinding) fragment.getB()).recyclerView.scrollToPosition(safePosition);
                ((FragmentTimelineBinding) fragment.getB()).recyclerView.post(new TaskRunner(26, fragment));
                return;
            }
            case 6: {
                ReaderFragment fragment = (ReaderFragment) target;
                // The loading flag is cleared before any check, so even a stale or ignored run
                // ends the loading state.
                fragment.answerLoading = false;
                int currentToken = fragment.loadToken;
                // value carries the token that was current when this was posted. A newer load
                // changes loadToken, and this older result is then ignored.
                if (value != currentToken) {
                    return;
                }
                if (fragment.aiCardState == AiCardState.COLLAPSED) {
                    return;
                }
                if (!fragment.isAdded()) {
                    return;
                }
                if (fragment.getView() == null) {
                    return;
                }
                // The stamp and state are set before updateAiCardUi, so the redraw sees an
                // answered card. The follow-up ReaderViewRunnable is posted to the card view and
                // runs later.
                fragment.answerStamp = SystemClock.uptimeMillis();
                fragment.aiCardState = AiCardState.ANSWERED;
                fragment.updateAiCardUi();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).aiCardLayout.post(new ReaderViewRunnable(fragment, 1));
                return;
            }
        }
    }
}
