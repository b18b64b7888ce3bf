/*
 * Adapts an LgMediaPlayer to the MediaController.MediaPlayerControl interface so a media
 * controller can drive it, and adds release and URI loading. Most calls are logged under the tag
 * LgMediaPlayer and then passed on one to one. The action classes in this package reach the
 * wrapped player through the public player field. Release should come last, since it releases the
 * underlying ExoPlayer and drops the player's listener references.
 */
package app.coroutine;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.MediaController;

import app.player.LgMediaPlayer;
import androidx.media3.exoplayer.ExoPlayer;

public final class MediaPlayerAdapter implements MediaController.MediaPlayerControl {
    /**
     * Public so the action classes can reach past the adapter to the LgMediaPlayer and its
     * ExoPlayer.
     */
    public final LgMediaPlayer player;

    public MediaPlayerAdapter(Context context) {
        // The trailing 0 in this logged message is a fixed literal, not taken from any argument.
        String msg = "init(" + context + ", 0)";
        Log.i("LgMediaPlayer", "i: " + msg);
        this.player = new LgMediaPlayer(context);
    }

    /**
     * Releases the ExoPlayer first, then sets the player's state to 9 and clears its logger, audio
     * listener, text output, DRM session manager and analytics listener references.
     */
    public final void release() {
        Log.i("LgMediaPlayer", "i: " + "release()");
        LgMediaPlayer mediaPlayer = this.player;
        ExoPlayer exoPlayer = mediaPlayer.player;
        exoPlayer.release();
        mediaPlayer.setState(9);
        mediaPlayer.eventLogger = null;
        mediaPlayer.audioListener = null;
        mediaPlayer.textOutput = null;
        mediaPlayer.drmSessionManager = null;
        mediaPlayer.analyticsListener = null;
    }

    /**
     * A null uri is replaced by an empty Uri. Any Throwable becomes a failed Result and is not rethrown
     * to the caller.
     */
    public final void setVideoUri(Uri uri) {
        String msg = "setVideoURI(" + uri + ")";
        Log.i("LgMediaPlayer", "i: " + msg);
        try {
            if (uri != null) {
                this.player.prepare(uri);
            } else {
                this.player.prepare(Uri.parse(""));
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    // ==========================================
    // MediaPlayerControl interface
    // ==========================================

    @Override
    public boolean canPause() {
        // All three capability checks always report true, so a controller can offer pause and both
        // seek directions for any media.
        Log.i("LgMediaPlayer", "i: " + "canPause():" + true);
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        Log.i("LgMediaPlayer", "i: " + "canSeekBackward():" + true);
        return true;
    }

    @Override
    public boolean canSeekForward() {
        Log.i("LgMediaPlayer", "i: " + "canSeekForward():" + true);
        return true;
    }

    @Override
    public int getAudioSessionId() {
        int sessionId = this.player.getAudioSessionId();
        String msg = "getAudioSessionId():" + sessionId;
        Log.i("LgMediaPlayer", "i: " + msg);
        return sessionId;
    }

    @Override
    public int getBufferPercentage() {
        int percent = this.player.getBufferPercentage();
        String msg = "getBufferPercentage():" + percent;
        Log.i("LgMediaPlayer", "i: " + msg);
        return percent;
    }

    @Override
    public int getCurrentPosition() {
        // Position, duration and playing state are passed straight through without a log line,
        // unlike the other interface calls.
        return this.player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return this.player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public void pause() {
        Log.i("LgMediaPlayer", "i: " + "pause()");
        this.player.pause();
    }

    @Override
    public void seekTo(int position) {
        String msg = "seekTo(" + position + ")";
        Log.i("LgMediaPlayer", "i: " + msg);
        this.player.seekTo(position);
    }

    @Override
    public void start() {
        Log.i("LgMediaPlayer", "i: " + "start()");
        this.player.start();
    }
}
