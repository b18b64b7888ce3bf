package app.coroutine;

import android.util.Log;

import dh.a_2;
import ng.m_2;

/**
 * Passes the speed to setPlaybackSpeed unchanged, with no range check here.
 */
public final class SetSpeedAction implements a_2 {
    public final MediaPlayerControlImpl owner;

    public final float speed;

    public SetSpeedAction(MediaPlayerControlImpl mediaPlayerControlImpl, float speed) {
        this.owner = mediaPlayerControlImpl;
        this.speed = speed;
    }

    @Override
    public final Object invoke() {
        MediaPlayerAdapter mediaPlayerAdapter = this.owner.playerService;
        float newSpeed = this.speed;
        String msg = "setSpeed(" + newSpeed + ")";
        Log.i("LgMediaPlayer", "i: " + msg);
        mediaPlayerAdapter.player.setPlaybackSpeed(newSpeed);
        return m_2.a;
    }
}
