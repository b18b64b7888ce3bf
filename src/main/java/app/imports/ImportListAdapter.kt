/*
 * Feeds a RecyclerView from a mutable list of import items: getItemViewType maps each item's
 * runtime class to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder copies the item's fields into it. Task, entry and footer holders receive their
 * handler when they are created. Both mappings must stay in step, because binding casts the holder
 * to the class chosen for that item type.
 */
package app.imports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrenex.app.R

internal class ImportListAdapter(
    private val taskListener: ItemActionHandler,
    private val entryListener: ItemActionHandler,
    private val moreListener: ImportActionTask
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; the adapter sends no change notifications itself, so whoever edits the
     * list must notify it.
     */
    val items = ArrayList<ImportItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item subclass not listed here throws, so new item kinds need a branch in all three
        // methods.
        return when (items[position]) {
            is ImportStatusItem -> TYPE_STATUS
            is SectionItem -> TYPE_SECTION
            is ImportTaskItem -> TYPE_TASK
            is EntryItem -> TYPE_ENTRY
            is CompletedStatus -> TYPE_FOOTER
            else -> throw IllegalArgumentException("Unsupported item=${items[position]}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch, but an unknown item already threw in getItemViewType before
        // reaching here.
        when (val item = items[position]) {
            is ImportStatusItem -> (holder as AnimatedStatusViewHolder).bind(item)
            is SectionItem -> (holder as TitleViewHolder).title.text = item.title
            is ImportTaskItem -> (holder as ImportTaskViewHolder).bind(item.task)
            is EntryItem -> (holder as EntryViewHolder).bind(item.entry, item.isFirst, item.isLast)
            is CompletedStatus -> (holder as FooterViewHolder).bind(item.count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_STATUS -> AnimatedStatusViewHolder(inflater.inflate(R.layout.view_item_import_status, parent, false))
            TYPE_SECTION -> TitleViewHolder(inflater.inflate(R.layout.view_item_group_title, parent, false))
            TYPE_TASK -> ImportTaskViewHolder(inflater.inflate(R.layout.view_item_import_task, parent, false), taskListener)
            TYPE_ENTRY -> EntryViewHolder(inflater.inflate(R.layout.view_item_common_entry, parent, false), entryListener)
            TYPE_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.view_item_import_completed, parent, false), moreListener)
            else -> throw IllegalArgumentException("Unsupported viewType=${viewType}")
        }
    }

    /**
     * Stops a task holder's animation when its row is recycled, before the holder can be rebound
     * to another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ImportTaskViewHolder)?.stopAnimation()
    }

    companion object {
        /**
         * These values only need to be distinct; they are never stored beyond the adapter.
         */
        private const val TYPE_STATUS = 0
        private const val TYPE_SECTION = 1
        private const val TYPE_TASK = 2
        private const val TYPE_ENTRY = 3
        private const val TYPE_FOOTER = 4
    }
}
