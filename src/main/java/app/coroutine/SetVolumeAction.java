package app.coroutine;

import android.util.Log;

import dh.a_2;
import ng.m_2;
import w2.z_2;

public final class SetVolumeAction implements a_2 {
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
        z_2 exoPlayer = mediaPlayerAdapter.player.player;
        exoPlayer.d0();
        // average of both channels, clamped to [0, 1]
        float volume = s2.s_2.f((left + right) / 2, 0.0F, 1.0F);
        // The player is updated only when the volume changes. The value passed to T is scaled by
        // B.e.
        if (exoPlayer.W != volume) {
            exoPlayer.W = volume;
            exoPlayer.T(1, exoPlayer.B.e * volume, 2);
            exoPlayer.m.e(22, new w2.p_2(volume));
        }
        return m_2.a;
    }
}
