/*
 * Receives media session commands and turns them into work on a shared MediaQueueController: queue
 * edits, transport controls, custom actions and media button presses. Each handler reads its
 * collaborators from the controller on every call, so all of them act on the same mutable queue
 * list. Controllers see queue changes only when mediaSession.setQueue is called with that list.
 * Most edits do this at once, while the bulk add and set actions leave it to
 * action_set_queue_done. Queue item ids come from the description's hashCode, not from position.
 */
package app.coroutine

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.KeyEvent
import java.util.Collections

class MediaSessionCallback(val controller: MediaQueueController) : MediaSessionCompat.Callback() {

    /**
     * Inserts at the given position, so index must lie in 0..queue.size. A null description is
     * ignored and nothing is published.
     */
    override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
        val queue = controller.queue
        Log.i(TAG, "i: onAddQueueItem($description, $index)")
        description ?: return
        queue.add(index, MediaSessionCompat.QueueItem(description, description.hashCode().toLong()))
        controller.mediaSession.setQueue(queue)
    }

    /**
     * Appends to the end and publishes the whole list again.
     */
    override fun onAddQueueItem(description: MediaDescriptionCompat?) {
        val queue = controller.queue
        Log.i(TAG, "i: onAddQueueItem($description)")
        description ?: return
        queue.add(MediaSessionCompat.QueueItem(description, description.hashCode().toLong()))
        controller.mediaSession.setQueue(queue)
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
        val mediaSession = controller.mediaSession
        val stateHelper = controller.stateHelper
        val playerHelper = controller.playerHelper
        val itemLoader = controller.itemLoader
        val queue = controller.queue
        Log.i(TAG, "i: onCustomAction($action, $extras)")
        when (action) {
            "action_update_items" -> {
                val currentMediaId = extras?.getString("key_media_id")
                val position = extras?.getLong("key_media_progress") ?: 0L
                val timestamp = extras?.getLong("key_timestamp") ?: 0L
                // Shifts the sent position by the time the extras were in transit, less one
                // second. For example, position 30000 with a timestamp 2500 ms old gives 30000 -
                // 1500 = 28500. Missing extras give 0 for both values, so the shift is large and
                // negative and is clamped to 0 below.
                val adjustedPosition = position - (System.currentTimeMillis() - timestamp - 1000)
                val items = extras?.getParcelableArrayList<MediaDescriptionCompat>("key_set_queue")
                val queueItems = items?.map {
                    MediaSessionCompat.QueueItem(it, it.hashCode().toLong())
                }

                // An empty or missing list leaves the queue and playback untouched. Otherwise the
                // queue is replaced before the current media id is looked up in it.
                if (!queueItems.isNullOrEmpty()) {
                    queue.clear()
                    queue.addAll(queueItems)
                    mediaSession.setQueue(queue)

                    // Playback resumes only if the sent media id is in the new queue. A negative
                    // adjusted position starts from 0.
                    queue.firstOrNull { it.description.mediaId == currentMediaId }?.let {
                        playerHelper.playQueueItem2(it, if (adjustedPosition >= 0L) adjustedPosition else 0L
                        )
                    }
                }

            }
            "action_add_queue" -> {
                val items = extras?.getParcelableArrayList<MediaDescriptionCompat>("key_set_queue")
                val queueItems = items?.map {
                    MediaSessionCompat.QueueItem(it, it.hashCode().toLong())
                }
                // Appends without calling setQueue. Controllers see the change when
                // action_set_queue_done publishes the list.
                if (queueItems != null) {
                    queue.addAll(queueItems)
                }
            }
            "action_set_queue" -> {
                // Clears even when the extras carry no list, so a missing key leaves an empty
                // queue. Publishing is left to action_set_queue_done.
                queue.clear()
                val items = extras?.getParcelableArrayList<MediaDescriptionCompat>("key_set_queue")
                val queueItems = items?.map {
                    MediaSessionCompat.QueueItem(it, it.hashCode().toLong())
                }
                if (queueItems != null) {
                    queue.addAll(queueItems)
                }
            }
            "action_update_item" -> {
                val description = extras?.getParcelable<MediaDescriptionCompat>("key_update_item")
                val mediaId = description?.mediaId
                // indexOfFirst gives -1 when no item matches, and the range check then skips the
                // update.
                val index = queue.indexOfFirst { it.description.mediaId == mediaId }
                if (index in queue.indices) {
                    queue.removeAt(index)
                    // The replacement keeps the old position but gets a new id from the new
                    // description's hashCode.
                    val item = MediaSessionCompat.QueueItem(description, (description?.hashCode() ?: 0).toLong())
                    queue.add(index, item)
                    mediaSession.setQueue(queue)
                    val playQueueItem = playerHelper.currentItem?.description?.mediaId
                    // Only the item the player currently holds is also pushed to the state helper.
                    if (mediaId != null && mediaId == playQueueItem) {
                        stateHelper.updateQueueItem2(index, item)
                    }
                }
            }
            "action_move_item" -> {
                // Bundle.getInt returns 0 for a missing key, so from and to are null only when
                // extras is null.
                val from = extras?.getInt("key_move_item_from")
                val to = extras?.getInt("key_move_item_to")
                if (from != null && to != null) {
                    // In SHUFFLE_MODE_ALL the sent indices count from the end of the list: with 5
                    // items, from 0 and to 1 swap positions 4 and 3. In both modes the two items
                    // are exchanged, not moved. Out-of-range indices skip the swap, but the queue
                    // is still published.
                    if (controller.getQueueSequence() == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                        val loopFrom = queue.size - 1 - from
                        val loopTo = queue.size - 1 - to
                        if (loopFrom in queue.indices && loopTo in queue.indices) {
                            Collections.swap(queue, loopFrom, loopTo)
                        }
                    } else {
                        if (from in queue.indices && to in queue.indices) {
                            Collections.swap(queue, from, to)
                        }
                    }
                    mediaSession.setQueue(queue)
                }
            }
            "action_set_extras" -> {
                mediaSession.setExtras(extras)
            }
            "action_queue_sequence" -> {
                // A missing key reads as 0 and is still applied; only null extras skip the update.
                val queueSequence = extras?.getInt("key_queue_sequence")
                if (queueSequence != null) {
                    stateHelper.queueSequence = queueSequence
                    stateHelper.updatePlaybackState()
                }
            }
            "action_show_levitated_sphere" -> {
                playerHelper.player?.isPlaying
                val mediaItem = playerHelper.currentItem
                val item = controller.service.toPlayerItem(mediaItem?.description)
                val service = itemLoader.service
                val showSphere = { itemLoader.show(item) }
                // 没有悬浮窗权限时先申请权限
                if (Settings.canDrawOverlays(service)) {
                    showSphere()
                } else {
                    val request = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + service.packageName))
                    service.startActivity(request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            "action_hide_levitated_sphere" -> {
                itemLoader.hide()
            }
            "action_show_levitated_close_sphere" -> {
            }
            "action_hide_levitated_close_sphere" -> {
            }
            "action_set_levitated_visibility_sphere" -> {
                // A missing key reads as 0; only null extras leave the view as it is.
                val visibility = extras?.getInt("key_levitated_visibility")
                visibility?.let {
                    itemLoader.view.visibility = visibility
                }
            }
            "action_update_levitated_sphere_progress" -> {
                // Missing values default to playing, with progress and duration 0.
                val isPlaying = extras?.getBoolean("key_player_playing", true) ?: true
                val progress = extras?.getLong("key_player_progress", 0L) ?: 0L
                val duration = extras?.getLong("key_player_duration", 0L) ?: 0L
                itemLoader.updateProgress(isPlaying, progress, duration)
            }
            "action_set_queue_done" -> {
                // Publishes the queue built up by action_set_queue or action_add_queue. If the
                // player's current media id is no longer in it, the listener gets onQueueCleared
                // and playback stops. With no current item, nothing else happens.
                mediaSession.setQueue(queue)
                val mediaId = playerHelper.currentItem?.description?.mediaId
                if (mediaId != null) {
                    val playing = mediaId in queue.map { it.description.mediaId }
                    if (!playing) {
                        if (playerHelper.currentItem?.description != null) {
                            controller.listener.onQueueCleared()
                        }
                        controller.stopPlayback()
                    }
                }
            }
        }
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        val playerHelper = controller.playerHelper
        var isHandled = false
        val keyEvent = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        Log.i(TAG, "i: onMediaButtonEvent: $keyEvent, ${keyEvent?.keyCode}")
        keyEvent?.run {
            // Returns true for these four keys on both key down and key up, but acts only on key
            // down, so one press fires once. Any other key, or a missing event, returns false.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
            ) {
                isHandled = true
                if (action == KeyEvent.ACTION_DOWN) when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        playerHelper.startPlayback()
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        playerHelper.pausePlayback()
                    }

                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        // Next goes through onItemCompleted, the same path as onSkipToNext.
                        controller.onItemCompleted()
                    }

                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        // Matches onSkipToPrevious: in SHUFFLE_MODE_ALL, previous skips forward.
                        if (controller.getQueueSequence() == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                            controller.skipToNext()
                        } else {
                            controller.skipToPrevious()
                        }
                    }
                }
            }
        }
        return isHandled
    }

    override fun onPause() {
        Log.i(TAG, "i: onPause()")
        controller.playerHelper.pausePlayback()
    }

    override fun onPlay() {
        Log.i(TAG, "i: onPlay()")
        controller.playerHelper.startPlayback()
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        val stateHelper = controller.stateHelper
        val queue = controller.queue
        Log.i(TAG, "i: onPlayFromMediaId($mediaId)")
        if (mediaId == null) {
            return
        }

        // An id that is not in the queue ends the call without playing or changing state.
        val index = queue.indexOfFirst { it.description.mediaId == mediaId }
        if (index in queue.indices) {
            val item = queue[index]
            val prepare = extras?.getBoolean("key_media_prepare", false) ?: false

            val positionMs = extras?.getLong("key_media_description_extras_position_ms")
            // The presence of the key, not its value, selects an explicit seek, and positionMs is
            // passed on as given.
            if (extras != null && extras.containsKey("key_media_description_extras_position_ms")) {
                // 明确的seek
                if (prepare) {
                    controller.prepareItem(index, item, positionMs)
                } else {
                    controller.playItem(index, item, positionMs)
                }
            } else {
                // Otherwise the item's stored position is used, restarting from 0 once it has
                // reached the end. For example, position 180000 with duration 180000 gives 0,
                // while a duration of 0 or less keeps the stored position.
                var position = MediaQueueController.getPositionMs(item)
                val duration = MediaQueueController.getDurationMs(item)
                if (duration > 0 && position >= duration) {
                    position = 0
                }

                if (prepare) {
                    controller.prepareItem(index, item, position)
                } else {
                    controller.playItem(index, item, position)
                }
            }

            // A prepare reports STATE_PAUSED and a play reports STATE_SKIPPING_TO_QUEUE_ITEM, both
            // at position 0.
            if (prepare) {
                stateHelper.updateState2(PlaybackStateCompat.STATE_PAUSED, 0)
            } else {
                stateHelper.updateState2(PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM, 0)
            }
        }
    }

    override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
        val mediaSession = controller.mediaSession
        val playerHelper = controller.playerHelper
        val queue = controller.queue
        Log.i(TAG, "i: onRemoveQueueItem($description)")
        description ?: return
        val mediaId = playerHelper.currentItem?.description?.mediaId
        // The player moves past the current item while it is still in the queue, and only then is
        // the item removed.
        if (description.mediaId == mediaId) {
            // 正在播放，移除则播放下一首
            controller.onItemCompleted()
        }
        // removeIf drops every entry with this media id, duplicates included.
        queue.removeIf { it.description.mediaId == description.mediaId }
        mediaSession.setQueue(queue)
    }

    override fun onSeekTo(pos: Long) {
        Log.i(TAG, "i: onSeekTo($pos)")
        controller.playerHelper.seekTo2(pos)
    }

    override fun onSetPlaybackSpeed(speed: Float) {
        Log.i(TAG, "i: onSetPlaybackSpeed($speed)")
        controller.playerHelper.setSpeed(speed)
    }

    override fun onSkipToNext() {
        Log.i(TAG, "i: onSkipToNext()")
        controller.onItemCompleted()
    }

    override fun onSkipToPrevious() {
        Log.i(TAG, "i: onSkipToPrevious()")
        // In SHUFFLE_MODE_ALL, skipping back calls skipToNext instead.
        if (controller.getQueueSequence() == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
            controller.skipToNext()
        } else {
            controller.skipToPrevious()
        }
    }

    override fun onStop() {
        Log.i(TAG, "i: onStop()")
        controller.stopPlayback()
    }

    companion object {
        private const val TAG = "LgMediaSessionConnector"
    }
}
