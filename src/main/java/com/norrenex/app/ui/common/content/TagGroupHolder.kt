/*
 * Renders a FilterHeaderItem as a title above a horizontal strip of filter chips, through either
 * the ContentItem or the BottomItem binding path. The constructor resolves the chip container, its
 * scroll view and the title, throwing NullPointerException when one is missing. Each bind rebuilds
 * the strip from scratch, and each chip gets a throttled click handler holding this holder and
 * that chip's binding. The scroll view is hidden whenever the filter has nothing to show.
 */
package com.norrenex.app.ui.common.content

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.home.cardselect.ActionClickHandler
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.binding.RecyclerRefreshBinding
import ui.binding.ImageViewBinding
import app.reader.ClickActionHandler
import androidx.viewbinding.ViewBindings
import util.setThrottledClickListener

class TagGroupHolder(
    view: View, val action: () -> Unit,
) : RecyclerView.ViewHolder(view), ContentItemBinder, BottomItemBinder {
    /**
     * Set by each bind before updateViews runs; isEmptyState and isFilterEmpty read it too, so
     * calling them before the first bind throws UninitializedPropertyAccessException.
     */
    internal lateinit var bean: FilterHeaderItem

    @JvmField
    internal val binding: ImageViewBinding

    /** Run after a chip is taken away, as the header's action. */
    @JvmField
    val onChanged: () -> Unit = action

    init {
        val tagLayout = ViewBindings.findChildViewById<View>(view, 2131362617) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362617))
        val scrollView = ViewBindings.findChildViewById<View>(view, 2131362771) as HorizontalScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362771))
        val titleView = ViewBindings.findChildViewById<View>(view, 2131363238) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363238))
        binding = ImageViewBinding(view as ConstraintLayout, tagLayout, scrollView, titleView, 10)
    }

    override fun bind(item: ContentItem) {
        bean = item as FilterHeaderItem
        updateViews()
    }

    override fun bindItem(item: BottomItem) {
        bean = item as FilterHeaderItem
        updateViews()
    }

    private fun updateViews() {
        val titleView = binding.titleView as TextView
        val rootView = binding.rootView as ConstraintLayout
        val tagLayout = binding.tagLayout as LinearLayout
        val inflater = LayoutInflater.from(rootView.context)

        titleView.text = bean.title
        // A flags value of -1 leaves the title's current margins untouched; any other value
        // becomes both the start and end margin.
        if (bean.flags != -1) {
            ((binding.titleView as TextView).layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.marginStart = bean.flags
                params.marginEnd = bean.flags
            }
        }

        (binding.scrollView as HorizontalScrollView).isVisible = !isEmptyState()

        // Chips from the item this holder showed before are cleared first; without this, a
        // recycled row would append new chips after the old ones.
        tagLayout.removeAllViews()
        if (!isEmptyState()) {
            // Chip order is fixed: the unread chip first, when unreadGetter reports true, then one
            // chip per card type, then one per tag with a leading #.
            if (bean.unreadGetter()) {
                val tagLayoutBinding = RecyclerRefreshBinding.inflate(inflater, tagLayout)
                (tagLayoutBinding.secondView as TextView).text = "未读"
                (tagLayoutBinding.firstView as ImageView).setThrottledClickListener(ClickActionHandler(this, 7, tagLayoutBinding))
            }
            for (type in bean.cardTypes) {
                val tagLayoutBinding = RecyclerRefreshBinding.inflate(inflater, tagLayout)
                (tagLayoutBinding.secondView as TextView).text = type.getDisplayName()
                (tagLayoutBinding.firstView as ImageView).setThrottledClickListener(ActionClickHandler(this, tagLayoutBinding, type, 3))
            }
            for (tag in bean.filterTags) {
                val tagLayoutBinding = RecyclerRefreshBinding.inflate(inflater, tagLayout)
                (tagLayoutBinding.secondView as TextView).text = "#" + tag.name
                (tagLayoutBinding.firstView as ImageView).setThrottledClickListener(ActionClickHandler(this, tagLayoutBinding, tag, 2))
            }
        }
    }

    fun isFilterEmpty() = isEmptyState()

    /**
     * True only when there are no filter tags, no card types and the unread flag is off; one tag
     * and no types gives false, so the strip is shown.
     */
    internal fun isEmptyState(): Boolean {
        return bean.filterTags.isEmpty()
                && bean.cardTypes.isEmpty()
                && !bean.unreadGetter()
    }
}
