/*
 * Runnable bound to an LgMediaPlayer, with kind choosing the event. Kind 1 runs the audio-note
 * callback reached through the player's analytics listener. Kind 3 reports an error to its
 * drmSessionManager field. Kind 5 carries out the on-prepared sequence through the PlayerHelper
 * held by textOutput. The other kinds only touch the player. Each listener field read on the way
 * is skipped silently when it is null.
 */
package app.coroutine;

import android.util.Log;

import app.tasks.PagerHolder;
import app.player.LgMediaPlayer;
import eventdispatch.MultiCallback;
import collectioninfo.CollectionInfoFactory;
import app.note.edit.AudioNoteCallback;

public final class PlayerPrepareTask implements Runnable {
    public final int kind;
    public final LgMediaPlayer helper;

    // The int argument is ignored; this constructor always uses kind 0.
    public PlayerPrepareTask(LgMediaPlayer lgMediaPlayer, int i) {
        this.kind = 0;
        this.helper = lgMediaPlayer;
    }

    public PlayerPrepareTask(LgMediaPlayer lgMediaPlayer, int i, byte b) {
        this.kind = i;
        this.helper = lgMediaPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // getClass only forces a NullPointerException when helper is null; kinds 0, 2, 4
                // and the default have no other effect.
                this.helper.getClass();
                return;
            case 1:
                CollectionInfoFactory collectionInfoFactory = this.helper.analyticsListener;
                if (collectionInfoFactory != null) {
                    // The casts assume the factory's pagerHolder is a PagerHolder whose callback
                    // is an AudioNoteCallback; a null callback is skipped.
                    AudioNoteCallback audioNoteCallback = (AudioNoteCallback) ((PagerHolder) collectionInfoFactory.pagerHolder).callback;
                    if (audioNoteCallback != null) {
                        audioNoteCallback.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                this.helper.getClass();
                return;
            case 3:
                // The player failed; the info listener receives the error.
                app.adapter2.CacheDispatcher drmSessionManager = this.helper.drmSessionManager;
                if (drmSessionManager != null) {
                    drmSessionManager.onError(new IllegalStateException("player error"));
                    return;
                }
                return;
            case 4:
                this.helper.getClass();
                return;
            // On-prepared sequence. Speed is applied, a pending seek is consumed, session state is
            // updated, and only then does playback start, unless it was paused meanwhile.
            case 5:
                LgMediaPlayer lgMediaPlayer = this.helper;
                MultiCallback multiCallback = lgMediaPlayer.textOutput;
                if (multiCallback != null) {
                    Log.i("PlayerHelper", "i: ".concat("onPrepared()"));
                    PlayerHelper playerHelper = (PlayerHelper) multiCallback.target;
                    // Null means no speed was requested, so the player keeps its own.
                    Number number = playerHelper.playbackSpeed;
                    MediaSessionStateHelper mediaSessionStateHelper = playerHelper.uiState;
                    if (number != null) {
                        lgMediaPlayer.setPlaybackSpeed(number.floatValue());
                    }
                    Long l = playerHelper.pendingSeekMs;
                    // The pending seek is cleared before seeking, so a later prepare does not
                    // replay it.
                    playerHelper.pendingSeekMs = null;
                    playerHelper.seekPending = false;
                    if (l != null) {
                        playerHelper.seekTo2(l);
                    }
                    MediaPlayerControlImpl mediaPlayerControlImpl = playerHelper.player;
                    Float f;
                    if (mediaPlayerControlImpl != null) {
                        // Where a player control exists, the speed is read back from it through
                        // the kind 6 query, so the session reports what the player holds;
                        // otherwise the requested speed is used, and null leaves the session speed
                        // unchanged.
                        mediaPlayerControlImpl.getClass();
                        f = ((Number) mediaPlayerControlImpl.runBlocking(new PlayerActionLambda(mediaPlayerControlImpl, 6))).floatValue();
                    } else {
                        f = playerHelper.playbackSpeed;
                    }
                    if (f != null) {
                        mediaSessionStateHelper.updateSpeed2(f);
                    }
                    MediaPlayerControlImpl mediaPlayerControlImpl2 = playerHelper.player;
                    // getDuration also blocks the running thread; without a player control the
                    // session duration is left as it was.
                    Integer valueOf = mediaPlayerControlImpl2 != null ? Integer.valueOf(mediaPlayerControlImpl2.getDuration()) : null;
                    if (valueOf != null) {
                        mediaSessionStateHelper.updateDuration2(valueOf.intValue());
                    }
                    // Starts last, after speed, seek, speed and duration state have been set; a player
                    // paused while it was still preparing stays paused.
                    if (lgMediaPlayer.player.getPlayWhenReady()) {
                        lgMediaPlayer.start();
                    }
                    return;
                }
                return;
            default:
                this.helper.getClass();
                return;
        }
    }
}
