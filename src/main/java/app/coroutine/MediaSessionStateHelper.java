/*
 * Holds the last known item, duration, position, speed, state and error. It turns them into
 * MediaMetadataCompat and PlaybackStateCompat on the session, and reports changes to a
 * PlaybackCallback. updateQueueItem2 starts a new item: it clears artwork, duration and position,
 * starts an artwork load, and republishes metadata. The duration and position setters also write
 * their values into the current item's description extras, where MediaQueueController reads them
 * back when the item is revisited. Nothing is published as playback state until updateState2 has
 * run at least once.
 */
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
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.norrenex.app.base.medai.MediaSessionService;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.AppContext;
import app.callbacks.AppUtils;

public final class MediaSessionStateHelper {

    public final PlaybackCallback listener;
    /**
     * Reset to null for each new item, so metadata built before the new artwork arrives carries no
     * icon.
     */
    public Bitmap albumArt;
    /**
     * Null until updateDuration2 gets a value for the current item. While it is null, position
     * updates are dropped.
     */
    public Long durationMs;
    public final MediaSessionCompat mediaSession;
    public MediaSessionCompat.QueueItem currentItem;
    public Long positionMs;
    public float speed;

    /**
     * Null means no state has been set yet. In that case updatePlaybackState publishes nothing.
     */
    public Integer playbackState;
    public Integer errorCode;
    /**
     * Published under key_queue_sequence. MediaQueueController.onItemCompleted treats the value 1
     * as a reverse-order queue.
     */
    public int queueSequence;

