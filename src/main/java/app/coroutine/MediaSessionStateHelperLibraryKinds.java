// The first commit's MediaSessionStateHelper as it stood, kept apart for the parts of it that copy library internals:
// the support library's PlaybackStateCompat and MediaMetadataCompat builders that the class inlined. The class in MediaSessionStateHelper.java points at the real libraries instead; this second copy of the class
// stays out of the build.
package app.coroutine;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.t_2;
import android.support.v4.media.session.w_2;
import android.support.v4.media.session.x_2;
import android.support.v4.media.session.y;
import android.util.Log;

import com.norrenex.app.base.medai.MediaSessionService;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.AppContext;
import app.callbacks.AppUtils;
import app.media.MetadataBuilder;

/**
 * Keeps the last known item, duration, position, speed and state. On each change it rebuilds the
 * session's metadata and playback state from them.
 */
final class MediaSessionStateHelper {

    public final PlaybackCallback listener;
    public Bitmap albumArt;
    public Long durationMs;
    public final w_2 mediaSession;
    public MediaSessionCompat$QueueItem currentItem;
    public Long positionMs;
    public float speed;

    public Integer playbackState;
    public Integer errorCode;
    public int queueSequence;

    public MediaSessionStateHelper(MediaSessionService service, w_2 mediaSession,
                                   PlaybackCallback listener) {

        eh.j.e(listener, "listener");
        this.mediaSession = mediaSession;
        this.listener = listener;
        this.speed = 1.0f;
    }

    /**
     * Skips a repeated value and ignores negative durations. The value is also written into the
     * item's extras, where getDurationMs looks first.
     */
    public final void updateDuration2(long j) {
        Long l = this.durationMs;
        if (l != null && l.longValue() == j) {
            return;
        }
        if (j >= 0) {
            this.durationMs = Long.valueOf(j);

            String msg = "updateDuration(" + j + ")";
            eh.j.e(msg, "msg");
            Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
            MediaSessionCompat$QueueItem queueItem = this.currentItem;
            MediaDescriptionCompat description = queueItem != null ? queueItem.a : null;
            BaseBundle bundle = description != null ? description.g : null;
            if (bundle != null) {
                bundle.putLong("key_media_description_extras_player_duration_ms", j);
            }
            updateMetadata();
        }
    }

    /**
     * With no current item the session metadata is cleared. Otherwise every field is rebuilt from
     * the current description, the cached album art and the cached duration.
     */
    public final void updateMetadata() {
        MediaSessionCompat$QueueItem queueItem = this.currentItem;
        MediaDescriptionCompat mediaDescription = queueItem != null ? queueItem.a : null;
        w_2 session = this.mediaSession;
        if (mediaDescription != null) {
            CharSequence charSequence = mediaDescription.b;

            MetadataBuilder builder = new MetadataBuilder(5);
            Bundle b = (Bundle) builder.bundle;
            String id = mediaDescription.a;
            builder.putString("android.media.metadata.MEDIA_ID", id);
            builder.putString("android.media.metadata.TITLE", String.valueOf(charSequence));
            builder.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(charSequence));
            CharSequence description = mediaDescription.d;
            builder.putString("android.media.metadata.DISPLAY_DESCRIPTION", String.valueOf(description));
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(mediaDescription.c));
            Uri uri = mediaDescription.h;
            builder.putString("android.media.metadata.MEDIA_URI", String.valueOf(uri));

            Bitmap bitmap = albumArt;

