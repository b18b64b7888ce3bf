/*
 * Wraps a media3 ExoPlayer behind Android's MediaController.MediaPlayerControl, so a stock
 * MediaController can drive it, and reports changes as two integer codes, a state and a status.
 * setState and setStatus store the code and then post a task carrying it to the main-thread
 * handler, so notifications run on the main looper in the order they were posted.
 * PlayerEventListener, registered in the constructor, turns player events into these same calls
 * and posts. The playback controls have media to act on only after prepare, and stop does nothing
 * while the status still holds its starting values.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.MediaController;

import app.adapter2.DelegatingCallback;
import app.base.ActionRunnable;
import app.base.StartupTask;
import app.callbacks.CallbackAdapter;
import app.adapter2.CacheDispatcher;
import app.coroutine.PlayerPrepareTask;
import app.transition.MultiPurposeHandler;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import eventdispatch.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import collectioninfo.CollectionInfoFactory;

public final class LgMediaPlayer implements MediaController.MediaPlayerControl {

	/**
	 * Handler bound to the main looper; every notification task in these classes goes through it
	 * via post.
	 */
	public final Handler mainHandler;
	public final Context context;
	public final ExoPlayer player;
	/**
	 * Last value passed to setState; it is 0 both at the start and as the idle code, which makes
	 * getDuration report -1.
	 */
	public int state;
	/**
	 * Last value passed to setStatus; it starts at 0, one of the values for which stop does
	 * nothing.
	 */
	public int statusCode;
	public DelegatingCallback eventLogger;
	public CollectionInfoFactory analyticsListener;
	public MultiCallback textOutput;
	public CacheDispatcher drmSessionManager;
	public MultiPurposeHandler audioListener;

	public LgMediaPlayer(Context context) {
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.context = context;
		this.player = new ExoPlayer.Builder(context).build();
		PlayerEventListener listener = new PlayerEventListener(this);
		// The listener keeps this instance and calls back into setState, setStatus and post.
		this.player.addListener(listener);
	}

	public void setState(int state) {
		switch (state) {
			case 0:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnStateChange(MEDIA_STATE_IDLE)");
				break;
			case 1:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnStateChange(MEDIA_STATE_READY)");
				break;
			case 3:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnStateChange(MEDIA_STATE_PAUSE)");
				break;
			case 4:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnStateChange(MEDIA_STATE_PLAYING)");
				break;
			case 9:
				Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnStateChange(MEDIA_STATE_ENDED)");
				break;
			default:
				break;
		}
		// The field is set before the task is posted, so code that reads state while the task
		// waits already sees the new value.
		this.state = state;
		this.post(new ActionRunnable(this, state, 2));
	}

	public void setStatus(int statusCode) {
		String msg = "notifyOnStatusChange(" + statusCode + ")";
		Intrinsics.checkNotNullParameter(msg, "msg");
		Log.i("AbstractLgMediaPlayer", "i: " + msg);
		this.statusCode = statusCode;
		this.post(new PlayerPrepareTask(this, statusCode));
	}

	public void post(Runnable runnable) {
		this.mainHandler.post(runnable);
	}

	public boolean canPause() { return true; }

	public boolean canSeekBackward() { return true; }

	public boolean canSeekForward() { return true; }

	public void setPlaybackSpeed(float speed) {
		ExoPlayer t = this.player;
		PlaybackParameters current = t.getPlaybackParameters();
		// Only the speed changes and the current pitch is carried over, so speed 1.5 with pitch
		// 1.0 gives parameters (1.5, 1.0).
		PlaybackParameters newPlaybackParameters = new PlaybackParameters(speed, current.pitch);
		t.setPlaybackParameters(newPlaybackParameters);
	}

	/**
	 * Replaces the player's playlist with a single progressive source for the given uri and prepares it.
	 */
	public void prepare(Uri uri) {
		// A null uri throws NullPointerException before any player state is touched.
		Objects.requireNonNull(uri);
		MediaItem mediaItem = MediaItem.fromUri(uri);
		ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this.context)).createMediaSource(mediaItem);
		// The new source replaces the playlist instead of being appended.
		this.player.setMediaSource(mediaSource);
		// Status 1 is reported before prepare and 2 after it, and both tasks are queued ahead of
		// the StartupTask posted below.
		this.setStatus(1);
		this.player.prepare();
		this.setStatus(2);
		Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnPreparing()");
		this.post(new StartupTask(this));
	}

	public void stop() {
		// Status 0 (before any prepare), 1, 8 (set by onPlayerError) and 9 skip the stop; any
		// other status stops the player and reports 6.
		if (this.statusCode != 0 && this.statusCode != 1 && this.statusCode != 8 && this.statusCode != 9) {
			ExoPlayer t = this.player;
			t.stop();
			this.setStatus(6);
		}

	}

	public int getAudioSessionId() {
		ExoPlayer t = this.player;
		return t.getAudioSessionId();
	}

	public int getBufferPercentage() {
		ExoPlayer t = this.player;

		long bufferedPosition;
		// During an ad the ad's buffered position is used; otherwise the content's.
		if (t.isPlayingAd()) {
			bufferedPosition = t.getBufferedPosition();
		}
		else {
			bufferedPosition = t.getContentBufferedPosition();
		}

		long duration = t.getDuration();
		// If either value is media3's unset-time sentinel the result is 0, and a zero duration
		// gives 100 so there is no division by zero. Example: 30000 ms buffered of 120000 ms gives
		// 3000000 / 120000 = 25, then clamped to 0..100.
		if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
			if (duration == 0L) {
				return 100;
			}

			return Util.constrainValue((int) (bufferedPosition * 100L / duration), 0, 100);
		}

		return 0;
	}

	public int getCurrentPosition() {
		ExoPlayer t = this.player;
		return (int) t.getCurrentPosition();
	}

	public int getDuration() {
		long duration = this.player.getDuration();
		// Gives -1 while state is 0 or the duration is unknown, else the milliseconds narrowed to
		// int.
		return this.state == 0 || duration == -9223372036854775807L ? -1 : (int) duration;
	}

	public boolean isPlaying() {
		ExoPlayer t = this.player;
		int s = t.getPlaybackState();
		// True only in ExoPlayer's buffering (2) or ready (3) state with playWhenReady set; idle
		// (1) and ended (4) give false.
		return s == 1 ? false : (s == 2 || s == 3 ? t.getPlayWhenReady() : false);
	}

	public void pause() {
		this.player.setPlayWhenReady(false);
		// State 3 is posted before status 5, so listeners see the pause state first.
		this.setState(3);
		this.setStatus(5);
	}

	public void seekTo(int pos) {
		ExoPlayer t = this.player;
		// Seeks within the current media item; pos is in milliseconds.
		t.seekTo(t.getCurrentMediaItemIndex(), pos);
	}

	public void start() {
		this.player.setPlayWhenReady(true);
		// As in pause, the state task is queued before the status task.
		this.setState(4);
		this.setStatus(4);
	}
}
