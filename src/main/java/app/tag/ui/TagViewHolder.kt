package app.tag.ui

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.binding.HeaderBinding
import app.callbacks.DimenUtils
import app.tag.serializer.GroupType
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.util.UiHelpers
import com.norrenex.app.R
import com.norrenex.app.model.tag.ListTagVO
import kotlin.math.roundToInt
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * ViewHolder for a tag row: parent tags, their children and standalone tags.
 */
class TagViewHolder(
    view: View,
    // Null when only the note count is shown instead of the pin and cog icons
    private val adapter: ItemTouchHelper?,
    private val onExpandClick: (ListTagVO) -> Unit,
    private val showContextMenu: (ListTagVO) -> Unit,
    private val onClick: (ListTagVO) -> Unit
) : RecyclerView.ViewHolder(view), BottomItemBinder {

    /**
     * Every listener below reads bean, so a touch before the first bindItem throws
     * UninitializedPropertyAccessException.
     */
    private val binding = HeaderBinding.bind(view)

    init {
        with(binding) {
            UiHelpers.setThrottledClickListener(constraintRoot, ::onItemClicked)
            constraintRoot.setOnLongClickListener(::onItemLongClicked)
            constraintRoot.setOnTouchListener { v, e ->
                // Long click is switched off while the context menu opens; allow it again once the touch ends
                if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    v.isLongClickable = true
                }
                // Returning false leaves the event unconsumed, so the row's own click and
                // long-click detection still runs.
                false
            }
            imageView.setOnTouchListener { _, e ->
                if (e.action == MotionEvent.ACTION_UP) {
                    // The menu opens on ACTION_UP, and returning false leaves the event to the
                    // view's normal handling.
                    showContextMenu(bean)
                }
                false
            }
            imageTwo.setOnClickListener {
                onExpandClick(bean)
            }
        }
    }

    lateinit var bean: ListTagVO

    override fun bindItem(item: BottomItem) {
        // Only ListTagVO items may be bound here; any other BottomItem throws ClassCastException.
        bean = item as ListTagVO

        bindUI()
    }

    private fun onItemClicked(v: View) {
        onClick(bean)
    }

    private fun onItemLongClicked(v: View): Boolean {
        // Turned off until the touch ends, so holding the finger down cannot trigger a second
        // context menu.
        v.isLongClickable = false
        // Posted so the menu opens after this handler has returned true and the current touch
        // event is done.
        v.post {
            showContextMenu(bean)
        }
        return true
    }

    /**
     * Binds the tag's texts, icons, background and margins.
     */
    private fun bindUI() = with(binding) {

        // Item view is the holder's itemView
        val marginLarge = DimenUtils.dp(itemView, 8f).roundToInt()
        // roundToInt rounds to the nearest whole pixel, e.g. 22.75 becomes 23.
        val marginNone = 0
        if (bean.isChild()) {
            subtitleText.setText(bean.content)
        } else {
            subtitleText.setText(bean.name)
        }


        // Reset on every bind because child rows hide it below, and a recycled holder would
        // otherwise keep it hidden.
        imageTwo.visibility = View.VISIBLE
        //Convert the note count number into a String
        val noteCountTxt = bean.noteCount.toString()

        titleText.text = noteCountTxt

        // Without an adapter only the note count is shown
        if (adapter == null) {
            // INVISIBLE rather than GONE keeps the icons' space, so rows line up whether or not an
            // adapter is given.
            imageThree.visibility = View.INVISIBLE
            imageView.visibility = View.INVISIBLE
            titleText.visibility = View.VISIBLE
        } else {
            titleText.visibility = View.GONE
            //Show pin if tag is pinned and belongs to Pin group
            if (bean.groupType == GroupType.Pin && bean.pin) {
                imageThree.visibility = View.VISIBLE
            } else {
                imageThree.visibility = View.INVISIBLE
            }
            //Show cog for tags of the Normal group
            if (bean.groupType == GroupType.Normal) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.INVISIBLE
            }
        }

        //Expand arrow
        if (bean.isParent()) {
            if (bean.isExpanded) {
                //Hide cog when group shown
                imageView.visibility = View.INVISIBLE
                imageTwo.setImageResource(R.drawable.ic_arrow_expand_on)
            } else {
                imageTwo.setImageResource(R.drawable.ic_arrow_expand_off)
            }
            imageTwo.isClickable = true
        } else {
            imageTwo.setImageResource(R.drawable.ic_arrow_next)
            imageTwo.isClickable = false
        }

        //Child tags don't show the arrow
        if (bean.isChild()) {
            imageTwo.visibility = View.INVISIBLE
        }

        // The cast requires the row's parent to be a FrameLayout.
        val layoutParams = constraintRoot.layoutParams as FrameLayout.LayoutParams

        // Expanded parents are checked first and last children before other children. Every branch
        // sets both margins and the footer, so a recycled row keeps nothing from its previous tag.
        if (bean.isParent() && bean.isExpanded) {
            constraintRoot.setBackgroundResource(R.drawable.bg_tag_parent_expanded)
            layoutParams.topMargin = marginLarge
            layoutParams.bottomMargin = marginNone
            footerView.visibility = View.VISIBLE
        } else if (bean.isChild() && bean.isLastChild) {
            constraintRoot.setBackgroundResource(R.drawable.bg_tag_bottom)
            layoutParams.topMargin = marginNone
            layoutParams.bottomMargin = marginLarge
            footerView.visibility = View.INVISIBLE
        } else if (bean.isChild()) {
            constraintRoot.setBackgroundResource(R.drawable.bg_tag_child)
            layoutParams.topMargin = marginNone
            footerView.visibility = View.VISIBLE
            layoutParams.bottomMargin = marginNone
        } else { // standalone item
            constraintRoot.setBackgroundResource(R.drawable.bg_item_full)
            layoutParams.topMargin = marginLarge
            layoutParams.bottomMargin = marginLarge
            footerView.visibility = View.INVISIBLE
        }

        // Assigning the params back makes the view lay out again with the new margins.
        constraintRoot.layoutParams = layoutParams
    }

    /** The tag-row bind under the name that DetailAdapter calls. */
    fun bind(item: ListTagVO) = bindItem(item)

    /** The drag helper under the name that DetailTouchListener starts a drag with. */
    @JvmField
    val dragHelper: ItemTouchHelper? = adapter
}
