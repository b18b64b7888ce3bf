/*
 * Builds and refreshes the playback notification of a media session. update() reads the title,
 * subtitle, description and icon URI from the queue item's description. It then builds a cover
 * image request and launches updateNotification on a main-thread scope with those values.
 * buildNotification makes the notification itself: it creates the channel when needed and wires
 * three media-button actions that also show in the compact view.
 */
package app.coroutine

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.norrenex.app.base.medai.MediaSessionService
import coroutine.MediaNotificationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the playback notification of the media service in step with the session: title, artist,
 * cover and the previous, play/pause and next actions. A playing item keeps the service in the
 * foreground.
 */
class MediaNotificationHelper(
    @JvmField val service: MediaSessionService,
    @JvmField val config: MediaNotificationConfig
) {
    /**
     * Starts null; nothing in this class assigns it.
     */
    @JvmField
    var notificationManager: NotificationManagerCompat? = null
    /**
     * SupervisorJob keeps one failed update from cancelling later launches on this scope, and
     * Dispatchers.Main runs them on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Built on the first update and then reused for every later cover request.
     */
    private val imageLoader by lazy { ImageLoader.Builder(service).build() }

    /** Posts the notification for the item, loading its cover first. */
    fun update(mediaSession: MediaSessionCompat, item: MediaSessionCompat.QueueItem?, isPlaying: Boolean) {
        val description = item?.description
        // A null item or a missing icon URI still yields a request, with data "", so the
        // notification is posted even without a cover.
        val request = ImageRequest.Builder(service).data(description?.iconUri?.toString() ?: "").build()
        // The strings are read before the launch, so the coroutine works on the item's values as
        // they were at the time of this call.
        scope.launch {
            updateNotification(
                imageLoader, request, this@MediaNotificationHelper, mediaSession,
                description?.title?.toString(), description?.subtitle?.toString(),
                description?.description?.toString(), isPlaying
            )
        }
    }

    /**
     * isPlaying chooses three things: the toggle action (pause or play), its icon and label, and
     * whether the notification is ongoing.
     */
    fun buildNotification(
        mediaSession: MediaSessionCompat,
        title: String?,
        artist: String?,
        album: String?,
        cover: Bitmap?,
        isPlaying: Boolean
    ): Notification {
        // Channels exist only from API 26; on lower levels the builder's channel id goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(NotificationManager::class.java)
            // Creating the channel only when it is absent means it is made once. A null manager
            // skips creation.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW))
            }
        }
        val previous = MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        // For example, isPlaying = true sends ACTION_PAUSE with pauseIcon; false sends ACTION_PLAY
        // with playIcon.
        val toggle = MediaButtonReceiver.buildMediaButtonPendingIntent(
            service, if (isPlaying) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY
        )
        val next = MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        // Actions are added as previous, toggle, next, which gives them indices 0, 1 and 2 for
        // setShowActionsInCompactView. Reordering or adding actions changes what the compact view
        // shows.
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(config.smallIcon)
            .setContentTitle(title)
            .setContentText(artist)
            .setSubText(album)
            .setLargeIcon(cover)
            .setContentIntent(config.contentIntent)
            .setOngoing(isPlaying)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(config.previousIcon, "上一篇", previous)
            .addAction(if (isPlaying) config.pauseIcon else config.playIcon, if (isPlaying) "暂停" else "播放", toggle)
            .addAction(config.nextIcon, "下一篇", next)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )
            .build()
    }

    companion object {
        /**
         * Devices keep a channel once it is created, so a new id here creates a second channel.
         */
        const val CHANNEL_ID = "media_playback"
    }
}
