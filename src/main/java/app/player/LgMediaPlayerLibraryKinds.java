// The kinds of LgMediaPlayer that copy library internals and that nothing in the project creates, kept apart as they stood:
// ExoPlayer's internals that the class inlined (its builder check, media item and source setup, playlist masking, stop sequence,
// thread checks and ad buffering). The class in LgMediaPlayer.java calls the real libraries instead; this class
// stays out of the build.
package app.player;

import android.content.Context;
import android.net.Uri;
import android.widget.MediaController;

import app.callbacks.CallbackAdapter;

import com.google.android.material.datepicker.DatePickerFactory;

import config.ConfigurationContainer;

import dialog.DialogBuilder;

import errors.ExceptionBox;

import eventdispatch.MultiCallback;

import setup.TransitionSetupCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.ClippingConfiguration;
import media.IllegalSeekPositionException;
import media.MediaItemConfig;
import media.MediaMetadata;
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
import source.ShuffleOrder;

/**
 * Implements MediaController.MediaPlayerControl over an ExoPlayerImpl made once in the
 * constructor; the methods shown run verifyApplicationThread before they read or change the
 * player's state.
 */
public final class LgMediaPlayerLibraryKinds implements MediaController.MediaPlayerControl {

	public final Context context;
	public final ExoPlayerImpl player;

	public LgMediaPlayerLibraryKinds(Context context) {
		this.context = context;
		ExoPlayerBuilder builder = new ExoPlayerBuilder(context);
		// checkState throws if this builder was already used; setting built before the player is
		// made marks the builder as spent, so it yields at most one player.
		Assertions.checkState(!builder.built);
		builder.built = true;
		this.player = new ExoPlayerImpl(builder);
	}

	public void prepare(Uri uri) {
		ConfigurationContainer msgSource = new ConfigurationContainer(20);
		ImmutableValues stat = ImmutableDefaults.DEFAULT_VALUES;
		ImmutableCollections serverName = ImmutableCollections.EMPTY;
		List emptyList = Collections.EMPTY_LIST;
		RequestMetadata requestMetadata = RequestMetadata.EMPTY;
		MediaItemConfig config = null;
		// A null uri leaves config null; any other uri is paired with the empty collection.
		if (uri != null) {
			config = new MediaItemConfig(uri, serverName);
		}

		String mediaId = "";
		ClippingConfiguration emptyClippingConfiguration = new ClippingConfiguration();
		MediaMetadata emptyMediaMetadata = MediaMetadata.EMPTY;
		DatePickerFactory factorySource = new DatePickerFactory(6);
		DialogBuilder mediaSourceFactory = new DialogBuilder(this.context, factorySource);
		TransitionSetupCallback setupCallback = new TransitionSetupCallback();
		CallbackAdapter drmProvider = new CallbackAdapter(9, setupCallback);
		MultiCallback loadErrorPolicy = new MultiCallback(20);
		ExoPlayerImpl t = this.player;
		t.verifyApplicationThread();
		List sources = Collections.singletonList(mediaSource);
		t.verifyApplicationThread();
		t.verifyApplicationThread();
		t.getCurrentWindowIndexInternal(t.playbackInfo);
		t.getCurrentPosition();
		// Raised once for the set-sources command that this call posts to the internal handler
		// further down.
		++t.pendingOperationAcks;
		List holders = t.mediaSourceHolders;
		// Any playlist already held is dropped before the new sources go in, so prepare replaces
		// rather than appends; an empty list skips the removal.
		if (!holders.isEmpty()) {
			t.removeMediaSourceHolders(holders.size());
		}

		List newHolders = new ArrayList();

		// Each source gets a holder, and a MediaSourceInfo with the holder's uid and source is
		// inserted at the same index; for one source, newHolders ends as [holder] and
		// mediaSourceHolders as [info].
		for (int index = 0; index < sources.size(); ++index) {
			MediaSourceHolder holder = new MediaSourceHolder((MediaSource) sources.get(index), t.useLazyPreparation);
			newHolders.add(holder);
			MediaSourceInfo info = new MediaSourceInfo(holder.uid, holder.mediaSource);
			holders.add(index, info);
		}

		// The shuffle order grows by as many entries as were added, and the timeline is then built
		// from the updated holders and that order.
		t.shuffleOrder = t.shuffleOrder.cloneAndInsert(newHolders.size());
		Timeline timeline = new Timeline(t.mediaSourceHolders, t.shuffleOrder);
		boolean isEmpty = timeline.isEmpty();
		int windowCount = timeline.windowCount;
		if (!isEmpty && -1 >= windowCount) {
			throw new IllegalSeekPositionException();
		}

		// startIndex is the timeline's first window with shuffling off; the masked playback info
		// starts from the period position at that window.
		int startIndex = timeline.getFirstWindowIndex(false);
		PlaybackInfo masked = t.maskTimelineAndPosition(t.playbackInfo, timeline, t.getPeriodPosition(timeline, startIndex, -9223372036854775807L));
		int playbackState = masked.playbackState;
		// The masked state is kept when startIndex is -1 or the state is 1. Otherwise it becomes 2
		// if startIndex is a valid window of a non-empty timeline, and 4 if not; one source with
		// startIndex 0, windowCount 1 and state 3 gives 2.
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
		// Posts message 17 to the internal player's handler and returns at once; the playback info
		// is updated below without waiting for that message to be handled.
		internalPlayer.handler.obtainMessage(17, commandPayload).sendToTarget();
		// True only when the old timeline was non-empty and its current period uid differs from
		// the new one.
		boolean periodChanged = !t.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !t.playbackInfo.timeline.isEmpty();

		// Publishes the new state together with periodChanged and the position computed from
		// newPlaybackInfo.
		t.updatePlaybackInfo(newPlaybackInfo, 0, periodChanged, 4, t.getCurrentPositionUs(newPlaybackInfo), -1, false);
	}

	public void stop() {
			ExoPlayerImpl t = this.player;
			t.verifyApplicationThread();
			// Audio focus is updated with state 1 and the current play-when-ready flag.
			t.audioFocusManager.updateAudioFocus(1, t.getPlayWhenReady());
			ImmutableCollections emptyCues = ImmutableCollections.EMPTY;
			long positionUs = t.playbackInfo.positionUs;
			new ExceptionBox(emptyCues);
	}

	public int getAudioSessionId() {
		ExoPlayerImpl t = this.player;
		t.verifyApplicationThread();
		// Reads the session id held on the player after the thread check.
		return t.audioSessionId;
	}

	public int getBufferPercentage() {
		t.verifyApplicationThread();
			PlaybackInfo info = t.playbackInfo;
			// When the loading period differs from the playing one, the buffered position is taken
			// as the whole duration.
			if (info.loadingPeriodId.equals(info.periodId)) {
			}
			else {
				bufferedPosition = t.getDuration();
			}
	}
}
