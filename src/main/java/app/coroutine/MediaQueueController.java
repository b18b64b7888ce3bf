/*
 * Owns the MediaSessionCompat and the play queue, and routes queue navigation to the helpers. The
 * constructor builds the session, then MediaSessionStateHelper, which publishes metadata and
 * playback state, then PlayerHelper, which drives the actual player, and finally the floating
 * window. prepareItem and playItem both bind the item to the window, tell the listener when an
 * earlier item is replaced, hand the item to PlayerHelper, and push index, duration and position
 * to the state helper. Skipping finds the current item by media id, wraps around the ends of the
 * queue, and plays the chosen item through playItem. Completion advances in the direction given by
 * the queue sequence that the state helper publishes.
 */
package app.coroutine;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.norrenex.app.base.medai.MediaSessionService;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter2.DelegatingCallback;
import app.floating.FloatingPlayerWindow;
import app.floating.MediaConfig;
import eventdispatch.MultiCallback;
import app.shared.CompositeAdapter;

public final class MediaQueueController  {

    public final MediaSessionService service;
    public final coroutine.MediaNotificationConfig sessionCallback;
    public final PlaybackCallback listener;

    /**
     * Shared with the session through setQueue. The skip methods read it directly, so its order
     * defines what next and previous mean.
     */
    public final ArrayList<MediaSessionCompat.QueueItem> queue;

    public final MediaSessionCompat mediaSession;

    public final PlayerHelper playerHelper;
    public final MediaSessionStateHelper stateHelper;

    public final MediaNotificationHelper serviceHelper;

    /**
     * Static, so it is shared by every controller in the process. When false, onItemCompleted does
     * nothing and playback stops at the end of each item.
     */
    public static boolean autoAdvanceEnabled = true;
    public final FloatingPlayerWindow itemLoader;

    /**
     * Construction order matters. The state helper must exist before PlayerHelper, which receives
     * it, and the session must be stored before it is passed on.
     */
    public MediaQueueController(MediaSessionService service, coroutine.MediaNotificationConfig sessionCallback, CompositeAdapter listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.service = service;
        this.sessionCallback = sessionCallback;
        this.listener = listener;

        MediaSessionCallback mediaSessionCallback = new MediaSessionCallback(this);

        queue = new ArrayList<>();

        MediaNotificationHelper playerWatchdog = new MediaNotificationHelper(service, sessionCallback);
        this.serviceHelper = playerWatchdog;

        // 67108864 is PendingIntent.FLAG_IMMUTABLE. The media-button intent is handed to the
        // session as its fallback receiver.
        PendingIntent broadcast = PendingIntent.getBroadcast(service, 0, new Intent("android.intent.action.MEDIA_BUTTON"), 67108864);
        MediaSessionCompat myMediaSession = new MediaSessionCompat(service, "LgMediaSession", null, broadcast);
        // handles media buttons, transport controls and queue commands
        myMediaSession.setFlags(7);

        MediaSessionStateHelper mediaSessionStateHelper = new MediaSessionStateHelper(service, myMediaSession, listener);
        this.stateHelper = mediaSessionStateHelper;
        myMediaSession.setQueue(queue);
        // A new Handler() binds to the looper of the calling thread, so session callbacks are
        // delivered on that thread.
        myMediaSession.setCallback(mediaSessionCallback, new Handler());
        this.mediaSession = myMediaSession;
        DelegatingCallback delegatingCallback = new DelegatingCallback(8, this);
        PlayerHelper playerHelper2 = new PlayerHelper(service, this.mediaSession, playerWatchdog, mediaSessionStateHelper, delegatingCallback, listener);
        this.playerHelper = playerHelper2;

        MultiCallback windowCallback = new MultiCallback(10, this);
        this.itemLoader = new FloatingPlayerWindow(service, windowCallback);
    }

    /**
     * Loads an item without starting playback. The player is released, any old seek is dropped,
     * and a start position is kept as a pending seek for when playback later begins.
     */
    public final void prepareItem(int i, MediaSessionCompat.QueueItem queueItem, Long l) {
        MediaQueueController mediaQueueController = this;
        MediaSessionStateHelper mediaSessionStateHelper = mediaQueueController.stateHelper;
        MediaConfig playerItem = mediaQueueController.service.toPlayerItem(queueItem.getDescription());

        mediaQueueController.itemLoader.bindMediaItem(playerItem);

        PlayerHelper playerHelper = mediaQueueController.playerHelper;
        MediaSessionCompat.QueueItem oldItem = playerHelper.currentItem;
        // The listener is told the old item is gone only when a previous item with a description
        // exists. On the very first item it is not called.
        if ((oldItem != null ? oldItem.getDescription() : null) != null) {
            mediaQueueController.listener.onQueueCleared();
        }

        String msg = "prepareQueueItem(" + queueItem + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("PlayerHelper", "i: ".concat(msg));
        playerHelper.currentItem = queueItem;
        playerHelper.release();
        playerHelper.seekPending = false;
        // Only a positive start position becomes a pending seek. For example, l = 0 leaves
        // pendingSeekMs null, although the position 0 is still reported below.
        playerHelper.pendingSeekMs = l != null && l.longValue() > 0 ? l : null;
        mediaSessionStateHelper.updateQueueItem2(i, queueItem);
        // updateQueueItem2 has just reset the duration to null, and updatePosition2 ignores
        // positions while the duration is null. So with no known duration, the position passed in
        // here is not published.
        long duration = getDurationMs(queueItem);
        if (duration > 0) {
            mediaSessionStateHelper.updateDuration2(duration);
        }
        if (l != null) {
            mediaSessionStateHelper.updatePosition2(l.longValue());
        }
    }

