package app.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import coil3.SingletonImageLoader
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads remote images into views (through Coil, with rounded corners given in pixels), gets
 * drawables, and formats the dates, times and durations shown in lists.
 */
object ImageLoader {

    /**
     * Sets up the shared Coil loader, with cross-fading images; it replaces one already made, as
     * the splash opens again in a running process, where setSafe would throw.
     */
    @JvmStatic
    fun init(context: Context) {
        val appContext = context.applicationContext
        SingletonImageLoader.setUnsafe {
            coil3.ImageLoader.Builder(appContext).crossfade(true).build()
        }
    }

    /** Lets the activity draw behind the system bars; the insets are applied by its views. */
    @JvmStatic
    fun prepareWindow(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?, radius: Number) {
        val px = radius.toFloat()
        view.load(url) {
            if (px > 0f) transformations(RoundedCornersTransformation(px))
        }
    }

    @JvmStatic
    fun load(view: ImageView, url: String?, circle: Boolean, crossfade: Boolean) {
        view.load(url) {
            crossfade(crossfade)
            if (circle) transformations(CircleCropTransformation())
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Number) = load(view, url, radius)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, circle: Boolean, crossfade: Boolean) =
        load(view, url, circle, crossfade)

    @JvmStatic
    fun loadCover(view: ImageView, url: String?, radius: Number) = load(view, url, radius)

    @JvmStatic
    fun loadRounded(view: ImageView, url: String?, radiusPx: Float) = load(view, url, radiusPx)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    // ---- dates and times ----

    /** Formats epoch milliseconds with the pattern; null gives an empty text. */
    @JvmStatic
    fun formatDate(millis: Long?, pattern: String): String =
        if (millis == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** The full date with the short weekday, as in 2024/5/6 周一. */
    @JvmStatic
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy/M/d E", Locale.CHINA).format(Date(millis))

    @JvmStatic
    fun formatTime(millis: Long?, pattern: String): String = formatDate(millis, pattern)

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = formatDate(millis, pattern)

    @JvmStatic
    fun formatTimestamp(millis: Long?, pattern: String): String = formatDate(millis, pattern)

    /** A time that the server sends as text: milliseconds are formatted, any other text is shown as it is. */
    @JvmStatic
    fun formatTimestamp(time: String?, pattern: String): String =
        time?.toLongOrNull()?.let { formatDate(it, pattern) } ?: time.orEmpty()

    /** The same, under the name that the note info panel formats its publish and collect dates by. */
    @JvmStatic
    fun formatDate(time: String?, pattern: String): String = formatTimestamp(time, pattern)

    /** A play position or length in milliseconds as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val totalSeconds = (if (millis < 0) 0 else millis) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /** A reading time in seconds as 45秒, 12分钟 or 1小时5分钟. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        if (s < 60) return "${s}秒"
        val minutes = s / 60
        if (minutes < 60) return "${minutes}分钟"
        val rest = minutes % 60
        return if (rest == 0L) "${minutes / 60}小时" else "${minutes / 60}小时${rest}分钟"
    }
}