    public MediaSessionStateHelper(MediaSessionService service, MediaSessionCompat mediaSession,
                                   PlaybackCallback listener) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.mediaSession = mediaSession;
        this.listener = listener;
        this.speed = 1.0f;
    }

    /**
     * Returns early when the value is unchanged, and negative durations are ignored. Storing the
     * value under the player_duration key makes MediaQueueController.getDurationMs prefer it over
     * the duration the description arrived with.
     */
    public final void updateDuration2(long j) {
        Long l = this.durationMs;
        if (l != null && l.longValue() == j) {
            return;
        }
        if (j >= 0) {
            this.durationMs = Long.valueOf(j);

            String msg = "updateDuration(" + j + ")";
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
            Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
            MediaSessionCompat.QueueItem queueItem = this.currentItem;
            MediaDescriptionCompat description = queueItem != null ? queueItem.getDescription() : null;
            BaseBundle bundle = description != null ? description.getExtras() : null;
            if (bundle != null) {
                bundle.putLong("key_media_description_extras_player_duration_ms", j);
            }
            updateMetadata();
        }
    }

    /**
     * Rebuilds the full metadata from the current item's description plus the cached artwork and
     * duration. With no current item, it clears the session metadata instead.
     */
    public final void updateMetadata() {
        MediaSessionCompat.QueueItem queueItem = this.currentItem;
        MediaDescriptionCompat mediaDescription = queueItem != null ? queueItem.getDescription() : null;
        MediaSessionCompat session = this.mediaSession;
        if (mediaDescription != null) {
            CharSequence charSequence = mediaDescription.getTitle();

            // The builder checks each key's declared type: putting a value under a key declared
            // with another type throws IllegalArgumentException.
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            String id = mediaDescription.getMediaId();
            builder.putString("android.media.metadata.MEDIA_ID", id);
            builder.putString("android.media.metadata.TITLE", charSequence != null ? charSequence.toString() : null);
            builder.putString("android.media.metadata.DISPLAY_TITLE", charSequence != null ? charSequence.toString() : null);
            CharSequence description = mediaDescription.getDescription();
            builder.putString("android.media.metadata.DISPLAY_DESCRIPTION", description != null ? description.toString() : null);
            CharSequence subtitle = mediaDescription.getSubtitle();
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle != null ? subtitle.toString() : null);
            Uri uri = mediaDescription.getMediaUri();
            builder.putString("android.media.metadata.MEDIA_URI", uri != null ? uri.toString() : null);
            // The bitmap may be null while the artwork is still loading.
            builder.putBitmap("android.media.metadata.DISPLAY_ICON", albumArt);
            Long l = durationMs;
            if (l != null) {
                builder.putLong("android.media.metadata.DURATION", l.longValue());
            }
            session.setMetadata(builder.build());

        } else {
            session.setMetadata(null);
        }
    }

    /**
     * Assembles a complete snapshot each time from the cached fields. A missing position is sent
     * as 0 and a missing current item as queue id -1. The extras also carry the active media id so
     * controllers can match it against their own lists.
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

        MediaSessionCompat.QueueItem currentItem = this.currentItem;
        long queueItemId = currentItem != null ? currentItem.getQueueId() : -1L;
        Bundle bundle = new Bundle();
        bundle.putInt("key_queue_sequence", queueSequence);
        MediaDescriptionCompat mediaDescription = currentItem != null ? currentItem.getDescription() : null;
        String string = mediaDescription != null ? mediaDescription.getMediaId() : null;

        bundle.putString("key_active_media_id", string);
        // the error code is only reported in the error state (7)
        int value;
        Integer num = this.playbackState;
        if (num != null && num.intValue() == 7) {
            value = errorCode;
            // An empty message, together with the stored code, marks an error. In any other state,
            // the message is null and the code is 0.
            charSequence = "";
        } else {
            charSequence = null;
            value = 0;
        }
        // The state is stamped with elapsedRealtime so that controllers can extrapolate the
        // current position from the position and speed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setState(intValue, position, speed, elapsedRealtime)
                .setBufferedPosition(0L)
                .setActions(0x234L)
                .setErrorMessage(value, charSequence)
                .setActiveQueueItemId(queueItemId)
                .setExtras(bundle)
                .build();
        this.mediaSession.setPlaybackState(playbackState);
    }

    /**
     * Dropped while durationMs is null. This means a position must follow a duration update for
     * the same item to be published. The value goes into the item extras under the plain position
     * key, which getPositionMs checks second.
     */
    public final void updatePosition2(long j) {
        if (durationMs == null) {
            return;
        }
        positionMs = j;
        MediaSessionCompat.QueueItem queueItem = this.currentItem;

        BaseBundle bundle = (queueItem != null ? queueItem.getDescription() : null) != null ? queueItem.getDescription().getExtras() : null;
        if (bundle != null) {
            bundle.putLong("key_media_description_extras_position_ms", j);
        }
        updatePlaybackState();
    }

    /**
     * The order of steps matters. currentItem is set first, so the artwork load and updateMetadata
     * see the new item. Duration and position are cleared before metadata is rebuilt, so the
     * previous item's values do not leak into it. The listener is notified last, with the index
     * and the description (null when the item is null).
     */
    public final void updateQueueItem2(int i, MediaSessionCompat.QueueItem queueItem) {
        String msg = "updateQueueItem(" + i + ", " + queueItem + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.currentItem = queueItem;

        this.albumArt = null;
        String string = null;
        if (queueItem != null) {
            MediaDescriptionCompat mediaDescription = queueItem.getDescription();
            if (mediaDescription != null) {
                Uri uri = mediaDescription.getIconUri();
                if (uri != null) {
                    string = uri.toString();
                }
            }
        }
        // load the artwork for the new item in the background
        {
            Context context = AppContext.getAppContext();
            // A new ImageLoader is built for every item change. The request data is the icon URI
            // string, which may be null.
            coil3.ImageLoader loader = new coil3.ImageLoader.Builder(context).build();

            coil3.request.ImageRequest.Builder loadBuilder = new coil3.request.ImageRequest.Builder(AppContext.getAppContext());
            loadBuilder.data(string);
            coil3.request.ImageRequest request = loadBuilder.build();
            ArtworkLoadContinuation continuation = new ArtworkLoadContinuation(loader, request, this, queueItem);
            continuation.start();
        }

        this.durationMs = null;
        this.positionMs = null;
        updateMetadata();

        MediaSessionCompat.QueueItem queueItem2 = queueItem;

        this.listener.onItemInserted(i, queueItem2 != null ? queueItem2.getDescription() : null);
    }

    /**
     * Republishes state with the new rate, then tells the listener.
     */
    public final void updateSpeed2(float f) {
        String msg = "updateSpeed(" + f + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.speed = f;
        updatePlaybackState();
        this.listener.onSpeedChanged(f);
    }

    /**
     * Stores the state code and error code, publishes them, and then passes the state code (not an
     * index) to the listener's onIndexSelected.
     */
    public final void updateState2(int i, int i2) {
        String msg = "updateState(" + i + ", " + i2 + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaSessionStateHelper", "i: ".concat(msg));
        this.playbackState = Integer.valueOf(i);
        this.errorCode = Integer.valueOf(i2);
        updatePlaybackState();
        this.listener.onIndexSelected(i);
    }
}
