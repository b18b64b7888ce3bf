/*
 * bind looks up the row's children by id and passes them, with the row as root, to the
 * constructor.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.norrenex.app.R

/** A row of the annotation list in list mode (item_annotation_compact): a title, its time and its count. */
class ItemAnnotationCompactBinding(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val itemLayout: ViewGroup,
    @JvmField val titleText: TextView,
    @JvmField val timeText: TextView,
    @JvmField val countText: TextView,
    @JvmField val divider: View,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): ItemAnnotationCompactBinding {
            // T is inferred from the constructor parameter that each call fills; a missing id
            // throws NullPointerException naming it.
            fun <T : View> need(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run left to right, so a root that is not a FrameLayout throws
            // ClassCastException before any child lookup.
            return ItemAnnotationCompactBinding(
                view as FrameLayout, need(R.id.itemLayout), need(R.id.titleText), need(R.id.timeText),
                need(R.id.countText), need(R.id.divider),
            )
        }
    }
}
