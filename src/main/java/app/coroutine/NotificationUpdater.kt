package app.coroutine

import android.app.Service
import android.support.v4.media.session.w_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.base.AppContext
import app.dispatch.ImageRequest
import app.dispatch.ImageResult
import app.fetch.image.ImageDecoder
import app.fetch.image.ImageFetcher
import com.norrenex.app.base.medai.MediaSessionService

suspend fun updateNotification(
    loader: ImageFetcher,
    request: ImageRequest,
    owner: w_2,
    mediaSession: w_2,
    title: String?,
    artist: String?,
    album: String?,
    isPlaying: Boolean
) {
    // A failed or non-ImageResult load gives a null bitmap, and the notification is still posted
    // without an image.
    val result = loader.load(request) as? ImageResult
    val image = result?.image

    val bitmap = if (image != null) ImageDecoder.decode(image) else null

    // Created once and reused on later calls.
    if ((owner.d as NotificationManagerCompat?) == null) {
        owner.d = NotificationManagerCompat.from(owner.b as MediaSessionService)
    }
    // Both branches use id 1, so the same notification is replaced. When paused, DETACH keeps it
    // shown after leaving the foreground.
    if (isPlaying) {
        val notification = owner.J(mediaSession, title, artist, album, bitmap, isPlaying)
        (owner.b as MediaSessionService).startForeground(1, notification)
    } else {
        (owner.b as MediaSessionService).stopForeground(Service.STOP_FOREGROUND_DETACH)
        val notification = owner.J(mediaSession, title, artist, album, bitmap, isPlaying)
        // 0 is PERMISSION_GRANTED. Without it, the paused notification is not reposted.
        if (ContextCompat.checkSelfPermission(AppContext.get(), "android.permission.POST_NOTIFICATIONS") == 0) {
            val notificationManager = owner.d as NotificationManagerCompat?
            notificationManager?.notify(1, notification)
        }
    }
}
