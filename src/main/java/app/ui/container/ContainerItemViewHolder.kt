/*
 * Binds one top-level container row from a ListContainerVOV2: it sets the count label, the title
 * and the cover, then picks the background shape, vertical margins and divider from isFirst,
 * isLast and isExpanded. Both click listeners in init read the bean that the last bindItem stored,
 * so clicks only reach the handlers after a bind.
 */
package app.ui.container

import android.view.View
import android.widget.FrameLayout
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
import com.norrenex.app.model.container.list.ListContainerVOV2

class ContainerItemViewHolder(
    itemView: View,
    @JvmField val onItemClick: ClickActionHandler,
    private val onExpandClick: ContainerActionHandler,
) : RecyclerView.ViewHolder(itemView), BottomItemBinder {

    private val binding = ArcContainerItemBinding.bind(itemView)
    lateinit var bean: ListContainerVOV2

    init {
        UiHelpers.setThrottledClickListener(binding.resDownLoadRootLayout) {
            // Clicks before the first bind are dropped, because reading an uninitialized lateinit
            // would throw.
            if (::bean.isInitialized) {
                onItemClick(bean)
            }
        }
        binding.resDownloadIconImg.setOnClickListener {
            if (::bean.isInitialized) {
                // Passes the holder rather than the item; the handler can read bean from it.
                onExpandClick(this)
            }
        }
    }

    override fun bindItem(item: BottomItem) {
        // Throws ClassCastException if any other BottomItem type is bound here.
        bean = item as ListContainerVOV2
        val resDownloadItemTitle = binding.resDownloadItemTitle
        val resDownLoadDivider = binding.resDownLoadDivider
        resDownloadItemTitle.text =  itemView.resources.getString(R.string.label_servers_count_resource,bean.contentCount)
        binding.resDownloadProgressPlayer.text = bean.title
        binding.resDownloadCoverImg.load(bean.coverImg, 6)
        // The pixel value ListUtils.dpToPx gives for 8f, rounded to an int, used for the outer
        // gaps of a group.
        val eight = DimenUtils.roundToInt(ListUtils.dpToPx(itemView, 8f))
        // The params are edited in place, and every branch writes both margins because a recycled
        // holder keeps the values of its previous item.
        val layoutParams = binding.resDownLoadRootLayout.layoutParams as FrameLayout.LayoutParams

        // Rotation is set only when the icon shows, so a stale rotation on a childless row stays
        // hidden.
        binding.resDownloadIconImg.isVisible = bean.hasChildren

        // 旋转展开图标：展开时 0°，收起时 180°
        if (bean.hasChildren) {
            if (bean.isExpanded) {
                binding.resDownloadIconImg.rotation = 0f
            } else {
                binding.resDownloadIconImg.rotation = 180f
            }
        }

        // Example: a lone collapsed container gets the single shape with eight on both sides; once
        // expanded it uses the top shape with a zero bottom margin.
        if (bean.isFirst && bean.isLast) {
            if (bean.isExpanded) {
                binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_top_shape)
                layoutParams.topMargin = eight
                layoutParams.bottomMargin = 0
            } else {
                binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_single_shape)
                layoutParams.topMargin = eight
                layoutParams.bottomMargin = eight
            }
            // isInvisible keeps the divider's space, so the row height does not change when the
            // divider hides.
            resDownLoadDivider.isInvisible = true
        } else if (bean.isFirst) {
            binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_top_shape)
            layoutParams.topMargin = eight
            layoutParams.bottomMargin = 0
            if (bean.isExpanded) {
                resDownLoadDivider.isInvisible = true
            } else {
                resDownLoadDivider.isVisible = true
            }
        } else if (bean.isLast) {
            resDownLoadDivider.isInvisible = true
            // The bottom gap is added only when the group closes here, which is when the last row
            // is collapsed.
            if (bean.isExpanded) {
                binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_bottom_shape)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            } else {
                binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_middle_shape)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = eight
            }
        } else {
            // Middle rows use the bottom shape with no margins and, like the first row, hide the
            // divider only while expanded.
            binding.resDownLoadRootLayout.setBackgroundResource(R.drawable.bg_list_separate_bottom_shape)
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            if (bean.isExpanded) {
                resDownLoadDivider.isInvisible = true
            } else {
                resDownLoadDivider.isVisible = true
            }
        }
    }
}
