/*
 * Shows a TitleDescHeaderItem as a two-text row, reached through either the ContentItem or the
 * BottomItem binding path; both paths store the item and run the same view update. The constructor
 * resolves both text views, throwing NullPointerException if either is missing, and records the
 * title's original horizontal margins. Each bind then applies the item's depth as both margins, or
 * puts the recorded margins back when depth is -1, so a recycled row never keeps an earlier item's
 * indent.
 */
package com.norrenex.app.ui.common.content

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.binding.TwoTextRowBinding
import androidx.viewbinding.ViewBindings

class DescItemHolder(view: View) : RecyclerView.ViewHolder(view), ContentItemBinder, BottomItemBinder {
    private lateinit var bean: TitleDescHeaderItem

    private val binding: TwoTextRowBinding

    init {
        val descView = ViewBindings.findChildViewById<View>(view, 2131363096) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363096))
        val titleView = ViewBindings.findChildViewById<View>(view, 2131363238) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363238))
        binding = TwoTextRowBinding(view as ConstraintLayout, descView, titleView, 1)
    }

    /**
     * These must stay below the init block: initializers run in declaration order, and these read
     * binding, which the init block assigns.
     */
    private val layoutMarginStart =
        (binding.secondText.layoutParams as ConstraintLayout.LayoutParams).marginStart
    private val layoutMarginEnd =
        (binding.secondText.layoutParams as ConstraintLayout.LayoutParams).marginEnd

    override fun bind(item: ContentItem) {
        bean = item as TitleDescHeaderItem
        updateViews()
    }

    override fun bindItem(item: BottomItem) {
        bean = item as TitleDescHeaderItem
        updateViews()
    }

    private fun updateViews() {
        binding.secondText.text = bean.title
        // A blank description, whether empty or only spaces, hides the description view, though
        // its text is still set.
        binding.firstText.isVisible = !bean.description.isBlank()
        binding.firstText.text = bean.description
        if (bean.depth != -1) {
            (binding.secondText.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.marginStart = bean.depth
                params.marginEnd = bean.depth
            }
        } else {
            (binding.secondText.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.marginStart = layoutMarginStart
                params.marginEnd = layoutMarginEnd
            }
        }
    }
}
