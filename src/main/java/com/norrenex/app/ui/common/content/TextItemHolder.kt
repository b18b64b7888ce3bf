/*
 * Shows a TitleHeaderItem as a single title row, reached through either the ContentItem or the
 * BottomItem binding path, which both store the item and run the same update. The constructor
 * throws NullPointerException if the layout lacks the title view.
 */
package com.norrenex.app.ui.common.content

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.binding.TitleRowBinding
import androidx.viewbinding.ViewBindings

class TextItemHolder(view: View) : RecyclerView.ViewHolder(view), ContentItemBinder, BottomItemBinder {
    private lateinit var bean: TitleHeaderItem

    private val binding: TitleRowBinding

    init {
        val titleView = ViewBindings.findChildViewById<View>(view, 2131363238) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363238))
        binding = TitleRowBinding(view as ConstraintLayout, titleView, 2)
    }

    override fun bind(item: ContentItem) {
        bean = item as TitleHeaderItem
        updateViews()
    }

    override fun bindItem(item: BottomItem) {
        bean = item as TitleHeaderItem
        updateViews()
    }

    private fun updateViews() {
        binding.titleText.text = bean.title
        // A count of -1 keeps the title's current margins; any other value is applied as both
        // start and end margin, so 24 gives 24 on each side.
        if (bean.count != -1) {
            (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.marginStart = bean.count
                params.marginEnd = bean.count
            }
        }
    }
}
