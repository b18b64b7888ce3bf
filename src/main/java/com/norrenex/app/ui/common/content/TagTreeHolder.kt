/*
 * Draws one row of a two-level tag tree, parent or child, from a ListTagVO; ContentItem binds are
 * cast to BottomItem and take the same path. Click handlers for the row and its arrow are attached
 * once, in init, and reach the current tag through getTag, so each bind only has to refresh the
 * views. A bind sets the label, the note count, the arrow's icon and clickability, and a
 * background with vertical margins. Those let an expanded parent and its children read as one
 * grouped block.
 */
package com.norrenex.app.ui.common.content

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norrenex.app.R
import com.norrenex.app.model.tag.ListTagVO
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.binding.HeaderBinding
import dimen.dp
import app.dispatch.ClickHandler
import com.norrenex.app.ui.common.content.ContentOptions as ViewOptions
import app.reader.ActionClickListener3 as HolderClickListener
import app.api.TagApi as RemoteApi
import util.setThrottledClickListener
import kotlin.math.roundToInt

class TagTreeHolder(
    view: View,
    val api: RemoteApi,
    val options: ViewOptions,
) : RecyclerView.ViewHolder(view), BottomItemBinder, ContentItemBinder {
    private lateinit var tag: ListTagVO

    private val binding: HeaderBinding = HeaderBinding.bind(view)

    init {
        binding.constraintRoot.setThrottledClickListener(ClickHandler(14, this))
        (binding.imageTwo as ImageView).setOnClickListener(HolderClickListener(12, this))
    }

    override fun bind(item: ContentItem) = bindItem(item as BottomItem)

    override fun bindItem(item: BottomItem) {
        tag = item as ListTagVO
        (binding.imageThree as ImageView).visibility = View.INVISIBLE
        binding.imageView.visibility = View.INVISIBLE
        // The dp result is rounded to the nearest whole pixel; a value of 22.4 gives 22.
        val dp8 = itemView.dp(8).roundToInt()
        if (tag.isChild()) {
            binding.subtitleText.text = tag.content
        } else {
            binding.subtitleText.text = tag.name
        }
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = tag.noteCount.toString()
        binding.subtitleText.typeface = Typeface.DEFAULT_BOLD
        (binding.imageTwo as ImageView).visibility = View.VISIBLE
        // Only parents get a working arrow: ic_chevron_up when expanded, arrow_collapse when
        // collapsed; other tags show arrow_expand but ignore taps, and children then hide the
        // arrow.
        if (tag.isParent()) {
            if (tag.isExpanded) {
                (binding.imageTwo as ImageView).setImageResource(R.drawable.ic_chevron_up)
            } else {
                (binding.imageTwo as ImageView).setImageResource(R.drawable.arrow_collapse)
            }
            (binding.imageTwo as ImageView).isClickable = true
        } else {
            (binding.imageTwo as ImageView).setImageResource(R.drawable.arrow_expand)
            (binding.imageTwo as ImageView).isClickable = false
        }
        if (tag.isChild()) {
            (binding.imageTwo as ImageView).visibility = View.INVISIBLE
        }

        val layoutParams = binding.constraintRoot.layoutParams as FrameLayout.LayoutParams
        // There are four shapes. An expanded parent opens the block with a top margin only, the
        // last child closes it with a bottom margin only, and other children sit flush in the
        // middle. Anything else, such as a collapsed parent, stands alone with dp8 above and
        // below.
        if (tag.isParent() && tag.isExpanded) {
            binding.constraintRoot.setBackgroundResource(R.drawable.shape_header_top)
            layoutParams.topMargin = dp8
            layoutParams.bottomMargin = 0
            binding.footerView.visibility = View.VISIBLE
        } else if (tag.isChild() && tag.isLastChild) {
            binding.constraintRoot.setBackgroundResource(R.drawable.shape_header_bottom)
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = dp8
            binding.footerView.visibility = View.INVISIBLE
        } else if (tag.isChild()) {
            binding.constraintRoot.setBackgroundResource(R.drawable.shape_header_center)
            layoutParams.topMargin = 0
            binding.footerView.visibility = View.VISIBLE
            layoutParams.bottomMargin = 0
        } else {
            binding.constraintRoot.setBackgroundResource(R.drawable.shape_header_default)
            layoutParams.topMargin = dp8
            layoutParams.bottomMargin = dp8
            binding.footerView.visibility = View.INVISIBLE
        }
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout so the margin changes take effect.
        binding.constraintRoot.layoutParams = layoutParams

    }

    /** The tag bound to this row; read by the list when the row's expand arrow is tapped. */
    fun getTag(): ListTagVO = tag
}
