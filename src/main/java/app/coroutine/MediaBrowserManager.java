/*
 * Holds the media browser, the session controller and the last values seen from the media session,
 * so that listeners can be told only of changes. ConnectionCallback sets sessionController once
 * the browser connects. MediaControllerCallback then updates the cached fields as session events
 * arrive and compares new values against them. Queue reads go through getQueueItems, which caches
 * the controller's queue and shows it reversed when the session's queue sequence is 1.
 * getCurrentDescription finds the playing item in that list, and both callbacks use it to write
 * position and duration into that item's extras.
 */
package app.coroutine;

import android.app.Application;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.BaseBundle;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.actions.AudioPlayerCallback;
import app.shared.CompositeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaBrowserManager {
    public final Context context;
    /**
     * The browser whose session token ConnectionCallback reads when the connection succeeds.
     */
    public MediaBrowserCompat mediaControllerCompat;
    public final ConnectionCallback connectionCallback;
    /**
     * The controller built from that token in ConnectionCallback.onConnected. It is null until
     * then, and getCurrentMediaId and getTransportControls return null while it is.
     */
    public MediaControllerCompat sessionController;
    /**
     * Both callbacks walk this raw list by index and cast each element to AudioPlayerCallback, so
     * an element of any other type makes that cast throw.
     */
    public final ArrayList listeners;
    public final MediaControllerCallback mediaCallback;
    public String mediaId;
    /**
     * The cached session queue, set by onQueueChanged or filled lazily by getQueueItems. A null
     * value means it still has to be fetched from the controller.
     */
    public List queue;
    public Integer playbackState;
    public Long durationMs;
    public Long positionMs;
    /**
     * Holds an elapsedRealtime timestamp and a position in milliseconds. MediaControllerCallback
     * reports its position instead of the session's for reports within a second of that timestamp,
     * and clears it on a media id change or once it is older.
     */
    public kotlin.Pair positionSnapshot;
    public Integer queueSequence;
    public Float speed;

    /**
     * Both callbacks receive this same instance, so they share its listener list and cached
     * fields. mediaCallback is created first because ConnectionCallback registers it on connect.
     */
    public MediaBrowserManager(Application context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listeners = new ArrayList<>();
        this.mediaCallback = new MediaControllerCallback(this);
        this.connectionCallback = new ConnectionCallback(this);
    }

    /**
     * Returns the media id from the controller's current metadata, or null when there is no
     * controller or no metadata.
     */
    public final String getCurrentMediaId() {
        MediaControllerCompat controller = this.sessionController;
        if (controller != null) {
            MediaMetadataCompat metadata = controller.getMetadata();
            if (metadata != null) {
                return metadata.getDescription().getMediaId();
            }
        }
        return null;
    }

    /**
     * Does a linear search of getQueueItems for the first description whose media id equals the
     * current one. With the queue [a, b, c] and current id b, it returns the description at index
     * 1. Because areEqual matches null to null, a null current id selects the first item that has
     * no id.
     */
    public final MediaDescriptionCompat getCurrentDescription() {
        String currentMediaId = getCurrentMediaId();
        ArrayList queueItems = getQueueItems();
        int index = -1;
        if (queueItems != null) {
            int size = queueItems.size();
            int position = 0;
            int i = 0;
            while (i < size) {
                Object o = queueItems.get(i);
                i++;
                if (kotlin.jvm.internal.Intrinsics.areEqual(((MediaDescriptionCompat) o).getMediaId(), currentMediaId)) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (queueItems != null && index >= 0 && index < queueItems.size()) {
            return (MediaDescriptionCompat) queueItems.get(index);
        }
        return null;
    }

    /**
     * Builds a new description list on each call from the cached QueueItems, in the order the
     * queue sequence chooses. It returns null when no queue can be had.
     */
    public final ArrayList getQueueItems() {
        MediaControllerCompat compositeAdapter = this.sessionController;
        PlaybackStateCompat playbackStateCompatFetchPlaybackState;
        BaseBundle extras;
        if (compositeAdapter != null && (playbackStateCompatFetchPlaybackState = compositeAdapter.getPlaybackState()) != null) {
            extras = playbackStateCompatFetchPlaybackState.getExtras();
        } else {
            extras = null;
        }
        // The sequence defaults to 0 when the controller, its state or its extras are missing, and
        // getInt also gives 0 for an absent key.
        int i = extras != null ? extras.getInt("key_queue_sequence") : 0;
        List list = this.queue;
        // The controller's queue is copied and cached only when nothing is cached yet. Later calls
        // reuse that copy until onQueueChanged replaces it, and a null fetch is tried again on the
        // next call.
        if (list == null) {
            MediaControllerCompat compositeAdapter2 = this.sessionController;
            List<MediaSessionCompat.QueueItem> queue;
            if (compositeAdapter2 != null && (queue = compositeAdapter2.getQueue()) != null) {
                list = new ArrayList(queue);
            } else {
                list = null;
            }
            this.queue = list;
        }
        // A sequence of 1 reads the queue through a reversed view without reordering the cache.
        // For example, a cached [a, b, c] yields descriptions for [c, b, a].
        if (i == 1) {
            list = list != null ? kotlin.collections.CollectionsKt.asReversed(list) : null;
        }
        if (list != null) {
            // collectionSizeOrDefault sizes the new list to the queue length up front.
            ArrayList descriptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Every element must be a MediaSessionCompat.QueueItem, or the cast throws.
                descriptions.add(((MediaSessionCompat.QueueItem) it.next()).getDescription());
            }
            return descriptions;
        }
        return null;
    }

    /**
     * Returns null while no controller is connected, so each caller checks before sending an
     * action.
     */
    public final MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat compositeAdapter = this.sessionController;
        if (compositeAdapter == null) {
            return null;
        }
        return compositeAdapter.getTransportControls();
    }

    /**
     * Reads metadata and playback state straight from the controller, stores them in the cached
     * fields and pushes them to one listener. Unlike MediaControllerCallback, it does not first
     * compare them with the cache, so it reports values that have not changed.
     */
    public final void dispatchStateTo(AudioPlayerCallback audioPlayerCallback) {
        MediaControllerCompat compositeAdapter = this.sessionController;
        int i = 0;
        Long lValueOf2 = null;
        MediaMetadataCompat mediaMetadataCompatB = compositeAdapter != null ? compositeAdapter.getMetadata() : null;
        PlaybackStateCompat playbackStateCompatFetchPlaybackState = compositeAdapter != null ? compositeAdapter.getPlaybackState() : null;
        Integer numValueOf;
        if (playbackStateCompatFetchPlaybackState != null) {
            numValueOf = playbackStateCompatFetchPlaybackState.getState();
        } else {
            numValueOf = null;
        }
        BaseBundle extras;
        Integer sequenceValue;
        if (playbackStateCompatFetchPlaybackState != null && (extras = playbackStateCompatFetchPlaybackState.getExtras()) != null) {
            sequenceValue = extras.getInt("key_queue_sequence");
        } else {
            sequenceValue = null;
        }
        Float fValueOf;
        if (playbackStateCompatFetchPlaybackState != null) {
            fValueOf = playbackStateCompatFetchPlaybackState.getPlaybackSpeed();
        } else {
            fValueOf = null;
        }
        Long lValueOf;
        if (mediaMetadataCompatB != null) {
            // MediaMetadataCompat.getLong returns 0 for a missing key, so a duration is set
            // whenever metadata exists, even if it is 0.
            lValueOf = mediaMetadataCompatB.getLong("android.media.metadata.DURATION");
        } else {
            lValueOf = null;
        }
        if (playbackStateCompatFetchPlaybackState != null) {
            lValueOf2 = playbackStateCompatFetchPlaybackState.getPosition();
        }
        if (lValueOf != null) {
            this.durationMs = lValueOf;
            audioPlayerCallback.onDuration(lValueOf);
        }
        // A negative position is ignored. Position reaches the listener only with a positive
        // duration: position 5000 with duration 0 is cached but not reported.
        if (lValueOf2 != null && lValueOf2 >= 0L) {
            this.positionMs = lValueOf2;
            audioPlayerCallback.getClass();
            if (lValueOf != null && lValueOf > 0L) {
                audioPlayerCallback.onPositionChanged(lValueOf2, lValueOf);
            }
        }
        if (fValueOf != null) {
            this.speed = fValueOf;
            audioPlayerCallback.getClass();
        }
        if (sequenceValue != null) {
            this.queueSequence = sequenceValue;
            audioPlayerCallback.getClass();
        }
        // State 7 is PlaybackStateCompat.STATE_ERROR. In that case the session's error code is
        // read once for each registered listener, not only for the listener passed in.
        if (numValueOf != null) {
            this.playbackState = numValueOf;
            audioPlayerCallback.onPlaybackStateChanged(numValueOf);
            if (numValueOf.intValue() == 7) {
                ArrayList listeners = this.listeners;
                int size = listeners.size();
                while (i < size) {
                    Object o = listeners.get(i);
                    i++;
                    AudioPlayerCallback audioPlayerCallback2 = (AudioPlayerCallback) o;
                    int errorCode = playbackStateCompatFetchPlaybackState.getErrorCode();
                    audioPlayerCallback2.getClass();
                }
            }
        }
    }

    /**
     * Sends the show action only when the app may draw overlays and a controller is connected;
     * otherwise nothing happens.
     */
    public final void showLevitatedSphere() {
        Log.i("LgMediaBrowserConnection", "i: ".concat("showLevitatedSphere()"));
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (Settings.canDrawOverlays(context)) {
            MediaControllerCompat.TransportControls forActions = getTransportControls();
            if (forActions != null) {
                forActions.sendCustomAction("action_show_levitated_sphere", null);
            }
        }
    }
}
