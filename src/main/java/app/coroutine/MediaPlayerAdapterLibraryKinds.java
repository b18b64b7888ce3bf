// The kinds of MediaPlayerAdapter that copy library internals and that nothing in the project creates, kept apart as they stood:
// ExoPlayer's release sequence that the adapter's release() inlined. The class in MediaPlayerAdapter.java calls the real
// ExoPlayer.release() instead; this class stays out of the build.
package app.coroutine;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.view.Surface;
import android.widget.MediaController;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import w2.f0_2;
import w2.r0_2;

public final class MediaPlayerAdapterLibraryKinds implements MediaController.MediaPlayerControl {
    /**
     * Takes the player apart in a fixed order, from the internal player through listeners,
     * handlers, playback info, analytics and track selector, to the output surface last.
     */
    public final void release() {
        // The identity hash is printed in hex, so an identityHashCode of 305419896 appears as
        // "Release 12345678 [", followed by two bracketed values.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [AndroidXMedia3/1.4.1] [").append(s2.s_2.e).append("] [");
        HashSet registeredModuleSet = p2.z_2.a;
        String registeredModules;
        synchronized (p2.z_2.class) {
            registeredModules = p2.z_2.b;
        }
        s2.a_2.q("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        exoPlayer.d0();
        int sdkInt = s2.s_2.a;
        // An AudioTrack is held in O only below API 21; it is released and the field set to null,
        // so the null check skips it on a repeated call.
        if (sdkInt < 21) {
            AudioTrack track = exoPlayer.O;
            if (track != null) {
                track.release();
                exoPlayer.O = null;
            }
        }
        exoPlayer.A.g();
        w2.c_2 audioFocus = exoPlayer.B;
        audioFocus.c = null;
        audioFocus.a();
        audioFocus.b(0);
        f0_2 internalPlayer = exoPlayer.l;
        boolean released;
        // When z is unset and j's thread is alive, h gets 7, j0 runs, and released is read back
        // from z; otherwise the player counts as released without either call.
        synchronized (internalPlayer) {
            if (!internalPlayer.z && internalPlayer.j.getThread().isAlive()) {
                internalPlayer.h.e(7);
                internalPlayer.j0(new w2.a0_2(internalPlayer), internalPlayer.u);
                released = internalPlayer.z;
            } else {
                released = true;
            }
        }
        // m gets event 10 only when that step left z unset; d() on m runs in both cases.
        if (!released) {
            exoPlayer.m.e(10, new w2.l_2(1));
        }
        exoPlayer.m.d();
        exoPlayer.j_2.a.removeCallbacksAndMessages(null);
        g3.d_2 bandwidthMeter = exoPlayer.t_3;
        x2.c_2 analytics = exoPlayer.r;
        // Detach the analytics collector from the bandwidth meter's listeners
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((g3.g_2) bandwidthMeter).b.b;
        // Iteration runs over a snapshot of the CopyOnWriteArrayList, so removing entries inside
        // the loop cannot throw ConcurrentModificationException; each matching entry is also
        // flagged through c before removal.
        for (g3.c_2 entry : (CopyOnWriteArrayList<g3.c_2>) listeners) {
            if (entry.b == analytics) {
                entry.c = true;
                listeners.remove(entry);
            }
        }
        r0_2 playbackInfo = exoPlayer.V0;
        // The r0_2 values are replaced rather than changed: a() only when p is set, then g(1) and
        // b(b), each stored in V0; only the last one gets q copied from s and r set to 0.
        if (playbackInfo.p) {
            exoPlayer.V0 = playbackInfo.a();
        }
        r0_2 idleInfo = exoPlayer.V0.g(1);
        exoPlayer.V0 = idleInfo;
        r0_2 resetInfo = idleInfo.b(idleInfo.b);
        exoPlayer.V0 = resetInfo;
        resetInfo.q = resetInfo.s;
        exoPlayer.V0.r = 0L;
        x2.c_2 analyticsCollector = exoPlayer.r;
        s2.q_2 handler = analyticsCollector.h;
        s2.a_2.j(handler);
        handler.c(new ve.a_2(3, analyticsCollector));
        f3.q_2 trackSelector = (f3.q_2) exoPlayer.i;
        Object lock;
        lock = trackSelector.c;
        // android.media.Spatializer exists from API 32, so the listener removal is skipped below
        // that; c and d are nulled under lock c, so the removal runs only once.
        synchronized (lock) {
            if (sdkInt >= 32) {
                f3.l_2 spatializer = trackSelector.g;
                if (spatializer != null) {
                    f3.k stateListener = (f3.k) spatializer.d;
                    if (stateListener != null && (Handler) spatializer.c != null) {
                        ((Spatializer) spatializer.b).removeOnSpatializerStateChangedListener(stateListener);
                        ((Handler) spatializer.c).removeCallbacksAndMessages(null);
                        spatializer.c = null;
                        spatializer.d = null;
                    }
                }
            }
        }
        trackSelector.a = null;
        trackSelector.b = null;
        exoPlayer.S();
        Surface surface = exoPlayer.Q;
        if (surface != null) {
            surface.release();
            exoPlayer.Q = null;
        }
        int cueGroupValue = r2.c_2.b;
    }
}
