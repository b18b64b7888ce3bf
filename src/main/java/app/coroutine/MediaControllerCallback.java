/*
 * Turns MediaControllerCompat events for the connected session into listener notifications, and
 * stores the last seen values on the shared MediaBrowserManager. The metadata and playback-state
 * handlers compare each incoming value with the manager's cache and notify only on change. A new
 * media id therefore resets the cached position, snapshot and duration before they are compared.
 * Position reports are also written into the current queue item's extras and sent back to the
 * session as a progress custom action. Queue changes replace the manager's cached queue, and
 * session destruction is posted through the Handler that ConnectionCallback sets.
 */
package app.coroutine;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.actions.AudioPlayerCallback;
import app.actions.AudioPlayerDialog;

import java.util.ArrayList;
import java.util.List;

public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    /**
     * Set by ConnectionCallback before this callback is registered. postMessage drops messages
     * while it is null.
     */
    public Handler handler;
    public final MediaBrowserManager manager;

    public MediaControllerCallback(MediaBrowserManager mediaBrowserManager) {
        this.manager = mediaBrowserManager;
    }

    private static void logD(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "msg");
        Log.d("LgMediaBrowserConnection", "i: ".concat(str));
    }

    private static void logI(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(str));
    }

    @Override
    public final void onAudioInfoChanged(MediaControllerCompat.PlaybackInfo playbackInfo) {
        logD("onAudioInfoChanged(" + playbackInfo + ")");
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        logD("onExtrasChanged(" + bundle + ")");
    }

    @Override
    public final void onQueueTitleChanged(CharSequence charSequence) {
        logD("onQueueTitleChanged(" + charSequence + ")");
    }

    @Override
    public final void onSessionDestroyed() {
        // Posts message code 8 with no object and no bundle. Nothing is sent if no handler has
        // been set.
        postMessage(8, null, null);
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        // A new media id clears the cached position, snapshot and duration first. The duration
        // check below then notifies for the new item whenever its duration is positive, because
        // the cached duration is null.
        final MediaBrowserManager mediaBrowserManager = this.manager;
        ArrayList callbacks = mediaBrowserManager.listeners;
        String mediaId;
        if (mediaMetadataCompat != null) {
            mediaId = mediaMetadataCompat.getDescription().getMediaId();
        } else {
            mediaId = null;
        }
        Long millis;
        if (mediaMetadataCompat != null) {
            // A missing duration comes back as 0 from getLong, and the positive check below
            // filters it out.
            millis = mediaMetadataCompat.getLong("android.media.metadata.DURATION");
        } else {
            millis = null;
        }
        logI("onMetadataChanged(" + mediaId + ", " + millis + ")");
        // Metadata for an unchanged id skips the reset and the item lookup, leaving only the
        // duration check. For example, repeated metadata for id a, with 60000 ms already cached,
        // notifies nobody.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(mediaId, mediaBrowserManager.mediaId)) {
            mediaBrowserManager.mediaId = mediaId;
            mediaBrowserManager.positionSnapshot = null;
            mediaBrowserManager.positionMs = null;
            mediaBrowserManager.durationMs = null;
            ArrayList queueItems = mediaBrowserManager.getQueueItems();
            int index = -1;
            if (queueItems != null) {
                int size = queueItems.size();
                int position = 0;
                int i = 0;
                while (i < size) {
                    Object o = queueItems.get(i);
                    i++;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((MediaDescriptionCompat) o).getMediaId(), mediaId)) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
            // Runs only when the new id is found in the queue. Kind 1 listeners, whose target is
            // an AudioPlayerDialog, get the item's id (an empty string when it is null) and
            // refresh their audio info, and the index is logged. An id that is not in the queue
            // reaches no listener here.
            if (queueItems != null && index >= 0 && index < queueItems.size()) {
                MediaDescriptionCompat item = (MediaDescriptionCompat) queueItems.get(index);
                int size = callbacks.size();
                int i = 0;
                while (i < size) {
                    Object o = callbacks.get(i);
                    i++;
                    AudioPlayerCallback audioPlayerCallback = (AudioPlayerCallback) o;
                    switch (audioPlayerCallback.kind) {
                        case 1:
                            {
                                if (item != null) {
                                    AudioPlayerDialog audioPlayerDialog = (AudioPlayerDialog) audioPlayerCallback.target;
                                    String id = item.getMediaId();
                                    if (id == null) {
                                        id = "";
                                    }
                                    audioPlayerDialog.mediaItemId = id;
                                    audioPlayerDialog.updateAudioInfo();
                                }
                                Log.i("AudioPlayerFragment",
                                        "onMediaItem: " + index + " " + (item != null ? item.getMediaId() : null));
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
        }
        if (millis != null && millis > 0L) {
            long durationValue = millis;
            Long l = mediaBrowserManager.durationMs;
            if (l == null || durationValue != l.longValue()) {
                mediaBrowserManager.durationMs = millis;
                // The new duration is also written into the current queue item's extras under the
                // player-duration key, when that item has extras. Every listener then gets
                // onDuration.
                MediaDescriptionCompat currentDescription = mediaBrowserManager.getCurrentDescription();
                if (currentDescription != null) {
                    BaseBundle extras = currentDescription.getExtras();
                    if (extras != null) {
                        extras.putLong("key_media_description_extras_player_duration_ms", millis);
                    }
                }
                int size = callbacks.size();
                int i = 0;
                while (i < size) {
                    Object o = callbacks.get(i);
                    i++;
                    ((AudioPlayerCallback) o).onDuration(millis);
                }
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        final MediaBrowserManager mediaBrowserManager = this.manager;
        ArrayList callbacks = mediaBrowserManager.listeners;
        logD("onPlaybackStateChanged(" + String.valueOf(playbackStateCompat != null ? Integer.valueOf(playbackStateCompat.getState()) : null) + ")");
        Integer valueOf;
        if (playbackStateCompat != null) {
            valueOf = playbackStateCompat.getState();
        } else {
            valueOf = null;
        }
        // State, queue sequence and speed are each compared with their cached value, and are
        // dispatched only when they differ or nothing is cached yet. For example, two updates that
        // both say PLAYING call onPlaybackStateChanged once.
        if (valueOf != null) {
            int intValue = valueOf;
            Integer num = mediaBrowserManager.playbackState;
            if (num == null || intValue != num.intValue()) {
                mediaBrowserManager.playbackState = valueOf;
                int size = callbacks.size();
                int i = 0;
                while (i < size) {
                    Object o = callbacks.get(i);
                    i++;
                    ((AudioPlayerCallback) o).onPlaybackStateChanged(valueOf);
                }
                // On STATE_ERROR (7), the session's error code is read once for each listener.
                if (valueOf.intValue() == 7) {
                    int errorSize = callbacks.size();
                    int i1 = 0;
                    while (i1 < errorSize) {
                        Object o = callbacks.get(i1);
                        i1++;
                        AudioPlayerCallback audioPlayerCallback = (AudioPlayerCallback) o;
                        int errorCode = playbackStateCompat.getErrorCode();
                        audioPlayerCallback.getClass();
                    }
                }
            }
        }
        BaseBundle extras;
        if (playbackStateCompat != null) {
            extras = playbackStateCompat.getExtras();
        } else {
            extras = null;
        }
        Integer valueOf2;
        if (extras != null) {
            // getInt returns 0 for a missing key, so any non-null extras yield a sequence value, 0
            // at least.
            valueOf2 = extras.getInt("key_queue_sequence");
        } else {
            valueOf2 = null;
        }
        if (valueOf2 != null) {
            int intValue2 = valueOf2;
            Integer num2 = mediaBrowserManager.queueSequence;
            if (num2 == null || intValue2 != num2.intValue()) {
                mediaBrowserManager.queueSequence = valueOf2;
                int size = callbacks.size();
                int i = 0;
                while (i < size) {
                    Object o = callbacks.get(i);
                    i++;
                    ((AudioPlayerCallback) o).getClass();
                }
            }
        }
        Float valueOf3;
        if (playbackStateCompat != null) {
            valueOf3 = playbackStateCompat.getPlaybackSpeed();
        } else {
            valueOf3 = null;
        }
        if (valueOf3 != null) {
            Float f = mediaBrowserManager.speed;
            // Speeds are compared exactly as floats, so any difference at all counts as a change.
            if (f == null || valueOf3.floatValue() != f.floatValue()) {
                mediaBrowserManager.speed = valueOf3;
                int size = callbacks.size();
                int i = 0;
                while (i < size) {
                    Object o = callbacks.get(i);
                    i++;
                    ((AudioPlayerCallback) o).getClass();
                }
            }
        }
        // Position handling runs only for paused (2), playing (3) and the skipping states (9, 10,
        // 11). Stopped (1), error (7), any other state and a null state skip it. Since the state
        // is non-null here, the playback state object is too.
        if ((valueOf == null || valueOf.intValue() != 7) && (valueOf == null || valueOf.intValue() != 1) && (valueOf
                != null && valueOf.intValue() == 9 || valueOf != null && valueOf.intValue() == 10
                || valueOf != null && valueOf.intValue() == 11 || valueOf != null && valueOf.intValue() == 3
                || valueOf != null && valueOf.intValue() == 2)) {
            final Long l = mediaBrowserManager.durationMs;
            long j = playbackStateCompat.getPosition();
            MediaDescriptionCompat currentDescription = mediaBrowserManager.getCurrentDescription();
            String d = currentDescription != null ? currentDescription.getMediaId() : null;
            final String string = extras != null ? extras.getString("key_active_media_id") : null;
            // A position is reported only when it is non-negative, differs from the cached one,
            // and the session's active media id extra equals the current queue item's id. Two
            // nulls also count as equal there.
            if (j >= 0L) {
                Long l2 = mediaBrowserManager.positionMs;
                if ((l2 == null || j != l2.longValue()) && kotlin.jvm.internal.Intrinsics.areEqual(string, d)) {
                    mediaBrowserManager.positionMs = j;
                    kotlin.Pair pair = mediaBrowserManager.positionSnapshot;
                    // Within a second of the stored snapshot, its position is reported instead
                    if (pair != null) {
                        // For example, with a snapshot of (10000, 42000) and elapsedRealtime at
                        // 10400, the 400 ms gap is in range and 42000 is reported. At 11000 or
                        // later, or with a gap of 0, the snapshot is dropped and the session's
                        // position is used. positionMs keeps the session's value in both cases.
                        final long longValue = ((Number) pair.getFirst()).longValue();
                        final long longValue2 = ((Number) pair.getSecond()).longValue();
                        long elapsedRealtime = SystemClock.elapsedRealtime() - longValue;
                        if (1L <= elapsedRealtime && elapsedRealtime < 1000L) {
                            j = longValue2;
                        } else {
                            mediaBrowserManager.positionSnapshot = null;
                        }
                    }
                    // The reported position is stored in the current item's extras, so later
                    // readers of the queue descriptions see it.
                    if (currentDescription != null) {
                        BaseBundle descriptionExtras = currentDescription.getExtras();
                        if (descriptionExtras != null) {
                            descriptionExtras.putLong("key_media_description_extras_position_ms", j);
                        }
                    }
                    int size = callbacks.size();
                    int i = 0;
                    while (i < size) {
                        Object o = callbacks.get(i);
                        i++;
                        AudioPlayerCallback audioPlayerCallback = (AudioPlayerCallback) o;
                        audioPlayerCallback.getClass();
                        // Listeners get positions only once a positive duration is cached, so an
                        // item whose duration is still unknown gets no position events.
                        if (l != null && l > 0L) {
                            audioPlayerCallback.onPositionChanged(j, l);
                        }
                    }
                    // Playing means state 3 only. A missing duration is sent as 0 in the progress
                    // bundle.
                    final boolean z = valueOf != null && valueOf.intValue() == 3;
                    final long longValue3 = l != null ? l.longValue() : 0L;
                    logI("updateLevitatedSphereProgress, isPlaying: " + z + ", progress: " + j + ", duration: " + longValue3);
                    // The progress is sent back to the session as a custom action each time a
                    // position is reported, but only while a controller is connected.
                    MediaControllerCompat.TransportControls transportControls = mediaBrowserManager.getTransportControls();
                    if (transportControls != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("key_player_playing", z);
                        bundle.putLong("key_player_progress", j);
                        bundle.putLong("key_player_duration", longValue3);
                        transportControls.sendCustomAction("action_update_levitated_sphere_progress", bundle);
                    }
                }
            }
        }
    }

    @Override
    public final void onQueueChanged(List list) {
        // Replaces the cached queue, so the next getQueueItems call builds its descriptions from
        // this list. A null list makes getQueueItems fetch from the controller again.
        this.manager.queue = list;
        logD("onQueueChanged() " + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
    }

    /**
     * Wraps the code, the object and the bundle in a Message for the handler ConnectionCallback
     * set. Without a handler the call does nothing.
     */
    public final void postMessage(int i, Object obj, Bundle bundle) {
        Handler handler = this.handler;
        if (handler != null) {
            Message obtainMessage = handler.obtainMessage(i, obj);
            obtainMessage.setData(bundle);
            obtainMessage.sendToTarget();
        }
    }
}
