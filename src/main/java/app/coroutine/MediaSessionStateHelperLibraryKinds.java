// The kinds of MediaSessionStateHelper that copy library internals and that nothing in the project creates, kept apart as they stood:
// the support library's MediaMetadataCompat key-type checks and PlaybackStateCompat broadcast and framework-state building, and coil's
// request defaults and dispatcher, that the class inlined. The class in MediaSessionStateHelper.java calls the real libraries instead;
// this class stays out of the build.
package app.coroutine;

import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.t_2;
import android.support.v4.media.session.x_2;
import android.support.v4.media.session.y;

import java.util.Iterator;

import app.callbacks.AppUtils;

public final class MediaSessionStateHelperLibraryKinds {

    /**
     * Checks the key-type table MediaMetadataCompat.d before a Bitmap and a long are put: a key
     * listed with another type throws IllegalArgumentException, while an unlisted key passes.
     */
    public final void updateMetadata() {
            Bundle b = (Bundle) builder.bundle;
            Bitmap bitmap = albumArt;
            t0.k keyTypes = MediaMetadataCompat.d;
            // Type 2 is the bitmap type, as the message says; a DISPLAY_ICON entry mapped to any
            // other number is refused.
            if (keyTypes.containsKey("android.media.metadata.DISPLAY_ICON") && ((Integer) keyTypes.get("android.media.metadata.DISPLAY_ICON")).intValue() != 2) {
                throw new IllegalArgumentException(AppUtils.concatThreeBuilder("The ", "android.media.metadata.DISPLAY_ICON", " key cannot be used to put a Bitmap"));
            }
                long longValue = l.longValue();
                t0.k declarationType = MediaMetadataCompat.d;
                // Type 0 is the long type here, so DURATION passes only when it is unlisted or
                // mapped to 0.
                if (declarationType.containsKey("android.media.metadata.DURATION") && ((Integer) declarationType.get("android.media.metadata.DURATION")).intValue() != 0) {
                    throw new IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long");
                }
    }

    /**
     * Stores the state in helper.e, sends it to each callback in helper.d, then sets the framework
     * form on the platform MediaSession.
     */
    public final void updatePlaybackState() {
        t_2 helper = (t_2) this.mediaSession.b;
        helper.e = playbackState;
        // beginBroadcast and finishBroadcast must pair up, so holding helper.c keeps a second
        // broadcast from starting inside the first.
        synchronized (helper.c) {
            // beginBroadcast returns the callback count, so with 3 the loop visits indexes 2, 1
            // and 0; a RemoteException from one callback is ignored so the rest still get the
            // state.
            for (int size = helper.d.beginBroadcast() - 1; size >= 0; size--) {
                b_2 callback = (b_2) helper.d.getBroadcastItem(size);
                try {
                    callback.h(playbackState);
                } catch (RemoteException unused) {
                }
            }

            helper.d.finishBroadcast();
        }

        // build the framework playback state once and cache it on the compat object
        MediaSession mediaSession1 = helper.a;
        // l is null only on first use; later calls with this compat object reuse the PlaybackState
        // built here.
        if (playbackState.l == null) {
            PlaybackState.Builder builderD = x_2.d();
            x_2.x(builderD, playbackState.a, playbackState.b, playbackState.d, playbackState.h);
            x_2.u(builderD, playbackState.c);
            x_2.s(builderD, playbackState.e);
            x_2.v(builderD, playbackState.g);
            Iterator it = playbackState.i.iterator();
            while (it.hasNext()) {
                PlaybackState.CustomAction builder;
                PlaybackStateCompat.CustomAction customAction = (PlaybackStateCompat.CustomAction) it.next();
                PlaybackState.CustomAction custom = customAction.e;
                // A custom action reuses its cached framework object e when present; otherwise one
                // is built from its a, b, c and d.
                if (custom == null) {
                    PlaybackState.CustomAction.Builder builder2 = x_2.e(customAction.a, customAction.b, customAction.c);
                    x_2.w(builder2, customAction.d);
                    builder = x_2.b(builder2);
                } else {
                    builder = custom;
                }
                x_2.a(builderD, builder);
            }
            x_2.t(builderD, playbackState.j);
            y.b(builderD, playbackState.k);
            // Storing the result in l is what lets the null check above skip the rebuild next
            // time.
            playbackState.l = x_2.c(builderD);
        }
        mediaSession1.setPlaybackState((PlaybackState) playbackState.l);
    }

    public final void updateQueueItem2(int i, MediaSessionCompat$QueueItem queueItem) {
            a6.m_2.a(loadBuilder);
            th.e_2 dispatcher = nh.c0_2.a;
    }
}
