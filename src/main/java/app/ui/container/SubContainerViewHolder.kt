/*
 * Binds one child row under an expanded container from a ContainerInfoVO, filling the same layout
 * as the top-level row. Its shape, margins and divider depend on isLastChild and on whether the
 * parent container is the last one. A tap on the row passes the bound bean to onSubItemClick, and
 * only after a bind has set it.
 */
package app.ui.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArcContainerItemBinding
import app.callbacks.DimenUtils
import app.image.load
import app.reader.ClickActionHandler
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.util.UiHelpers
import app.annotation.list.ListUtils
import com.norrenex.app.R
import com.norrenex.app.model.note.ContainerInfoVO

class SubContainerViewHolder(itemView: View, @JvmField val onSubItemClick: ClickActionHandler) :
    RecyclerView.ViewHolder(itemView), BottomItemBinder {

    private val binding = ArcContainerItemBinding.bind(itemView)
    lateinit var bean: ContainerInfoVO

    init {
        UiHelpers.setThrottledClickListener(binding.resDownLoadRootLayout) {
            // Guards against taps that arrive before any item is bound.
            if (::bean.isInitialized) {
                onSubItemClick(bean)
            }
        }
    }

    override fun bindItem(item: BottomItem) {
        // Any other BottomItem type here throws ClassCastException.
        bean = item as ContainerInfoVO
        val resDownloadItemTitle = binding.resDownloadItemTitle
        val resDownloadProgressLayout = binding.resDownLoadRootLayout
        val resDownLoadDivider = binding.resDownLoadDivider
        resDownloadItemTitle.text = itemView.resources.getString(R.string.label_servers_count_resource, bean.contentCount)
        binding.resDownloadProgressPlayer.text = bean.title
        (binding.resDownloadCoverImg as ImageView).load(bean.coverImg, 6)
        val eight = DimenUtils.roundToInt(ListUtils.dpToPx(itemView, 8f))
        val layoutParams = resDownloadProgressLayout.layoutParams as FrameLayout.LayoutParams
        // parent is dereferenced only for the last child, since && short-circuits, and a null
        // parent there throws. Example: the last child of the last container gets the middle shape
        // and a bottom gap of eight, which closes the whole list.
        if (bean.isLastChild && bean.parent!!.isLast) {
            resDownloadProgressLayout.setBackgroundResource(R.drawable.bg_list_separate_middle_shape)
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = eight
            resDownLoadDivider.isInvisible = true
            return
        } else if (bean.isLastChild && !bean.parent!!.isLast) {
            resDownloadProgressLayout.setBackgroundResource(R.drawable.bg_list_separate_bottom_shape)
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            resDownLoadDivider.isVisible = true
            return
        } else {
            resDownloadProgressLayout.setBackgroundResource(R.drawable.bg_list_separate_bottom_shape)
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            resDownLoadDivider.isInvisible = true
        }
    }
}
