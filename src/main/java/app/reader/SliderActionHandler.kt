/*
 * Applies slider changes from the reader settings dialog by copying the dialog's current style
 * with one field replaced and handing the copy to styleListener. When styleListener is null the
 * change is dropped. Kinds 0 to 4 pick the field, and any other kind releases a coroutine
 * Semaphore instead. Kinds 1 and 2 read progress as an index into a lookup array, while the others
 * use the raw value or scale it.
 */
package app.reader

import com.litao.slider.NiftySlider
import kotlin.coroutines.CoroutineContext

/**
 * Three-argument actions, mostly slider changes.
 * Different kinds handled by the 'kind' field.
 */
internal class SliderActionHandler(
    private val kind: Int,
    private val receiver: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each slider branch reads only the progress. The slider and fromUser values are cast but not
     * used, so programmatic changes apply the same as drags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val outer = receiver as ReaderSettingsDialog
                val slider = p1 as NiftySlider
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                // Progress is in hundredths, so 120 gives a line height of 1.2.
                val newScale = progress / 100.0
                // The Double result is narrowed to Float to fit the style field.
                outer.styleListener?.invoke(outer.currentStyle.copy(lineHeight = newScale.toFloat()))
                return Unit
            }
            1 -> {
                val outer = receiver as ReaderSettingsDialog
                val slider = p1 as NiftySlider
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                // Progress is a position in blockGaps, not a size, so a progress outside the
                // array's bounds throws.
                val newGap = outer.blockGaps[progress]
                outer.styleListener?.invoke(outer.currentStyle.copy(blockGap = newGap))
                return Unit
            }
            2 -> {
                val outer = receiver as ReaderSettingsDialog
                val slider = p1 as NiftySlider
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                // Progress indexes letterSpacings the same way, with the same bounds rule.
                val newSpacing = outer.letterSpacings[progress]
                outer.styleListener?.invoke(outer.currentStyle.copy(letterSpacing = newSpacing))
                return Unit
            }
            3 -> {
                val outer = receiver as ReaderSettingsDialog
                val slider = p1 as NiftySlider
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                // Font size and margin (kind 4) store the raw progress.
                outer.styleListener?.invoke(outer.currentStyle.copy(fontSize = progress))
                return Unit
            }
            4 -> {
                val outer = receiver as ReaderSettingsDialog
                val slider = p1 as NiftySlider
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                outer.styleListener?.invoke(outer.currentStyle.copy(margin = progress))
                return Unit
            }
            else -> {
                // The three arguments are throwable, value and coroutine context. Whatever the
                // throwable is, only target.release() is called.
                val target = receiver as kotlinx.coroutines.sync.Semaphore
                val throwable = p1 as Throwable
                val value = p2 as Unit
                val coroutineContext = p3 as CoroutineContext
                // A Semaphore released more often than it was acquired throws
                // IllegalStateException.
                target.release()
                return Unit
            }
        }
    }
}
