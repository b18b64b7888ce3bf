package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.norrenex.app.R

/**
 * A row of the container picker (item_arc_container_container, a container, and
 * item_arc_container_item, a container inside one); the expand icon is only in the first.
 */
class ArcContainerItemBinding(
    val root: FrameLayout,
    @JvmField val resDownLoadRootLayout: ViewGroup,
    @JvmField val resDownloadCoverImg: ImageView,
    @JvmField val resDownloadProgressPlayer: TextView,
    @JvmField val resDownloadItemTitle: TextView,
    @JvmField val resDownLoadDivider: View,
    private val iconImg: ImageView?,
) : ViewBinding {
    /** The expand icon of a container row; a row without one throws. */
    val resDownloadIconImg: ImageView
        get() = iconImg ?: throw NullPointerException("Missing required view with ID: resDownloadIconImg")

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ArcContainerItemBinding {
            fun <T : View> need(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ArcContainerItemBinding(
                view as FrameLayout, need(R.id.resDownLoadRootLayout), need(R.id.resDownloadCoverImg),
                need(R.id.resDownloadProgressPlayer), need(R.id.resDownloadItemTitle), need(R.id.resDownLoadDivider),
                view.findViewById(R.id.resDownloadIconImg),
            )
        }
    }
}
