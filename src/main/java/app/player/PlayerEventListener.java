/*
 * Receives ExoPlayer events and turns them into LgMediaPlayer state and status codes, plus
 * PlayerPrepareTask or VideoSizeChangeTask notifications posted to the player's main-thread
 * handler. ExoPlayer's playback states 1 to 4 map to state 0, a buffer-start task, state 1 with
 * status 3, and state 9 with status 7. The buffering flag makes sure each buffer-end notification
 * follows an earlier buffer-start.
 */
package app.player;

import android.util.Log;

import app.coroutine.PlayerPrepareTask;
import app.coroutine.VideoSizeChangeTask;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public final class PlayerEventListener implements Player.Listener {

	public final LgMediaPlayer mediaPlayer;
	/**
	 * Set on entering buffering and cleared once ready is reached, so buffer-end is posted only
	 * after a buffer-start.
	 */
	public boolean buffering;

	public PlayerEventListener(LgMediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public final void onPlaybackStateChanged(int state) {
		String msg = "onPlaybackStateChanged(" + state + ")";
		Intrinsics.checkNotNullParameter(msg, "msg");
		Log.i("ExoMediaPlayer", "i: " + msg);
		LgMediaPlayer lgMediaPlayer = mediaPlayer;
		switch (state) {
			case 1:
				lgMediaPlayer.setState(0);
				break;
			case 2:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnBufferStart()");
				lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 4, (byte) 0));
				buffering = true;
				break;
			case 3:
				// Every move to ready, including the end of each rebuffer, posts the prepared task
				// (code 5), after the buffer-end task (code 6) when buffering was set.
				lgMediaPlayer.setState(1);
				lgMediaPlayer.setStatus(3);
				if (buffering) {
					Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnBufferEnd()");
					lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 6, (byte) 0));
					buffering = false;
				}
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnPrepared()");
				lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 5, (byte) 0));
				break;
			case 4:
				// playWhenReady is cleared before state 9 and status 7 are reported, and the
				// completion task (code 1) is queued last.
				lgMediaPlayer.player.setPlayWhenReady(false);
				lgMediaPlayer.setState(9);
				lgMediaPlayer.setStatus(7);
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnCompletion()");
				lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 1, (byte) 0));
		}
	}

	@Override
	public final void onRenderedFirstFrame() {
		Log.i("ExoMediaPlayer", "i: " + "onRenderedFirstFrame()");
		Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnRenderedFirstFrame()");
		LgMediaPlayer lgMediaPlayer = mediaPlayer;
		lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 2, (byte) 0));
	}

	@Override
	public final void onPlayerError(PlaybackException error) {
		Intrinsics.checkNotNullParameter(error, "error");
		String msg = "onPlayerError(" + error.getMessage() + ")";
		Intrinsics.checkNotNullParameter(msg, "msg");
		Log.e("ExoMediaPlayer", "i: " + msg);
		LgMediaPlayer lgMediaPlayer = mediaPlayer;
		// Status 8 makes stop skip the player's stop call until another status is set.
		lgMediaPlayer.setStatus(8);
		Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnError(1, 1)");
		lgMediaPlayer.post(new PlayerPrepareTask(lgMediaPlayer, 3, (byte) 0));
	}

	@Override
	public final void onVideoSizeChanged(VideoSize vs) {
		Intrinsics.checkNotNullParameter(vs, "videoSize");
		int width = vs.width;
		int height = vs.height;
		String msg = "onVideoSizeChanged(" + width + ", " + height + ")";
		Intrinsics.checkNotNullParameter(msg, "msg");
		Log.i("ExoMediaPlayer", "i: " + msg);
		float pixelRatio = vs.pixelWidthHeightRatio;
		String msg2 = "notifyOnVideoSizeChanged(" + width + ", " + height + ")";
		Intrinsics.checkNotNullParameter(msg2, "msg");
		Log.i("AbstractLgMediaPlayer", "i: " + msg2);
		LgMediaPlayer lgMediaPlayer = mediaPlayer;
		// The pixel width-to-height ratio travels with the size, because width and height alone do
		// not give the display shape when pixels are not square.
		lgMediaPlayer.post(new VideoSizeChangeTask(lgMediaPlayer, pixelRatio, width, height));
	}
}
