package viewutil

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** The padding a view had before any insets were applied, so each pass starts from it again. */
class InitialPadding(
    @JvmField val start: Int,
    @JvmField val top: Int,
    @JvmField val end: Int,
    @JvmField val bottom: Int,
)

/** Applies window insets to a view as padding on top of the view's initial padding. */
fun interface PaddingInsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding): WindowInsetsCompat
}
