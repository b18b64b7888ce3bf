// The first commit's TaskRunnable as it stood, kept apart for the parts of it that copy library internals:
// Media3's ListenerSet iteration (kind 2). The class in TaskRunnable.kt points at the real libraries instead; this second copy of the class
// stays out of the build (in a package of its own, so that it redeclares nothing).
package app.reader.librarykinds

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CalendarBinding
import app.binding.FollowUpBinding
import app.event.Dispatcher
import app.timeline2.CalendarFragment
import app.util.ResponseUtils
import s2.g_2
import s2.i_2
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The meaning of value depends on kind: a list position for 0, a theme type for 1, the latest
 * index or -1 for 2, and a dispatch code otherwise.
 */
class TaskRunnable(
    val value: Int,
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Runnable {

    constructor(owner: CalendarFragment, insets: Insets, themeType: Int) : this(
        themeType, 1, owner, insets
    )

    override fun run() {
        when (kind) {
            0 -> {
                val manager = owner as LinearLayoutManager
                val fragment = payload as FollowUpFragment
                val position = value
                val itemView = manager.findViewByPosition(position)
                if (itemView != null) {
                    val recyclerHeight =
                        (fragment.binding as FollowUpBinding).recyclerView.height - (fragment.binding as FollowUpBinding).recyclerView.paddingTop
                    // With height 1000, both paddings 50 and an item 1200 tall, 1000 - 50 - 50 -
                    // 1200 = -300 is the offset. An item 600 tall gives 300, so the offset is 0.
                    val bottomPadding =
                        recyclerHeight - (fragment.binding as FollowUpBinding).recyclerView.paddingBottom - itemView.height
                    // Align the item's bottom with the list's bottom when it doesn't fit
                    val offset = if (bottomPadding > 0) 0 else bottomPadding
                    manager.scrollToPositionWithOffset(position, offset)
                } else {
                    // A view that is not laid out yet gets a plain scroll with no offset.
                    manager.scrollToPosition(position)
                }
                fragment.updateScrollHint()
            }

            1 -> {
                val fragment = owner as CalendarFragment
                val insets = payload as Insets
                val systemInsets = insets.top
                val themeType = value
                fragment.updateCardTop(systemInsets, themeType)
                fragment.updatePanelMargins()
                fragment.updateContentTop(insets.top, themeType)
                val lp = (fragment.binding as CalendarBinding).topBar.layoutParams
                val margins = lp as ConstraintLayout.LayoutParams
                val expectedTopMargin = ResponseUtils.dp(fragment.getDp(8))
                // Reassigning layoutParams requests a layout, so this is done only when the margin
                // differs.
                if (margins.topMargin != expectedTopMargin) {
                    margins.topMargin = expectedTopMargin
                    (fragment.binding as CalendarBinding).topBar.layoutParams = margins
                }
            }

            2 -> {
                val listeners = owner as CopyOnWriteArraySet<i_2<Any>>
                val event = payload as g_2<Any>
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed now do
                // not affect this pass.
                for (holder in listeners) {
                    if (holder.d) continue
                    val latestIndex = value
                    if (latestIndex != -1) {
                        holder.b.a(latestIndex)
                    }
                    // Skipped holders neither get c set nor receive the event.
                    holder.c = true
                    event.invoke(holder.a)
                }
            }

            else -> {
                val dispatcher = owner as Dispatcher
                dispatcher.listener.dispatch(value, payload)
            }
        }
    }
}
