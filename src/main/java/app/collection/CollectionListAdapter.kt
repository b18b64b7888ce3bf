/*
 * Feeds a RecyclerView from a mutable list of BottomItem values. It maps each item's dataItemType
 * to a layout resource, builds the matching holder for that layout, and binds item fields onto it.
 * getItemViewType returns the layout id itself, so onCreateViewHolder inflates from viewType and
 * picks the holder class by the same value. onBindViewHolder then casts both holder and item by
 * the item's type, which only holds while the item at a position keeps the type it had when its
 * view type was read. The constructor's listeners reach holders only when they are created.
 */
package app.collection

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotation.list.ListUtils
import app.callbacks.DimenUtils
import app.ui.core.BottomItem
import app.ui.core.BottomViewHolder
import app.ui.core.DataItemType.Bottom as BOTTOM
import app.ui.core.DataItemType.ContainerListItem as CONTAINER
import app.ui.core.DataItemType.ContainerListSubItem as CONTAINER2
import app.ui.core.DataItemType.Divider as HEADER
import app.ui.core.DataItemType.None as NONE
import app.ui.core.DataItemType.Note as NOTE
import app.ui.core.DataItemType.SimpleTextNoteDetail as PARA
import app.ui.core.DataItemType.Header as TEXT
import com.norrenex.app.R
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.model.note.ContainerInfoVO
import com.norrenex.app.ui.common.content.HeaderViewHolder
import com.norrenex.app.ui.common.content.TextItemHolder
import dataitems.BottomBarItem
import app.image.ImageLoader
import androidx.recyclerview.widget.ItemTouchHelper
import kotlin.math.roundToInt

/**
 * Holds the list by reference: items is read on every count, type and bind call, so changes to it
 * show only after the matching RecyclerView notify call.
 */
