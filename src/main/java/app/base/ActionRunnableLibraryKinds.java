// The kinds of ActionRunnable that copy library internals and that nothing in the project creates, kept apart as they stood:
// kind 4 (a library callback), kind 5 (Material's SideSheetBehavior settling) and the default kind (ExoPlayer's audio focus
// handling). The class in ActionRunnable.java keeps the project's kinds; this class stays out of the build.
package app.base;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.annotation.list.ListUtils;
import w2.AudioFocusManager;

/**
 * Runs one of three actions on target, chosen by type and given value; target must be of the class
 * that type's branch casts to, or run throws ClassCastException.
 */
public final class ActionRunnableLibraryKinds implements Runnable {
    private final int type;
    private final Object target;
    private final int value;

    public ActionRunnableLibraryKinds(Object target, int value, int type) {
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
                // When p yields no view, nothing is settled and run simply returns.
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.B(view, value, false);
                    return;
                }
                return;
            }
            default: {
                w2.b_2 listener = (w2.b_2) target;
                AudioFocusManager manager = listener.b;
                // Here value is a focus-change code: -3, -2, -1 and 1 each take their own branch,
                // and any other value is only logged under the AudioFocusManager tag.
                int changeValue = value;
                if (changeValue != -3) {
                    if (changeValue != -2) {
                        // For -1 the player call comes first, then manager.a() and manager.b(1),
                        // so player.a0 receives -1 and 2 before the manager changes.
                        if (changeValue == -1) {
                            w2.w_2 playerControl = manager.c;
                            // When manager.c is null the player call is skipped and only the
                            // manager's own calls run; the same holds in the other branches.
                            if (playerControl != null) {
                                w2.z_2 player = playerControl.a;
                                player.a0(-1, 2, player.I());
                            }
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
                        // For -2 the player gets a0(0, 1, ...) before manager.b(3).
                        w2.w_2 playerControl = manager.c;
                        if (playerControl != null) {
                            w2.z_2 player = playerControl.a;
                            player.a0(0, 1, player.I());
                        }
                        manager.b(3);
                    }
                } else {
                    // For -3 only the manager is called; the player is never touched.
                    manager.b(4);
                }
            }
        }
    }
}
