/*
 * Listener contract for playback events. Item events carry a MediaDescriptionCompat, with progress
 * as a Long. Other callbacks report the selected index, mode, position, speed, end of playback and
 * state reset. Only onQueueCleared has a default body, an empty one, so implementers must supply
 * every other method.
 */
package app.coroutine;

import android.support.v4.media.MediaDescriptionCompat;

public interface PlaybackCallback {
    void onItemInserted(int i, MediaDescriptionCompat mediaDescriptionCompat);

    void onItemPlayed(MediaDescriptionCompat mediaDescriptionCompat);

    void onItemPrepared(MediaDescriptionCompat mediaDescriptionCompat);

    void onItemProgress(MediaDescriptionCompat mediaDescriptionCompat, Long l);

    void onItemRemoved(MediaDescriptionCompat mediaDescriptionCompat);

    void onItemSelected(MediaDescriptionCompat mediaDescriptionCompat);

    void onItemUpdated(MediaDescriptionCompat mediaDescriptionCompat);

    default void onQueueCleared() {
    }

    void onStateReset();

    void onIndexSelected(int i);

    void onModeChanged(int i);

    void onPlaybackEnded();

    void onPositionChanged(long j);

    void onSpeedChanged(float f);
}