class CollectionListAdapter(
    val items: ArrayList<BottomItem>,
    val headerClickListener: ContainerActionHandler,
    val fragment: ItemTouchHelper,
    val expandClickListener: ContainerActionHandler,
    val clickListener: ContainerActionHandler,
    val contextMenuListener: ContainerActionHandler,
    val itemClickListener: ContainerActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns a layout resource id rather than a small index. NONE, NOTE, PARA and any unlisted
     * type throw, so the list may hold only CONTAINER, CONTAINER2, BOTTOM, HEADER and TEXT items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].dataItemType) {
            NONE -> throw Exception("不支持 CollectionListItemViewAdapter")
            CONTAINER -> R.layout.view_container_normal
            CONTAINER2 -> R.layout.view_container_normal2
            BOTTOM -> R.layout.view_bottom_bar_normal
            HEADER -> R.layout.view_header_normal
            NOTE -> throw Exception("不支持 CollectionListItemViewAdapter")
            PARA -> throw Exception("不支持 CollectionListItemViewAdapter")
            TEXT -> R.layout.view_text_normal
            else -> throw Exception("不支持 CollectionListItemViewAdapter")
        }
    }

    /**
     * Dispatches on the item's type again and casts both holder and item, so a CONTAINER item that
     * is not a ListContainerVOV2 fails here with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].dataItemType) {
            CONTAINER -> {
                val containerHolder = holder as ContainerViewHolder
                val data = items[position] as ListContainerVOV2
                val itemView = containerHolder.itemView
                containerHolder.item = data
                val binding = containerHolder.binding
                binding.title.text = data.title
                binding.description.text = data.description
                // The description is hidden when it is null, empty or whitespace only, so no blank
                // line is left under the title.
                binding.description.visibility =
                    if (!data.description.isNullOrBlank()) View.VISIBLE else View.GONE
                // Formats the count string resource with contentCount as its argument.
                binding.count.text = itemView.resources.getString(2131951742, data.contentCount)
                // Pinned containers show the pin icon and drop the drag handle. Unpinned ones keep
                // the pin's space as INVISIBLE and show the handle.
                binding.pinIcon.visibility = if (data.pin) View.VISIBLE else View.INVISIBLE
                binding.handle.visibility = if (!data.pin) View.VISIBLE else View.GONE
                ImageLoader.loadImage(binding.cover, data.coverImg, 6)
                binding.arrow.visibility = if (data.hasChildren) View.VISIBLE else View.GONE
                // For example, with hasChildren and isExpanded both true the arrow stays at 0
                // degrees and the handle turns invisible, while a collapsed parent turns the arrow
                // to 180 degrees. Both cases set the rotation, so a recycled view does not keep an
                // earlier item's angle.
                if (data.hasChildren) {
                    if (data.isExpanded) {
                        binding.handle.visibility = View.INVISIBLE
                        binding.arrow.rotation = 0.0f
                    } else {
                        binding.arrow.rotation = 180.0f
                    }
                    binding.arrow.isClickable = true
                }
                // A visible expand arrow takes the place of the pin and handle icons
                if (binding.arrow.visibility == View.VISIBLE) {
                    binding.handle.visibility = View.INVISIBLE
                    binding.pinIcon.visibility = View.INVISIBLE
                }
                val margin = DimenUtils.dp(itemView, 8f).roundToInt()
                val params = binding.card.layoutParams as FrameLayout.LayoutParams
                // An expanded parent gets an 8 top margin, no bottom margin and a visible divider,
                // so its card meets the first child row. A collapsed parent gets 8 on both sides
                // and no divider. Both branches write every field they touch, which clears values
                // left by a recycled view.
                if (data.isExpanded) {
                    binding.card.setBackgroundResource(2131231501)
                    params.topMargin = margin
                    params.bottomMargin = 0
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.card.setBackgroundResource(2131231502)
                    params.topMargin = margin
                    params.bottomMargin = margin
                    binding.divider.visibility = View.GONE
                }
                // Reassigning layoutParams makes the margin changes take effect, because mutating
                // the params object alone does not request a new layout.
                binding.card.layoutParams = params
            }
            // Child rows never show a pin or handle and always have top margin 0, so each one
            // joins the card above it.
            CONTAINER2 -> {
                val childHolder = holder as ContainerViewHolder2
                val data = items[position] as ContainerInfoVO
                val itemView = childHolder.itemView
                childHolder.item = data
                val binding = childHolder.binding
                (binding.title as TextView).text = data.title
                binding.description.text = data.description
                binding.description.visibility =
                    if (!data.description.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.count.text = itemView.resources.getString(2131951742, data.contentCount)
                binding.pinIcon.visibility = View.GONE
                binding.handle.visibility = View.GONE
                ImageLoader.loadImage(binding.cover, data.coverImg, 6)
                val params = binding.card.layoutParams as FrameLayout.LayoutParams
                val margin = DimenUtils.dp(itemView, 8f).roundToInt()
                // Only the last child of a group keeps a bottom margin
                if (data.isLastChild) {
                    // For example, in a group of three children the first two get bottom margin 0
                    // and the third gets 8, which separates the group from the next row.
                    binding.card.setBackgroundResource(2131231497)
                    params.topMargin = 0
                    params.bottomMargin = margin
                } else {
                    binding.card.setBackgroundResource(2131231500)
                    params.topMargin = 0
                    params.bottomMargin = 0
                }
                binding.card.layoutParams = params
            }
            // Rendering of the bottom bar is delegated to renderState, with the item cast to
            // BottomBarItem.
            BOTTOM -> (holder as BottomViewHolder).renderState(items[position] as BottomBarItem)
            HEADER -> {
            }
            NONE -> throw Exception("不支持 CollectionListItemViewAdapter")
            NOTE -> throw Exception("不支持 CollectionListItemViewAdapter")
            PARA -> throw Exception("不支持 CollectionListItemViewAdapter")
            // TEXT items are passed to bindItem without a cast.
            TEXT -> (holder as TextItemHolder).bindItem(items[position])
            else -> throw Exception("不支持 CollectionListItemViewAdapter")
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so it goes straight to ListUtils.inflateView
     * and also selects the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ListUtils.inflateView(parent, viewType, parent, false)
        return when (viewType) {
            // Top-level containers get the ItemTouchHelper plus the expand, click and item
            // listeners. Child rows get contextMenuListener instead of the expand and click
            // listeners.
            R.layout.view_container_normal -> {
                ContainerViewHolder(
                    itemView,
                    fragment,
                    expandClickListener,
                    clickListener,
                    itemClickListener
                )
            }
            R.layout.view_container_normal2 -> {
                ContainerViewHolder2(itemView, fragment, contextMenuListener, itemClickListener)
            }
            R.layout.view_header_normal -> {
                HeaderViewHolder(itemView)
            }
            R.layout.view_bottom_bar_normal -> {
                // Only the bottom bar receives headerClickListener.
                BottomViewHolder(itemView, headerClickListener)
            }
            R.layout.view_text_normal -> TextItemHolder(itemView)
            else -> throw Exception()
        }
    }


}