            t0.k keyTypes = MediaMetadataCompat.d;
            // Same key type check as MediaMetadataCompat.Builder: putting a value under a key
            // declared with another type throws IllegalArgumentException. The bitmap may be null
            // while the artwork is still loading.
            if (keyTypes.containsKey("android.media.metadata.DISPLAY_ICON") && ((Integer) keyTypes.get("android.media.metadata.DISPLAY_ICON")).intValue() != 2) {
                throw new IllegalArgumentException(AppUtils.concatThreeBuilder("The ", "android.media.metadata.DISPLAY_ICON", " key cannot be used to put a Bitmap"));
            }
            ((Bundle) builder.bundle).putParcelable("android.media.metadata.DISPLAY_ICON", bitmap);
            Long l = durationMs;
            // DURATION is left out until a duration is known.
            if (l != null) {
                long longValue = l.longValue();
                t0.k declarationType = MediaMetadataCompat.d;
                if (declarationType.containsKey("android.media.metadata.DURATION") && ((Integer) declarationType.get("android.media.metadata.DURATION")).intValue() != 0) {
                    throw new IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long");
                }
                b.putLong("android.media.metadata.DURATION", longValue);
            }
            session.n0(new MediaMetadataCompat(b));

        } else {
            session.n0(null);
        }
    }

    /**
     * Nothing is published until updateState2 has set a state. When no item is set, the position
     * defaults to 0 and the active queue id to -1.
     */
    public final void updatePlaybackState() {
        ArrayList arrayList;
        CharSequence charSequence;
        Integer errorCodeInt = this.playbackState;
        if (errorCodeInt == null) {
            return;
        }
        int intValue = errorCodeInt;

        errorCodeInt = this.errorCode;
        int errorCode = errorCodeInt != null ? errorCodeInt.intValue() : 0;
        Long longValue = this.positionMs;
        long position = longValue != null ? longValue.longValue() : 0;
        float speed = this.speed;
        int queueSequence = this.queueSequence;
        arrayList = new ArrayList();

        MediaSessionCompat$QueueItem currentItem = this.currentItem;
        long queueItemId = currentItem != null ? currentItem.b : -1L;
        Bundle bundle = new Bundle();
        // getQueueSequence reads these extras back.
        bundle.putInt("key_queue_sequence", queueSequence);
        MediaDescriptionCompat mediaDescription = currentItem != null ? currentItem.a : null;
        String string = mediaDescription != null ? mediaDescription.a : null;

        bundle.putString("key_active_media_id", string);
        // the error code is only reported in the error state (7)
        int value;
        Integer num = this.playbackState;
        if (num != null && num.intValue() == 7) {
            value = errorCode;
            charSequence = "";
        } else {
            charSequence = null;
            value = 0;
        }
        // Controllers extrapolate the current position from this timestamp and the speed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 0x234 combines ACTION_PLAY, ACTION_SKIP_TO_PREVIOUS, ACTION_SKIP_TO_NEXT and
        // ACTION_PLAY_PAUSE. The buffered position is always 0.
        PlaybackStateCompat playbackState = new PlaybackStateCompat(
                intValue, position, 0L, speed, 0x234L,
                value, charSequence, elapsedRealtime, arrayList, queueItemId, bundle);

        t_2 helper = (t_2) this.mediaSession.b;
        helper.e = playbackState;
        synchronized (helper.c) {
            // Every beginBroadcast must be matched by finishBroadcast after the loop. The loop
            // walks the count returned by beginBroadcast down to 0.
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
            playbackState.l = x_2.c(builderD);
        }
        mediaSession1.setPlaybackState(playbackState.l);
    }

    /**
     * Ignored until a duration is known, so a position that arrives before its item's duration is
     * dropped. The value is stored under the non-player position key in the item's extras.
     */
    public final void updatePosition2(long j) {
        if (durationMs == null) {
            return;
        }
        positionMs = j;
        MediaSessionCompat$QueueItem queueItem = this.currentItem;

        BaseBundle bundle = (queueItem != null ? queueItem.a : null) != null ? queueItem.a.g : null;
        if (bundle != null) {
            bundle.putLong("key_media_description_extras_position_ms", j);
        }
        updatePlaybackState();
    }

    public final void updateQueueItem2(int i, MediaSessionCompat$QueueItem queueItem) {
        String msg = "updateQueueItem(" + i + ", " + queueItem + ")";
        eh.j.e(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.currentItem = queueItem;

        // Art, duration and position are cleared before the metadata is rebuilt, so the new item
        // never shows the previous item's values.
        this.albumArt = null;
        String string = null;
        if (queueItem != null) {
            MediaDescriptionCompat mediaDescription = queueItem.a;
            if (mediaDescription != null) {
                Uri uri = mediaDescription.f;
                if (uri != null) {
                    string = uri.toString();
                }
            }
        }
        // load the artwork for the new item in the background
        {
            Context context = AppContext.getAppContext();
            o5.r_2 loader = new w_2(context).G();

            a6.e_2 loadBuilder = new a6.e_2(AppContext.getAppContext());
            loadBuilder.c = string;
            a6.m_2.a(loadBuilder);
            a6.i_2 request = loadBuilder.a();
            th.e_2 dispatcher = nh.c0_2.a;
            // The load runs without being awaited. ArtworkLoadContinuation is given the item the
            // request was made for.
            ArtworkLoadContinuation continuation = new ArtworkLoadContinuation(loader, request, this, queueItem, null);
            nh.t_2.k(nh.t_2.a(th.d_2.c), null, continuation, 3);
        }

        this.durationMs = null;
        this.positionMs = null;
        updateMetadata();

        MediaSessionCompat$QueueItem queueItem2 = queueItem;

        // The listener receives null when the item or its description is null.
        this.listener.onQueueItemChanged(i, queueItem2 != null ? queueItem2.a : null);
    }

    public final void updateSpeed2(float f) {
        String msg = "updateSpeed(" + f + ")";
        eh.j.e(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.speed = f;
        updatePlaybackState();
        this.listener.onSpeedChanged(f);
    }

    /**
     * i is the PlaybackStateCompat state and i2 the error code. The error code is only published
     * with state 7 (STATE_ERROR).
     */
    public final void updateState2(int i, int i2) {
        String msg = "updateState(" + i + ", " + i2 + ")";
        eh.j.e(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.playbackState = Integer.valueOf(i);
        this.errorCode = Integer.valueOf(i2);
        updatePlaybackState();
        this.listener.onStateChanged(i);
    }
}
