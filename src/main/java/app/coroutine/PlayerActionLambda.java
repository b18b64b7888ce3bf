/*
 * Wraps one call on a MediaPlayerControlImpl's player adapter as a no-argument Kotlin function, so
 * it can be run by whatever invokes it. The action code fixed at construction picks the call in
 * invoke. Results are boxed, so an int comes back as an Integer and a boolean as a Boolean. Some
 * codes go through the adapter's logged methods, while others read the LgMediaPlayer directly.
 */
package app.coroutine;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Runs one player call on playerService, chosen by the action code. Calls that return nothing give
 * back Unit.INSTANCE.
 */
public final class PlayerActionLambda implements Function0 {
    public final int action;

    public final MediaPlayerControlImpl owner;

    public PlayerActionLambda(MediaPlayerControlImpl mediaPlayerControlImpl, int action) {
        this.action = action;
        this.owner = mediaPlayerControlImpl;
    }

    @Override
    public final Object invoke() {
        MediaPlayerControlImpl mediaPlayerControlImpl = this.owner;
        switch (this.action) {
            case 0:
                mediaPlayerControlImpl.playerService.start();
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(mediaPlayerControlImpl.playerService.getBufferPercentage());
            case 2:
                // Codes 2, 8 and 12 call the capability check only for its log line and return
                // TRUE themselves, which matches the adapter's fixed answer.
                mediaPlayerControlImpl.playerService.canSeekBackward();
                return Boolean.TRUE;
            case 3:
                // Codes 3, 5 and 9 and the default case read the LgMediaPlayer directly, which
                // skips the adapter's logging; code 3 returns its state field as is.
                return mediaPlayerControlImpl.playerService.player.state;
            case 4:
                mediaPlayerControlImpl.playerService.pause();
                return Unit.INSTANCE;
            case 5:
                return Boolean.valueOf(mediaPlayerControlImpl.playerService.player.isPlaying());
            case 6: {
                MediaPlayerAdapter speedAdapter = mediaPlayerControlImpl.playerService;
                Log.i("LgMediaPlayer", "i: " + "getSpeed()");
                // The speed is read from the player's playback parameters and bypasses the adapter.
                return speedAdapter.player.player.getPlaybackParameters().speed;
            }
            case 7:
                MediaPlayerAdapter mediaPlayerAdapter = mediaPlayerControlImpl.playerService;
                Log.i("LgMediaPlayer", "i: " + "setSurface(null)");
                ExoPlayer exoPlayer = mediaPlayerAdapter.player.player;
                // Passing null detaches the video surface from the ExoPlayer.
                exoPlayer.setVideoSurface(null);
                return Unit.INSTANCE;
            case 8:
                mediaPlayerControlImpl.playerService.canPause();
                return Boolean.TRUE;
            case 9:
                return Integer.valueOf(mediaPlayerControlImpl.playerService.player.getDuration());
            case 10:
                mediaPlayerControlImpl.playerService.release();
                return Unit.INSTANCE;
            case 11:
                return Integer.valueOf(mediaPlayerControlImpl.playerService.getAudioSessionId());
            case 12:
                mediaPlayerControlImpl.playerService.canSeekForward();
                return Boolean.TRUE;
            default:
                // Every code outside 0 to 12 lands here, negative ones included, so action 13 or
                // -1 both return the current position as an Integer.
                return Integer.valueOf(mediaPlayerControlImpl.playerService.player.getCurrentPosition());
        }
    }
}
