/*
 * Applies a stereo volume pair to the ExoPlayer behind the owner's adapter as a single volume,
 * then returns Unit.
 */
package app.coroutine;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

public final class SetVolumeAction implements Function0 {
    public final MediaPlayerControlImpl owner;

    public final float leftVolume;

    public final float rightVolume;

    public SetVolumeAction(MediaPlayerControlImpl mediaPlayerControlImpl, float leftVolume, float rightVolume) {
        this.owner = mediaPlayerControlImpl;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public final Object invoke() {
        MediaPlayerAdapter mediaPlayerAdapter = this.owner.playerService;
        float left = this.leftVolume;
        float right = this.rightVolume;
        String msg = "setVolume(" + left + ", " + right + ")";
        Log.i("LgMediaPlayer", "i: " + msg);
        ExoPlayer exoPlayer = mediaPlayerAdapter.player.player;
        // average of both channels, clamped to [0, 1]
        float volume = Util.constrainValue((left + right) / 2, 0.0F, 1.0F);
        // The player is updated only when the volume changes.
        if (exoPlayer.getVolume() != volume) {
            exoPlayer.setVolume(volume);
        }
        return Unit.INSTANCE;
    }
}
