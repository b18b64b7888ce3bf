/*
 * Forwards playback events to a MediaSessionService held in secondary, casting it on each call,
 * and also provides one lazily created shared instance. Most callbacks pass their arguments
 * straight through. Position updates are filtered: primary keeps the last forwarded position, and
 * repeats or negative values are dropped. The shared instance is built with type 0 and no primary
 * or secondary object.
 */
package app.shared;

import com.norrenex.app.base.medai.MediaSessionService;

import app.coroutine.PlaybackCallback;

import android.support.v4.media.MediaDescriptionCompat;

public final class CompositeAdapter implements PlaybackCallback {
    /**
     * Declared volatile so that getInstance's double-checked locking lets other threads see a
     * fully constructed instance rather than a partly initialised one.
     */
    public static volatile CompositeAdapter sInstance;
    /**
     * Fixed at construction: 0 for the shared instance, 16 for the MediaSessionService
     * constructor, and the caller's value for the other constructors.
     */
    public final int type;
    /**
     * In onPositionChanged this holds the last forwarded position as a Long, and it is null until
     * the first forward. It must be a Long or null whenever positions arrive, or the cast there
     * throws ClassCastException.
     */
    public Object primary;
    /**
     * Receives every forwarded event; each forwarding method casts it to MediaSessionService on
     * every call.
     */
    public Object secondary;

    /**
     * The char argument is not stored, and primary and secondary stay null.
     */
    public CompositeAdapter(char c, int i) {
        this.type = i;
    }

    /**
     * The picker screen launcher (an app.picker.PickerLauncher) that ListUtils.showResultPicker
     * opens pickers through, on the shared instance; the picker's host sets it.
     */
    public Object launcher;

    /** The shared instance (getInstance), under the name ListUtils reads the picker launcher from. */
    public static CompositeAdapter initExecutor() {
        return getInstance();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, ensures two racing threads create only one instance.
     */
    public static CompositeAdapter getInstance() {
        if (sInstance == null) {
            synchronized (CompositeAdapter.class) {
                if (sInstance == null) {
                    sInstance = new CompositeAdapter('\0', 0);
                }
            }
        }
        return sInstance;
    }

    @Override // app.coroutine.PlaybackCallback
    public void onIndexSelected(int index) {
        ((MediaSessionService) secondary).onIndexSelected(index);
    }

    /**
     * This, onStateReset and onQueueCleared are deliberately empty, so those events never reach
     * the service.
     */
    @Override
    public void onPlaybackEnded() {
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemInserted(int index, MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemInserted(index, mediaDescriptionCompat);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemPlayed(MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemPlayed(mediaDescriptionCompat);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemPrepared(MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemPrepared(mediaDescriptionCompat);
    }

    @Override
    public void onStateReset() {
    }

    @Override // app.coroutine.PlaybackCallback
    public void onSpeedChanged(float speed) {
        ((MediaSessionService) secondary).onSpeedChanged(speed);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemProgress(MediaDescriptionCompat mediaDescriptionCompat, Long progress) {
        ((MediaSessionService) secondary).onItemProgress(mediaDescriptionCompat, progress);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onPositionChanged(long position) {
        // primary holds the previous forwarded position, and null means nothing has been forwarded
        // yet.
        Long l = (Long) primary;
        // Example: with 5000 stored, a second 5000 is dropped, -1 is dropped and leaves 5000
        // stored, and 6000 is forwarded and becomes the new stored value.
        if ((l == null || position != l.longValue()) && position >= 0) {
            primary = Long.valueOf(position);
            ((MediaSessionService) secondary).onPositionChanged(position);
        }
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemRemoved(MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemRemoved(mediaDescriptionCompat);
    }

    @Override
    public void onQueueCleared() {
    }

    @Override // app.coroutine.PlaybackCallback
    public void onModeChanged(int mode) {
        ((MediaSessionService) secondary).onModeChanged(mode);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemUpdated(MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemUpdated(mediaDescriptionCompat);
    }

    @Override // app.coroutine.PlaybackCallback
    public void onItemSelected(MediaDescriptionCompat mediaDescriptionCompat) {
        ((MediaSessionService) secondary).onItemSelected(mediaDescriptionCompat);
    }

    public CompositeAdapter(Object obj, int i, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * primary starts null, so the first non-negative position received is always forwarded.
     */
    public CompositeAdapter(MediaSessionService mediaSessionService) {
        this.type = 16;
        this.secondary = mediaSessionService;
    }
}
