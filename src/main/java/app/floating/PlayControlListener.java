/*
 * Click handler for two floating-player controls, chosen by kind. Kind 0 closes the window and
 * stops playback; any other kind toggles between playing and pausing. Both branches reach the
 * MediaQueueController held as the MultiCallback target, and both broadcast a play status for the
 * window's current media id.
 */
package app.floating;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;

import eventdispatch.MultiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.coroutine.MediaQueueController;

public final class PlayControlListener implements Function1 {

    public final FloatingPlayerWindow window;
    public final MultiCallback controller;
    public final int kind;

    public PlayControlListener(FloatingPlayerWindow win, MultiCallback ctrl, int i) {
        this.kind = i;
        this.window = win;
        this.controller = ctrl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                FloatingPlayerWindow floatingPlayerWindow = this.window;
                // The window is removed first, then the queue-cleared notice goes out, then
                // playback stops.
                floatingPlayerWindow.removeWindow();
                String msg = "LevitatedSphere.Callback onClose()";
                Log.i("LgMediaSessionConnector", "i: ".concat(msg));
                MediaQueueController qc = (MediaQueueController) this.controller.target;
                MediaSessionCompat.QueueItem queueItem = qc.playerHelper.currentItem;
                // The queue-cleared callback fires only when there is a current item and its description is
                // non-null.
                if ((queueItem != null ? queueItem.getDescription() : null) != null) {
                    qc.listener.onQueueCleared();
                }
                qc.stopPlayback();
                // Closing always reports the item as not playing.
                FloatingPlayerWindow.sendPlayStatus(floatingPlayerWindow.currentMediaId, false);
                return Unit.INSTANCE;
            default:
                MediaQueueController qc2 = (MediaQueueController) this.controller.target;
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                FloatingPlayerWindow floatingPlayerWindow2 = this.window;
                floatingPlayerWindow2.scheduleAutoHide();
                // A selected button pauses playback and an unselected one starts it.
                if (it2.isSelected()) {
                    String msg2 = "LevitatedSphere.Callback onPause()";
                    Log.i("LgMediaSessionConnector", "i: ".concat(msg2));
                    qc2.playerHelper.pausePlayback();
                } else {
                    String msg3 = "LevitatedSphere.Callback onStart()";
                    Log.i("LgMediaSessionConnector", "i: ".concat(msg3));
                    qc2.playerHelper.startPlayback();
                }
                // The status sent is the negation of the selected flag as read now. If nothing has
                // toggled the flag yet, a selected button reports false after pausing and an
                // unselected one reports true after starting.
                FloatingPlayerWindow.sendPlayStatus(floatingPlayerWindow2.currentMediaId, !it2.isSelected());
                Log.d("LevitatedSphere", "ivPlayControl is click, isSelected: " + (!it2.isSelected()));
                return Unit.INSTANCE;
        }
    }
}