    /**
     * Deactivates the session before releasing the player. It then leaves the foreground state (1
     * is STOP_FOREGROUND_REMOVE, which also removes the notification) and publishes STATE_STOPPED
     * (1) with no error.
     */
    public final void stopPlayback() {
        MediaQueueController mediaQueueController = this;
        mediaQueueController.mediaSession.setActive(false);
        PlayerHelper playerHelper = mediaQueueController.playerHelper;
        Log.i("PlayerHelper", "i: ".concat("stop()"));
        playerHelper.pendingSeekMs = null;
        playerHelper.seekPending = false;
        playerHelper.release();
        MediaNotificationHelper foregroundHelper = mediaQueueController.serviceHelper;
        MediaSessionService mediaSessionService = foregroundHelper.service;
        mediaSessionService.stopForeground(1);
        mediaQueueController.stateHelper.updateState2(1, 0);
    }

    /**
     * Prefers the player-measured duration, which MediaSessionStateHelper.updateDuration2 writes
     * into the item's extras, over the duration supplied with the description. It returns 0 when
     * neither key is present or there are no extras.
     */
    public static long getDurationMs(MediaSessionCompat.QueueItem queueItem) {
        Long l;
        Long valueOf;
        BaseBundle player_duration_ms = queueItem.getDescription().getExtras();
        Long l2 = null;
        if (player_duration_ms == null || !player_duration_ms.containsKey("key_media_description_extras_player_duration_ms")) {
            l = null;
        } else {
            l = Long.valueOf(player_duration_ms.getLong("key_media_description_extras_player_duration_ms"));
        }
        if (l != null) {
            return l.longValue();
        }
        BaseBundle extra_duration_ms = queueItem.getDescription().getExtras();
        if (extra_duration_ms != null && extra_duration_ms.containsKey("key_media_description_extras_duration_ms")) {
            l2 = Long.valueOf(extra_duration_ms.getLong("key_media_description_extras_duration_ms"));
        }
        if (l2 != null) {
            valueOf = l2;
        } else {
            valueOf = 0L;
        }
        return valueOf;
    }

    /**
     * Checks the player_position key first and then the plain position key, which is the one
     * MediaSessionStateHelper.updatePosition2 writes. It returns 0 when neither key is present.
     */
    public static long getPositionMs(MediaSessionCompat.QueueItem queueItem) {
        Long l;
        Long valueOf;
        BaseBundle player_position_ms = queueItem.getDescription().getExtras();
        Long l2 = null;
        if (player_position_ms == null || !player_position_ms.containsKey("key_media_description_extras_player_position_ms")) {
            l = null;
        } else {
            l = Long.valueOf(player_position_ms.getLong("key_media_description_extras_player_position_ms"));
        }
        if (l != null) {
            return l.longValue();
        }
        BaseBundle extra_position_ms = queueItem.getDescription().getExtras();
        if (extra_position_ms != null && extra_position_ms.containsKey("key_media_description_extras_position_ms")) {
            l2 = Long.valueOf(extra_position_ms.getLong("key_media_description_extras_position_ms"));
        }
        if (l2 != null) {
            valueOf = l2;
        } else {
            valueOf = 0L;
        }
        return valueOf;
    }

    /**
     * Reads back the key_queue_sequence value that MediaSessionStateHelper.updatePlaybackState put
     * into the playback-state extras. It is 0 before any state has been published.
     */
    public final int getQueueSequence() {
        PlaybackStateCompat playbackState = mediaSession.getController().getPlaybackState();
        BaseBundle bundle = playbackState != null ? playbackState.getExtras() : null;
        if (bundle != null) {
            return bundle.getInt("key_queue_sequence");
        }
        return 0;
    }

