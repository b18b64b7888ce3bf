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
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.actions.AudioPlayerCallback;
import app.shared.CompositeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the browser connection, the session controller and cached playback fields. The cached
 * fields stay null until the first session event or replay.
 */
public final class MediaBrowserManager {
    public final Context context;
    public android.support.v4.media.e_2 mediaControllerCompat;
    public final ConnectionCallback connectionCallback;
    public CompositeAdapter sessionController;
    public final ArrayList listeners;
    public final MediaControllerCallback mediaCallback;
    public String mediaId;
    public List queue;
    public Integer playbackState;
    public Long durationMs;
    public Long positionMs;
    public kotlin.Pair positionSnapshot;
    public Integer queueSequence;
    public Float speed;

    public MediaBrowserManager(Application context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listeners = new ArrayList<>();
        // mediaCallback is built before connectionCallback. ConnectionCallback reads it only when
        // the connection is made.
        this.mediaCallback = new MediaControllerCallback(this);
        this.connectionCallback = new ConnectionCallback(this);
    }

    /**
     * Reads the controller's live metadata, not the cached mediaId. It returns null when there is
     * no controller or no metadata.
     */
    public final String getCurrentMediaId() {
        CompositeAdapter compositeAdapter = this.sessionController;
        if (compositeAdapter != null) {
            MediaMetadata mediaMetadata = ((android.support.v4.media.session.h_2) compositeAdapter.primary).a.getMetadata();
            MediaMetadataCompat mediaMetadataCompatB;
            if (mediaMetadata != null) {
                // Copies the framework metadata into its compat form through a parcel
                Parcel parcel = Parcel.obtain();
                mediaMetadata.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                mediaMetadataCompatB = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                mediaMetadataCompatB.b = mediaMetadata;
            } else {
                mediaMetadataCompatB = null;
            }
            if (mediaMetadataCompatB != null) {
                return mediaMetadataCompatB.d().a;
            }
        }
        return null;
    }

    /**
     * Returns the first queue item whose id matches the live media id. It returns null when there
     * is no queue or no match.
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
                if (kotlin.jvm.internal.Intrinsics.areEqual(((MediaDescriptionCompat) o).a, currentMediaId)) {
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

    public final ArrayList getQueueItems() {
        CompositeAdapter compositeAdapter = this.sessionController;
        PlaybackStateCompat playbackStateCompatFetchPlaybackState;
        BaseBundle extras;
        if (compositeAdapter != null && (playbackStateCompatFetchPlaybackState = compositeAdapter.fetchPlaybackState()) != null) {
            extras = playbackStateCompatFetchPlaybackState.k;
        } else {
            extras = null;
        }
        // The sequence is 0 when there is no controller, no playback state, no extras or no key.
        int i = extras != null ? extras.getInt("key_queue_sequence") : 0;
        List list = this.queue;
        // The queue is fetched from the controller only once. Later calls reuse it until
        // onQueueChanged replaces or clears it.
        if (list == null) {
            CompositeAdapter compositeAdapter2 = this.sessionController;
            List<MediaSession.QueueItem> queue;
            if (compositeAdapter2 != null && (queue = ((android.support.v4.media.session.h_2) compositeAdapter2.primary).a.getQueue()) != null) {
                list = MediaSessionCompat$QueueItem.d(queue);
            } else {
                list = null;
            }
            this.queue = list;
        }
        if (i == 1) {
            // Only the returned view is wrapped. The cached queue stays as it was fetched.
            list = list != null ? new mh.e_2(1, list) : null;
        }
        if (list != null) {
            ArrayList descriptions = new ArrayList<>(og.j.b0(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Every element must be a MediaSessionCompat$QueueItem, or the cast throws.
                descriptions.add(((MediaSessionCompat$QueueItem) it.next()).a);
            }
            return descriptions;
        }
        return null;
    }

    /**
     * Builds a new wrapper on every call. It returns null before a session controller exists.
     */
    public final android.support.v4.media.session.l_2 getTransportControls() {
        CompositeAdapter compositeAdapter = this.sessionController;
        if (compositeAdapter == null) {
            return null;
        }
        MediaController.TransportControls transportControls = ((android.support.v4.media.session.h_2) compositeAdapter.primary).a
                .getTransportControls();
        return new android.support.v4.media.session.l_2(transportControls);
    }

    /**
     * Replays current controller state to one listener without checking for changes, and
     * overwrites the cached fields. Unlike onMetadataChanged, a duration of 0 is also passed on
     * here.
     */
    public final void dispatchStateTo(AudioPlayerCallback audioPlayerCallback) {
        CompositeAdapter compositeAdapter = this.sessionController;
        int i = 0;
        Long lValueOf2 = null;
        MediaMetadata mediaMetadata;
        MediaMetadataCompat mediaMetadataCompatB;
        if (compositeAdapter != null && (mediaMetadata = ((android.support.v4.media.session.h_2) compositeAdapter.primary).a.getMetadata()) != null) {
            Parcel parcel = Parcel.obtain();
            mediaMetadata.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            mediaMetadataCompatB = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            mediaMetadataCompatB.b = mediaMetadata;
        } else {
            mediaMetadataCompatB = null;
        }
        CompositeAdapter compositeAdapter2 = this.sessionController;
        PlaybackStateCompat playbackStateCompatFetchPlaybackState;
        if (compositeAdapter2 != null) {
            playbackStateCompatFetchPlaybackState = compositeAdapter2.fetchPlaybackState();
        } else {
            playbackStateCompatFetchPlaybackState = null;
        }
        Integer numValueOf;
        if (playbackStateCompatFetchPlaybackState != null) {
            numValueOf = playbackStateCompatFetchPlaybackState.a;
        } else {
            numValueOf = null;
        }
        BaseBundle extras;
        Integer sequenceValue;
        if (playbackStateCompatFetchPlaybackState != null && (extras = playbackStateCompatFetchPlaybackState.k) != null) {
            sequenceValue = extras.getInt("key_queue_sequence");
        } else {
            sequenceValue = null;
        }
        Float fValueOf;
        if (playbackStateCompatFetchPlaybackState != null) {
            fValueOf = playbackStateCompatFetchPlaybackState.d;
        } else {
            fValueOf = null;
        }
        Long lValueOf;
        if (mediaMetadataCompatB != null) {
            lValueOf = mediaMetadataCompatB.a.getLong("android.media.metadata.DURATION", 0L);
        } else {
            lValueOf = null;
        }
        if (playbackStateCompatFetchPlaybackState != null) {
            lValueOf2 = playbackStateCompatFetchPlaybackState.b;
        }
        if (lValueOf != null) {
            this.durationMs = lValueOf;
            audioPlayerCallback.onDuration(lValueOf);
        }
        // A position is passed on only with a positive duration taken from the metadata.
        if (lValueOf2 != null && lValueOf2 >= 0L) {
            this.positionMs = lValueOf2;
            audioPlayerCallback.getClass();
            if (lValueOf != null && lValueOf > 0L) {
                audioPlayerCallback.onPosition(lValueOf2, lValueOf);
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
                    int errorCode = playbackStateCompatFetchPlaybackState.f;
                    audioPlayerCallback2.getClass();
                }
            }
        }
    }

    public final void showLevitatedSphere() {
        Log.i("LgMediaBrowserConnection", "i: ".concat("showLevitatedSphere()"));
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Without overlay permission, or without a session controller, nothing is sent.
        if (Settings.canDrawOverlays(context)) {
            android.support.v4.media.session.k forActions = getTransportControls();
            if (forActions != null) {
                forActions.a("action_show_levitated_sphere", null);
            }
        }
    }
}
