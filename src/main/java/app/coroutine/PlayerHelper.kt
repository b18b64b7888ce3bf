/*
 * Drives one media player for a media session. playQueueItem2 and seekTo2 either reuse the
 * existing player or build a new one through createPlayer for the queue item's URI, keeping any
 * start position in pendingSeekMs. createPlayer calls release first, which abandons audio focus,
 * stops the progress loop and disposes of the old player; it then requests focus, attaches the
 * shared listeners and posts progressRunnable again. The player's getPlaybackOffset value chooses
 * the branch in each method, and while progressRunnable is posted, updateProgress sends the
 * duration and position to uiState and the listener once a second.
 */
package app.coroutine

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import app.adapter2.CacheDispatcher
import app.adapter2.DelegatingCallback
import app.transition.MultiPurposeHandler
import com.norrenex.app.base.medai.MediaSessionService
import eventdispatch.MultiCallback
import kotlinx.coroutines.cancel

class PlayerHelper(
    val service: MediaSessionService,
    val mediaSession: MediaSessionCompat,
    val sessionUpdater: MediaNotificationHelper,
    @JvmField val uiState: MediaSessionStateHelper,
    @JvmField val artworkLoader: DelegatingCallback,
    connectorListener: PlaybackCallback
) {
    @JvmField val listener: PlaybackCallback = connectorListener

    /**
     * Null until playQueueItem2 or seekTo2 assigns a newly built player, and null again after
     * release; every use of it is null-guarded.
     */
    @JvmField var player: MediaPlayerControlImpl? = null
    @JvmField var playbackSpeed: Float? = null
    /**
     * Start position for a newly built player, or null when the requested position is 0 or less;
     * seekTo2 overwrites it while a seek is pending.
     */
    @JvmField var pendingSeekMs: Long? = null
    /**
     * Set by seekTo2 once a seek is sent, so later seeks only update pendingSeekMs; playQueueItem2
     * clears it when it builds a new player.
     */
    @JvmField var seekPending: Boolean = false
    @JvmField var currentItem: QueueItem? = null

    /**
     * These listener objects are created once, and createPlayer attaches four of them to each new
     * player.
     */
    val errorListener: MultiCallback = MultiCallback(11, this)
    val infoListener: CacheDispatcher = CacheDispatcher(11, this)
    val completionListener: MultiPurposeHandler = MultiPurposeHandler(11)
    val audioFocusListener: AudioFocusHandler = AudioFocusHandler(this)
    val preparedListener: DelegatingCallback = DelegatingCallback(9, this)

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /** Publishes the position once a second while it is posted. */
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // With no player, a tick publishes nothing but still reschedules itself.
            player?.let { updateProgress(this@PlayerHelper, it.currentPosition) }
            // The runnable reposts itself on every tick, so only removeCallbacks in release or
            // createPlayer stops the loop.
            mainHandler.postDelayed(this, 1000L)
        }
    }

    fun createPlayer(): MediaPlayerControlImpl {
        // Releasing first keeps one player and one progress loop at a time, and abandons the old
        // focus before requesting it again.
        release()
        requestFocus()
        Log.i("LgMediaPlayer", "i: build() playerType:0")

        val adapter = MediaPlayerAdapter(service)
        val player = adapter.player
        player.eventLogger = preparedListener
        player.audioListener = completionListener
        player.textOutput = errorListener
        player.drmSessionManager = infoListener

        with(mainHandler) {
            // Removing before posting leaves a single pending copy of the runnable.
            removeCallbacks(progressRunnable)
            post(progressRunnable)
        }
        return MediaPlayerControlImpl(adapter)
    }

    fun pausePlayback() {
        animelistner("pause()")
        listener.onQueueCleared()
        player?.pause()
        val am = service.getSystemService("audio") as AudioManager
        am.abandonAudioFocus(audioFocusListener)
    }

    fun startPlayback() {
        animelistner("start()")
        listener.onPlaybackEnded()
        // A player whose offset is neither null, 0 nor 9 is resumed as is; otherwise the current
        // item is replayed from a saved position.
        val pOffset = player?.getPlaybackOffset()
        if (pOffset != null && pOffset != 9) {
            if (pOffset != 0) {
                requestFocus()
                player?.start()
                return
            }
        }
        val item = currentItem ?: return
        val desc = item.description
        uiState.updateState2(11, 0)
        val extras = desc.extras
        // The saved player position comes first, then the description's position, then 0; for
        // example, extras holding only position_ms = 5000 start playback at 5000.
        val savedPos = if (extras != null && extras.containsKey("key_media_description_extras_player_position_ms"))
            extras.getLong("key_media_description_extras_player_position_ms")
        else null
        val startPos = savedPos ?: run {
            val pos = desc.extras
            if (pos != null && pos.containsKey("key_media_description_extras_position_ms"))
                pos.getLong("key_media_description_extras_position_ms") else 0L
        }
        playQueueItem2(item, startPos)
    }

    fun playQueueItem2(item: QueueItem, startPositionMs: Long?) {
        val desc = item.description
        animelistner("playQueueItem($item, $startPositionMs)")

        val offset = player?.getPlaybackOffset()

        val currentId = currentItem?.description?.mediaId
        val newId = desc.mediaId

        // Same item already paused: just resume it
        if (currentId == newId && offset == 3) {
            requestFocus()
            player?.start()
            return
        }

        // A different mediaId, a missing player, or an offset of 9 or 0 falls through to a new
        // player; the same item in any other state is left untouched.
        if (currentItem?.description?.mediaId == desc.mediaId &&
            offset != 9 &&
            offset != 0 &&
            player != null) {
            return
        }

        currentItem = item
        val control = createPlayer()
        // Positions of 0 or less are dropped, so a start position of 0 plays from the beginning
        // with no pending seek.
        pendingSeekMs = if (startPositionMs != null && startPositionMs > 0) startPositionMs else null

        control.setVideoUri(desc.mediaUri)
        control.start()

        mediaSession.setActive(true)
        sessionUpdater.update(mediaSession, item, true)

        // Assigned only after setup, because the release inside createPlayer cleared player.
        player = control
        seekPending = false
    }

    fun requestFocus() {
        val am = service.getSystemService("audio") as AudioManager
        am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, 2)
    }

    fun seekTo2(positionMs: Long) {
        animelistner("seekTo($positionMs)")
        val offset = player?.getPlaybackOffset()

        // Offsets 4, 3, 1 and 9 seek in place. Only the first seek is sent, and while it is
        // pending later seeks just replace pendingSeekMs, so seeks to 10000 and then 20000 send
        // 10000 and keep 20000.
        if (offset == 4 || offset == 3 ||
            offset == 1 || offset == 9) {
            if (!seekPending) {
                seekPending = true
                player?.seekTo(positionMs.toInt())

                listener.onItemProgress(currentItem?.description, positionMs)
            } else {
                pendingSeekMs = positionMs
            }
            return
        }

        // A null or unlisted offset rebuilds the player at the position without starting it;
        // offset 0 replays the item through playQueueItem2 instead.
        if (offset != 0) {
            val item = currentItem ?: return
            val desc = item.description
            uiState.updateState2(2, 0)

            animelistner("setVideoURI($item, $positionMs)")
            val curId = currentItem?.description?.mediaId
            if (curId == desc.mediaId &&
                player != null &&
                player?.getPlaybackOffset() != 9 &&
                player?.getPlaybackOffset() != 0) {
                return
            }

            currentItem = item
            val control = createPlayer()
            pendingSeekMs = if (positionMs > 0) positionMs else null
            // Unlike playQueueItem2, the new player is not started and the notification shows it paused.
            control.setVideoUri(desc.mediaUri)

            mediaSession.setActive(true)
            sessionUpdater.update(mediaSession, item, false)
            player = control
        } else {
            val item = currentItem ?: return
            uiState.updateState2(11, 0)
            playQueueItem2(item, positionMs)
        }
    }

    /** Applies the speed to the current player and remembers it for the next one. */
    fun setSpeed(speed: Float) {
        playbackSpeed = speed
        player?.let { it.runOnPlayer(SetSpeedAction(it, speed)) }
        uiState.updateSpeed2(speed)
    }

    fun release() {
        val am = service.getSystemService("audio") as AudioManager
        am.abandonAudioFocus(audioFocusListener)

        mainHandler.removeCallbacks(progressRunnable)

        player?.let {
            // The blocking action finishes before the player's scope is cancelled; the second
            // action then goes to runOnPlayer, and player is cleared in either case.
            it.runBlocking(PlayerActionLambda(it, 10))
            it.scope.cancel()
        }

        player?.let {
            it.runOnPlayer(PlayerActionLambda(it, 7))
        }
        player = null
    }

    private fun animelistner(msg: String) {
        Log.i("PlayerHelper", "i: $msg")
    }

    companion object {
        @JvmStatic
        fun updateProgress(helper: PlayerHelper, currentPositionMs: Int) {
            val state = helper.uiState
            val duration = helper.player?.duration

            // The duration is pushed on every tick while a player exists.
            duration?.let { state.updateDuration2(it.toLong()) }

            val offset = helper.player?.getPlaybackOffset()
            val finalMs: Long

            // At offset 9, the uiState item's stored player position is set to the full duration.
            // The reported value prefers the item's duration_ms extra when it is positive;
            // Bundle.getLong returns 0 for a missing key, so the current position is used instead.
            // For example, an extra of 180000 with a position of 179500 reports 180000.
            if (offset == 9) {
                val totalDuration = duration?.toLong() ?: 0L
                state.currentItem?.description?.extras?.putLong(
                    "key_media_description_extras_player_position_ms", totalDuration
                )

                // Once playback completed, report the item's known duration when available
                val newItem = helper.currentItem
                val dur2 = newItem?.description?.extras?.getLong("key_media_description_extras_duration_ms")
                if (dur2 != null && dur2 > 0) {
                    finalMs = dur2
                } else {
                    finalMs = currentPositionMs.toLong()
                }
            } else {
                finalMs = currentPositionMs.toLong()
            }

            state.updatePosition2(finalMs)
            helper.listener.onPositionChanged(finalMs)
        }
    }
}