    /**
     * Like prepareItem, but PlayerHelper.playQueueItem2 starts playback of the item, with l as the
     * start position.
     */
    public final void playItem(int i, MediaSessionCompat.QueueItem queueItem, Long l) {
        MediaConfig playerItem = service.toPlayerItem(queueItem.getDescription());
        this.itemLoader.bindMediaItem(playerItem);
        PlayerHelper playerHelper = this.playerHelper;
        MediaSessionCompat.QueueItem oldItem = playerHelper.currentItem;
        if ((oldItem != null ? oldItem.getDescription() : null) != null) {
            this.listener.onQueueCleared();
        }
        playerHelper.playQueueItem2(queueItem, l);
        MediaSessionStateHelper mediaSessionStateHelper = this.stateHelper;
        mediaSessionStateHelper.updateQueueItem2(i, queueItem);
        long duration = getDurationMs(queueItem);
        if (duration > 0) {
            mediaSessionStateHelper.updateDuration2(duration);
        }
        if (l != null) {
            mediaSessionStateHelper.updatePosition2(l.longValue());
        }
    }

    public final void onItemCompleted() {
        if (!autoAdvanceEnabled) {
            return;
        }
        // queue sequence 1 means the queue is played in reverse order
        if (getQueueSequence() == 1) {
            skipToPrevious();
        } else {
            skipToNext();
        }
    }

    /**
     * Finds the current item by media id, not by queue id. When no item matches (including when
     * nothing is playing), the index becomes -1. The target is then (−1 + 1) % size, which is the
     * first item.
     */
    public final void skipToNext() {
        ArrayList arrayList = this.queue;
        if (arrayList.isEmpty()) {
            return;
        }
        // Re-publishes the queue to the session so that controllers see the current list before
        // the item changes.
        this.mediaSession.setQueue(arrayList);
        MediaSessionCompat.QueueItem mediaSessionCompat$QueueItem = this.playerHelper.currentItem;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                String id = ((MediaSessionCompat.QueueItem) it.next()).getDescription().getMediaId();
                MediaDescriptionCompat mediaDescriptionCompat = mediaSessionCompat$QueueItem != null ? mediaSessionCompat$QueueItem.getDescription() : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, mediaDescriptionCompat != null ? mediaDescriptionCompat.getMediaId() : null)) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        int size = arrayList.size();
        // Wraps past the last item. For example, with size 3 and the current item at index 2, the
        // target is (2 + 1) % 3 = 0.
        int i2 = (i + 1) % size;
        if (i2 >= 0 && i2 < size) {
            MediaSessionCompat.QueueItem mediaSessionCompat$QueueItem2 = (MediaSessionCompat.QueueItem) arrayList.get(i2);
            long positionMs = getPositionMs(mediaSessionCompat$QueueItem2);
            long durationMs = getDurationMs(mediaSessionCompat$QueueItem2);
            // A saved position at or beyond a known duration means the item was already finished,
            // so it restarts from 0. If the duration is unknown (0), the saved position is kept.
            if (durationMs > 0 && positionMs >= durationMs) {
                positionMs = 0;
            }
            playItem(i2, mediaSessionCompat$QueueItem2, Long.valueOf(positionMs));
            // 10 is STATE_SKIPPING_TO_NEXT. It is published after playItem has already switched
            // the item.
            this.stateHelper.updateState2(10, 0);
        }
    }

    public final void skipToPrevious() {
        ArrayList arrayList = this.queue;
        if (arrayList.isEmpty()) {
            return;
        }
        this.mediaSession.setQueue(arrayList);
        MediaSessionCompat.QueueItem mediaSessionCompat$QueueItem = this.playerHelper.currentItem;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                String id = ((MediaSessionCompat.QueueItem) it.next()).getDescription().getMediaId();
                MediaDescriptionCompat mediaDescriptionCompat = mediaSessionCompat$QueueItem != null ? mediaSessionCompat$QueueItem.getDescription() : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, mediaDescriptionCompat != null ? mediaDescriptionCompat.getMediaId() : null)) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        int size = arrayList.size();
        // An unknown current item (-1) is treated as index 0. Adding size keeps the value
        // non-negative before the modulo. For example, with size 3 and i = 0, the target is (3 + 0
        // − 1) % 3 = 2, the last item.
        int size2 = ((arrayList.size() + (i < 0 ? 0 : i)) - 1) % size;
        if (size2 >= 0 && size2 < size) {
            MediaSessionCompat.QueueItem mediaSessionCompat$QueueItem2 = (MediaSessionCompat.QueueItem) arrayList.get(size2);
            long positionMs = getPositionMs(mediaSessionCompat$QueueItem2);
            long durationMs = getDurationMs(mediaSessionCompat$QueueItem2);
            // Same rule as in skipToNext: a finished item (position ≥ a positive duration)
            // restarts from 0.
            if (1 <= durationMs && durationMs <= positionMs) {
                positionMs = 0;
            }
            playItem(size2, mediaSessionCompat$QueueItem2, Long.valueOf(positionMs));
            // 9 is STATE_SKIPPING_TO_PREVIOUS.
            this.stateHelper.updateState2(9, 0);
        }
    }
}
