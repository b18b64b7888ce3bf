// The first commit's LgMediaPlayer as it stood, kept apart for the parts of it that copy library internals:
// ExoPlayer's internals that the class inlined (its player builder, renderers, track selection, analytics and DRM plumbing). The class in LgMediaPlayer.java points at the real libraries instead; this second copy of the class
// stays out of the build.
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
import app.coroutine.DrmSessionHandler;
import app.coroutine.PlayerPrepareTask;
import app.transition.MultiPurposeHandler;

import com.google.android.material.datepicker.DatePickerFactory;

import config.ConfigurationContainer;

import dialog.DialogBuilder;

import errors.ExceptionBox;

import eventdispatch.MultiCallback;

import runtime.Intrinsics;

import setup.TransitionSetupCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import collectioninfo.CollectionInfoFactory;

import media.ClippingConfiguration;
import media.ClippingPresets;
import media.IllegalSeekPositionException;
import media.MediaItem;
import media.MediaItemConfig;
import media.MediaMetadata;
import media.PlaybackParameters;
import media.RequestMetadata;

import mediautil.Assertions;
import mediautil.Util;

import immutable.ImmutableCollections;
import immutable.ImmutableDefaults;
import immutable.ImmutableValues;

import playback.ExoPlayerBuilder;
import playback.ExoPlayerImpl;
import playback.InternalHandler;
import playback.MediaSourceHolder;
import playback.MediaSourceInfo;
import playback.PlaybackInfo;
import playback.SetMediaSourcesCommand;
import playback.Timeline;

import source.MediaSource;
import source.ProgressiveMediaSource;
import source.ShuffleOrder;

/**
 * Tracks two separate codes, state and statusCode; each change is stored immediately and its
 * notification is queued on the main looper.
 */
final class LgMediaPlayer implements MediaController.MediaPlayerControl {

	public final Handler mainHandler;
	public final Context context;
	public final ExoPlayerImpl player;
	public int state;
	public int statusCode;
	public DelegatingCallback eventLogger;
	public CollectionInfoFactory analyticsListener;
	public MultiCallback textOutput;
	public DrmSessionHandler drmSessionManager;
	public MultiPurposeHandler audioListener;

	public LgMediaPlayer(Context context) {
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.context = context;
		ExoPlayerBuilder builder = new ExoPlayerBuilder(context);
		// The builder may be used only once; checkState throws if it was already built.
		Assertions.checkState(!builder.built);
		builder.built = true;
		this.player = new ExoPlayerImpl(builder);
		PlayerEventListener listener = new PlayerEventListener(this);
		this.player.listeners.add(listener);
	}

	/**
	 * Unlisted codes are still stored and posted, only without a log line.
	 */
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

	/**
	 * Notifications run later on the main thread, in posting order, after the current call
	 * returns.
	 */
	public void post(Runnable runnable) {
		this.mainHandler.post(runnable);
	}

	public boolean canPause() { return true; }

	public boolean canSeekBackward() { return true; }

	public boolean canSeekForward() { return true; }

	public void setPlaybackSpeed(float speed) {
		ExoPlayerImpl t = this.player;
		PlaybackParameters current = t.getPlaybackParameters();
		// Only the speed changes; the current pitch is carried over.
		PlaybackParameters newPlaybackParameters = new PlaybackParameters(speed, current.pitch);
		t.setPlaybackParameters(newPlaybackParameters);
	}

	/**
	 * Replaces the player's playlist with a single progressive source for the given uri and prepares it.
	 */
	public void prepare(Uri uri) {
		ConfigurationContainer msgSource = new ConfigurationContainer(20);
		ImmutableValues stat = ImmutableDefaults.DEFAULT_VALUES;
		ImmutableCollections serverName = ImmutableCollections.EMPTY;
		List emptyList = Collections.EMPTY_LIST;
		RequestMetadata requestMetadata = RequestMetadata.EMPTY;
		MediaItemConfig config = null;
		if (uri != null) {
			config = new MediaItemConfig(uri, serverName);
		}

		String mediaId = "";
		ClippingConfiguration emptyClippingConfiguration = new ClippingConfiguration();
		MediaMetadata emptyMediaMetadata = MediaMetadata.EMPTY;
		MediaItem mediaItem = new MediaItem(mediaId, new ClippingPresets(msgSource), config, emptyClippingConfiguration, emptyMediaMetadata, requestMetadata);
		DatePickerFactory factorySource = new DatePickerFactory(6);
		DialogBuilder mediaSourceFactory = new DialogBuilder(this.context, factorySource);
		TransitionSetupCallback setupCallback = new TransitionSetupCallback();
		CallbackAdapter drmProvider = new CallbackAdapter(9, setupCallback);
		MultiCallback loadErrorPolicy = new MultiCallback(20);
		// A null uri leaves config null, so this throws NullPointerException before any player
		// state is touched.
		Objects.requireNonNull(config);
		ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, mediaSourceFactory, drmProvider, loadErrorPolicy);

		ExoPlayerImpl t = this.player;
		t.verifyApplicationThread();
		List sources = Collections.singletonList(mediaSource);
		t.verifyApplicationThread();
		t.verifyApplicationThread();
		t.getCurrentWindowIndexInternal(t.playbackInfo);
		t.getCurrentPosition();
		++t.pendingOperationAcks;
		List holders = t.mediaSourceHolders;
		// Every existing source is removed, so the new one replaces the playlist instead of being
		// appended.
		if (!holders.isEmpty()) {
			t.removeMediaSourceHolders(holders.size());
		}

		List newHolders = new ArrayList();

