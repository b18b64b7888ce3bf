/*
 * Loads artwork through Coil, then shows the helper's notification with id 1. While playing, the
 * notification goes to startForeground. Otherwise the service leaves the foreground and the paused
 * notification is posted only if POST_NOTIFICATIONS is granted.
 */
package app.coroutine

import android.app.Service
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap

suspend fun updateNotification(
    loader: ImageLoader,
    request: ImageRequest,
    owner: MediaNotificationHelper,
    mediaSession: MediaSessionCompat,
    title: String?,
    artist: String?,
    album: String?,
    isPlaying: Boolean
) {
    // A failed load gives a null bitmap, and the notification is still posted without an image.
    val result = loader.execute(request) as? SuccessResult
    // execute suspends until the request finishes, so the notification is built after the image
    // attempt.
    val bitmap = result?.image?.toBitmap()

    if (owner.notificationManager == null) {
        owner.notificationManager = NotificationManagerCompat.from(owner.service)
    }
    if (isPlaying) {
        val notification = owner.buildNotification(mediaSession, title, artist, album, bitmap, isPlaying)
        owner.service.startForeground(1, notification)
    } else {
        // DETACH keeps the notification showing, and notify with the same id replaces it.
        owner.service.stopForeground(Service.STOP_FOREGROUND_DETACH)
        val notification = owner.buildNotification(mediaSession, title, artist, album, bitmap, isPlaying)
        if (ContextCompat.checkSelfPermission(owner.service, "android.permission.POST_NOTIFICATIONS") == 0) {
            val notificationManager = owner.notificationManager
            notificationManager?.notify(1, notification)
        }
    }
}
