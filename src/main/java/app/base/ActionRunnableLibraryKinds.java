package app.base.librarykinds;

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
 * The kinds of ActionRunnable that copy library internals and that nothing in the project creates,
 * kept apart from app/base/ActionRunnable.java as they stood: a callback's value setter (kind 4),
 * Material's side sheet settling (kind 5) and ExoPlayer's audio focus listener (any other kind).
 * They reach members that the real libraries keep private. A second copy of the class: it stays
 * out of the build.
 */
final class ActionRunnable implements Runnable {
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
