/*
 * Shows a TitleHeaderItem's title in a row, bound through either binder interface; both bind
 * methods store the item and call refreshUi. A throttled click on the whole row calls onTitleClick
 * only while isSelectMode returns false.
 */
package app.annotation.action

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRowBinding
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.util.setThrottledClickListener
import com.norrenex.app.ui.common.content.ContentItem
import com.norrenex.app.ui.common.content.ContentItemBinder
import com.norrenex.app.ui.common.content.TitleHeaderItem

class BeanViewHolder(itemView:View,val isSelectMode:() -> Boolean,val onTitleClick: () -> Unit) :
    RecyclerView.ViewHolder(itemView),ContentItemBinder,BottomItemBinder {
    val binding = TitleRowBinding.bind(itemView)
    /**
     * Assigned only by bind or bindItem, so calling refreshUi before either one throws for an
     * uninitialized lateinit property.
     */
    lateinit var bean:TitleHeaderItem
    /** The two callbacks under the names that the shared click handler (kind 2) reads them by. */
    @JvmField val isSelectModeProvider: () -> Boolean = isSelectMode
    @JvmField val onTitleClickListener: () -> Unit = onTitleClick

    init {
        itemView.setThrottledClickListener {
            if (!isSelectMode()) {
                onTitleClick()
            }
        }
    }

    override fun bind(item: ContentItem) {
        bean = (item as TitleHeaderItem)
        refreshUi()
    }

    override fun bindItem(item: BottomItem) {
        bean = (item as TitleHeaderItem)
        refreshUi()
    }

    fun refreshUi(){
        binding.titleText.text = bean.title
        // A count of -1 leaves the current margins as they are; any other value, e.g. 16, sets
        // both the start and end margin of the title to 16 pixels.
        if (bean.count!=-1){
            val params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = bean.count
            params.marginEnd = bean.count
        }
    }

}
