/*
 * Holds a playback speed to apply later. On invoke it logs the speed, passes it unchanged to the
 * LgMediaPlayer behind the owner's adapter, and returns Unit. No range check is made here, so
 * whatever speed was given at construction reaches setPlaybackSpeed.
 */
package app.coroutine;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetSpeedAction implements Function0 {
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
        return Unit.INSTANCE;
    }
}
