package app.reader

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.binding.CalendarBinding
import app.binding.ItemContainerDetailBinding
import com.norrenex.app.ui.common.content.TagGroupHolder
import ui.binding.ImageViewBinding

// The names the reader's handlers use for views and callbacks that their holders and bindings keep under other names.

/** The calendar's top bar: the root of its included toolbar. */
internal val CalendarBinding.topBar: View get() = layoutToolbar.root

/** The strip of filter chips in a tag group header. */
internal val ImageViewBinding.tagLayout: LinearLayout get() = first as LinearLayout

/** The horizontal scroll view around a tag group header's chips. */
internal val ImageViewBinding.nsv: HorizontalScrollView get() = second as HorizontalScrollView

/** The action the tag group header runs after its chips change. */
internal val TagGroupHolder.callback: () -> Unit get() = action

/** The container detail's row of filter chips. */
internal val ItemContainerDetailBinding.filterLayout: LinearLayout get() = filterContainer

/** The horizontal scroll view around the container detail's filter chips. */
internal val ItemContainerDetailBinding.filterScrollView: HorizontalScrollView get() = scrollView
