/*
 * Binds one annotation row. bindItem copies the bean's title, its update time formatted with a
 * year/month/day pattern and its count into the view binding, then calls updateSelectionState to
 * restyle the row. A caller that changes selectionMode or a bean's isSelected must call
 * updateSelectionState again for rows already on screen.
 */
package app.annotation.list

import android.util.TypedValue
import android.view.View
import app.binding.ItemAnnotationCompactBinding
import app.callbacks2.ItemLongClickListener
import app.dispatch.ClickHandler
import app.image.ImageLoader.formatTime
import androidx.recyclerview.widget.RecyclerView
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.util.UiHelpers
import com.norrenex.app.R
import com.norrenex.app.model.annotation.AnnotationListItemBean
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment

 class AnnotationListItemHolder(
    view: View,
    val options: Annotation1stListFragment
) : RecyclerView.ViewHolder(view), BottomItemBinder {
    /**
     * Set only by bindItem, and updateSelectionState reads it, so updateSelectionState must not
     * run before the first bind.
     */
    lateinit var bean: AnnotationListItemBean
    /** The adapter this row is bound by. */
    val adapter get() = bindingAdapter
    val binding: ItemAnnotationCompactBinding = ItemAnnotationCompactBinding.bind(view)

    init {
        UiHelpers.setOnClick(view, ClickHandler(29, this));
        view.setOnLongClickListener(ItemLongClickListener(4, this));
    }

    override fun bindItem(item: BottomItem) {
        //set data
        bean = item as AnnotationListItemBean;
        binding.titleText.text = bean.title;
        binding.timeText.text = formatTime(bean.updateTime, "yyyy/M/d");
        binding.countText.text = bean.count.toString() + "条";

        updateSelectionState()
    }

    fun updateSelectionState() {

        // This is the last annotation index, not the first. For items [header, A, B, footer] it is
        // 2, so only B hides its divider. The row must be attached to an AnnotationListAdapter.
        val topAnnotationPosition =
            (adapter as AnnotationListAdapter).items.indexOfLast { it is AnnotationListItemBean }
        if (position == topAnnotationPosition) {
            binding.divider.visibility = View.GONE
        } else {

            binding.divider.visibility = View.VISIBLE
        }
        if (options.selectionMode) {
            val selectBg = if (bean.isSelected) {
                binding.rootLayout.resources.getColor(R.color.puicecreamblack_blue, null)
            } else {
                binding.rootLayout.resources.getColor(R.color.puicecream_white, null)
            }
            binding.itemLayout.setBackgroundColor(selectBg)
        } else {
            // Resolves the theme's selectableItemBackground into a fresh drawable, so press
            // feedback returns after a selection colour was set. With no context the background
            // becomes null.
            binding.itemLayout.background = itemView.context?.let {
                val outValue = TypedValue()
                it.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )

                val drawableArray = intArrayOf(android.R.attr.selectableItemBackground)
                val typedArray = it.theme.obtainStyledAttributes(outValue.resourceId, drawableArray)
                val drawable = typedArray.getDrawable(0)
                // The typed array is recycled only after the drawable has been read from it.
                typedArray.recycle()
                drawable

            }
        }

    }

}
