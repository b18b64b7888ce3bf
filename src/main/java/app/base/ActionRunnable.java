package app.base;

import android.os.SystemClock;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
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
import w2.AudioFocusManager;

/**
 * The type picks both the class target is cast to and how value is read. A target of any other
 * class makes run throw ClassCastException.
 */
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
                // Value is the retry count of the attempt that posted this runnable. Adding 1
                // makes each delayed retry count toward the limit in loadBackground.
                activity.loadBackground(value + 1);
                return;
            }
            case 1: {
                BaseContentListFragment fragment = (BaseContentListFragment) target;
                int position = value;
                fragment.getAdapter().e(position);
                return;
            }
            case 2: {
                LgMediaPlayer player = (LgMediaPlayer) target;
                DelegatingCallback eventLogger = player.eventLogger;
                if (eventLogger == null) {
                    return;
                }
                eventLogger.dispatchState(value);
                return;
            }
            case 3: {
                TimelineFragment fragment = (TimelineFragment) target;
                // Posted work can run after the fragment is detached or its view is gone. These
                // checks stop it from reaching a missing binding.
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
                int lastIndex = og.i_2.W(displayItems);
                int position = value;
                // A position past the end is clamped, so value 12 with lastIndex 4 scrolls to 4.
                // Negative values pass through unchanged.
                int safePosition = position <= lastIndex ? position : lastIndex;
                ((FragmentTimelineBinding) fragment.getB()).recyclerView.o0(safePosition);
                ((FragmentTimelineBinding) fragment.getB()).recyclerView.post(new TaskRunner(26, fragment));
                return;
            }
            case 4: {
                i1.b_2 callback = (i1.b_2) target;
                callback.g(value);
                return;
            }
            case 5: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.B(view, value, false);
                    return;
                }
                return;
            }
            case 6: {
                ReaderFragment fragment = (ReaderFragment) target;
                fragment.answerLoading = false;
                int currentToken = fragment.loadToken;
                // Value is the token taken when the load began. A different current token means a
                // newer load started, so this result is dropped. answerLoading is cleared before
                // this check, even for a dropped result.
                if (value != currentToken) {
                    return;
                }
                // A card the user collapsed stays collapsed and is not switched to ANSWERED.
                if (fragment.aiCardState == AiCardState.COLLAPSED) {
                    return;
                }
                if (!fragment.isAdded()) {
                    return;
                }
                if (fragment.getView() == null) {
                    return;
                }
                fragment.answerStamp = SystemClock.uptimeMillis();
                fragment.aiCardState = AiCardState.ANSWERED;
                fragment.updateAiCardUi();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).aiCardLayout.post(new ReaderViewRunnable(fragment, 1));
                return;
            }
            default: {
                // Value is an audio focus change code: -3 transient loss with ducking, -2
                // transient loss, -1 full loss, 1 gain. Any other code is only logged.
                w2.b_2 listener = (w2.b_2) target;
                AudioFocusManager manager = listener.b;
                int changeValue = value;
                if (changeValue != -3) {
                    if (changeValue != -2) {
                        if (changeValue == -1) {
                            w2.w_2 playerControl = manager.c;
                            if (playerControl != null) {
                                w2.z_2 player = playerControl.a;
                                player.a0(-1, 2, player.I());
                            }
                            // On full loss the player is told first, then the manager updates its
                            // own state.
                            manager.a();
                            manager.b(1);
                        } else if (changeValue != 1) {
                            ListUtils.logStringWithInt(changeValue, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            manager.b(2);
                            w2.w_2 playerControl = manager.c;
                            if (playerControl != null) {
                                w2.z_2 player = playerControl.a;
                                player.a0(1, 1, player.I());
                            }
                        }
                    } else {
                        w2.w_2 playerControl = manager.c;
                        if (playerControl != null) {
                            w2.z_2 player = playerControl.a;
                            player.a0(0, 1, player.I());
                        }
                        manager.b(3);
                    }
                } else {
                    manager.b(4);
                }
                return;
            }
        }
    }
}
