/*
 * Maps audio-focus changes from AudioManager onto the shared PlayerHelper. A duckable loss halves
 * the player volume, and a transient or permanent loss pauses playback. Regaining focus may
 * restart playback and always restores full volume when a player exists. Any other focus value is
 * ignored.
 */
package app.coroutine;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

    public final PlayerHelper playerHelper;

    public AudioFocusHandler(PlayerHelper playerHelper) {
        this.playerHelper = playerHelper;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PlayerHelper playerHelper = this.playerHelper;
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK. Playback keeps running at half volume, and
        // nothing happens if no player has been created yet.
        if (focusChange == -3) {
            Log.i("PlayerHelper", "i: ".concat("onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)"));
            MediaPlayerControlImpl player = playerHelper.player;
            if (player != null) {
                player.setVolume(0.5f, 0.5f);
            }
        } else {
            // -2 (AUDIOFOCUS_LOSS_TRANSIENT) skips this block and reaches the pause at the bottom,
            // so it is handled the same way as -1 but logged differently.
            if (focusChange != -2) {
                if (focusChange == -1) {
                    Log.i("PlayerHelper", "i: ".concat("onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)"));
                    playerHelper.pausePlayback();
                    return;
                } else {
                    // Only 1 (AUDIOFOCUS_GAIN) gets past this check. Every other code returns
                    // without touching the player.
                    if (focusChange != 1) {
                        return;
                    }
                    Log.i("PlayerHelper", "i: ".concat("onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)"));
                    MediaPlayerControlImpl player2 = playerHelper.player;
                    // Playback restarts only when getPlaybackOffset reports 3. The volume reset
                    // below runs either way, which undoes an earlier duck.
                    if (player2 != null && 3 == player2.getPlaybackOffset()) {
                        playerHelper.startPlayback();
                    }
                    MediaPlayerControlImpl player3 = playerHelper.player;
                    if (player3 != null) {
                        player3.setVolume(1.0f, 1.0f);
                        return;
                    }
                    return;
                }
            }
            Log.i("PlayerHelper", "i: ".concat("onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)"));
            playerHelper.pausePlayback();
        }
    }
}