		// Each source gets one holder for the internal player and one info entry for the local
		// list, at the same index.
		for (int index = 0; index < sources.size(); ++index) {
			MediaSourceHolder holder = new MediaSourceHolder((MediaSource) sources.get(index), t.useLazyPreparation);
			newHolders.add(holder);
			MediaSourceInfo info = new MediaSourceInfo(holder.uid, holder.mediaSource);
			holders.add(index, info);
		}

		t.shuffleOrder = t.shuffleOrder.cloneAndInsert(newHolders.size());
		Timeline timeline = new Timeline(t.mediaSourceHolders, t.shuffleOrder);
		boolean isEmpty = timeline.isEmpty();
		int windowCount = timeline.windowCount;
		if (!isEmpty && -1 >= windowCount) {
			throw new IllegalSeekPositionException();
		}

		// Returns -1 for an empty timeline, which leaves the masked playback state unchanged
		// below.
		int startIndex = timeline.getFirstWindowIndex(false);
		PlaybackInfo masked = t.maskTimelineAndPosition(t.playbackInfo, timeline, t.getPeriodPosition(timeline, startIndex, -9223372036854775807L));
		int playbackState = masked.playbackState;
		// Idle stays idle. Otherwise the state becomes 2 when a window exists at startIndex and 4
		// when none does.
		if (startIndex != -1 && playbackState != 1) {
			if (!timeline.isEmpty() && startIndex < windowCount) {
				playbackState = 2;
			}
			else {
				playbackState = 4;
			}
		}

		PlaybackInfo newPlaybackInfo = masked.withPlaybackState(playbackState);

		InternalHandler internalPlayer = t.internalPlayer;
		long startPositionUs = Util.msToUs(-9223372036854775807L);
		ShuffleOrder shuffleOrder = t.shuffleOrder;
		SetMediaSourcesCommand commandPayload = new SetMediaSourcesCommand(newHolders, shuffleOrder, startIndex, startPositionUs);
		// The internal player applies the new sources asynchronously; the masked info below is
		// published at once so callers see the new playlist immediately.
		internalPlayer.handler.obtainMessage(17, commandPayload).sendToTarget();
		// A period change counts only when the previous timeline had content.
		boolean periodChanged = !t.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !t.playbackInfo.timeline.isEmpty();

		t.updatePlaybackInfo(newPlaybackInfo, 0, periodChanged, 4, t.getCurrentPositionUs(newPlaybackInfo), -1, false);
		// Status 1 is queued before the player prepares and status 2 after it, so listeners
		// receive them in that order.
		this.setStatus(1);
		this.player.prepare();
		this.setStatus(2);
		Log.i("AbstractLgMediaPlayer", "i: " + "notifyOnPreparing()");
		this.post(new StartupTask(this));
	}

	public void stop() {
		// Statuses 0, 1, 8 and 9 skip stopping. Status 6 is not in that list, so a second call
		// runs the stop sequence again.
		if (this.statusCode != 0 && this.statusCode != 1 && this.statusCode != 8 && this.statusCode != 9) {
			ExoPlayerImpl t = this.player;
			t.verifyApplicationThread();
			t.audioFocusManager.updateAudioFocus(1, t.getPlayWhenReady());
			t.stopInternal(null);
			ImmutableCollections emptyCues = ImmutableCollections.EMPTY;
			long positionUs = t.playbackInfo.positionUs;
			new ExceptionBox(emptyCues);
			this.setStatus(6);
		}

	}

	public int getAudioSessionId() {
		ExoPlayerImpl t = this.player;
		t.verifyApplicationThread();
		return t.audioSessionId;
	}

	public int getBufferPercentage() {
		ExoPlayerImpl t = this.player;
		t.verifyApplicationThread();

		long bufferedPosition;
		// While an ad plays, its own buffered position counts only if the loading period is the
		// playing one; otherwise the whole duration is reported.
		if (t.isPlayingAd()) {
			PlaybackInfo info = t.playbackInfo;
			if (info.loadingPeriodId.equals(info.periodId)) {
				bufferedPosition = Util.usToMs(t.playbackInfo.bufferedPositionUs);
			}
			else {
				bufferedPosition = t.getDuration();
			}
		}
		else {
			bufferedPosition = t.getContentBufferedPosition();
		}

		long duration = t.getDuration();
		// -9223372036854775807 is treated as unknown here, so either unknown value gives 0.
		if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
			// A zero duration counts as fully buffered, which also avoids dividing by zero.
			if (duration == 0L) {
				return 100;
			}

			// Multiplying in long keeps large millisecond values from overflowing. Example: 30000
			// buffered of 120000 gives 25, clamped to 0..100.
			return Util.constrainValue((int) (bufferedPosition * 100L / duration), 0, 100);
		}

		return 0;
	}

	public int getCurrentPosition() {
		ExoPlayerImpl t = this.player;
		return (int) t.getCurrentPosition();
	}

	public int getDuration() {
		// State 0 reports -1 regardless of what the player holds.
		return this.state == 0 ? -1 : (int) this.player.getDuration();
	}

	public boolean isPlaying() {
		ExoPlayerImpl t = this.player;
		int s = t.getPlaybackState();
		// True only in player states 2 and 3 with play-when-ready set; idle and every other state
		// give false.
		return s == 1 ? false : (s == 2 || s == 3 ? t.getPlayWhenReady() : false);
	}

	public void pause() {
		this.player.setPlayWhenReady(false);
		this.setState(3);
		this.setStatus(5);
	}

	public void seekTo(int pos) {
		ExoPlayerImpl t = this.player;
		t.seekTo(pos, t.getCurrentMediaItemIndex(), false);
	}

	public void start() {
		// Play-when-ready is set before state 4 and status 4 are announced.
		this.player.setPlayWhenReady(true);
		this.setState(4);
		this.setStatus(4);
	}
}
