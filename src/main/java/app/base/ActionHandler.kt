/*
 * Turns a two-argument callback into one of twelve actions picked by kind, with target as the
 * object the action works on. Each branch casts target, p1 and p2 to the types it expects, so the
 * caller must pair a kind with matching arguments or the cast throws ClassCastException. Most
 * branches return Unit after launching a task, updating views or closing a picker sheet. Kind 5
 * returns what handleTouch returns, and kinds 6 and 7 return an (index, length) pair or null from
 * a delimiter search.
 */
package app.base

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import app.actions.AudioPlayerDialog
import app.binding.ActivityEditContentBinding
import app.binding.MailBoxBinding
import app.collection.ContainerListFragment
import app.dialog2.SelectionDialog
import app.mailbox.ui.MailBoxInfoUpdater
import app.mailbox.ui.MailBoxViewHolder
import reader.ReaderFragment
import app.reader.ReaderSettingsDialog
import app.reader.ReaderTask
import app.tag.ui.SortCallback
import app.tag.ui.TagListFragment
import app.task.TaskLauncher
import app.timeline2.CalendarFragment
import app.ui.container.ContainerPickerDialog
import app.ui.mailbox.MailBoxFragment
import app.image.ImageLoader
import app.util.ResponseUtils
import com.norrenex.app.model.container.list.ContainerType
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.model.note.IContainerBase
import com.norrenex.app.model.tag.ListTagVO
import com.norrenex.app.ui.common.content.BaseContentListFragment2
import com.norrenex.app.ui.edit_content.EditContentActivity
import com.norrenex.app.ui.edit_content.ContainerType as EditContainerType
import app.reader.theme.ThemeBgItem

class ActionHandler(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Any kind outside 0 to 11 falls through to the last branch, which casts target to
     * MailBoxViewHolder.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val host = target as WindowBackgroundActivity
                val bitmap = p1 as Bitmap
                val eventTypeId = p2 as String
                // Unlike the other branches, this one starts its task with launchIn and passes
                // host as the first argument.
                TaskLauncher.launchIn(host, ActionTask(host, eventTypeId, bitmap, 0))
                Unit
            }

            1 -> {
                val dialog = target as ReaderSettingsDialog
                // The cast checks that p1 is an Int. Only the theme item shapes the new style.
                p1 as Int
                val theme = p2 as ThemeBgItem
                // copy keeps every other field of currentStyle and swaps only the two background
                // fields. Nothing happens when styleListener is null.
                dialog.styleListener?.invoke(
                    dialog.currentStyle.copy(background = theme.color, backgroundImage = theme.imageUrl)
                )
                Unit
            }

            2 -> {
                val dialog = target as AudioPlayerDialog
                val progress = p1 as Float
                val manual = p2 as Boolean
                // Position updates stop moving the bar while the user drags.
                dialog.hasAppliedState = manual
                // Only a user drag seeks the player
                if (manual) {
                    // A null duration counts as 0, so the seek target is then 0 whatever the
                    // progress. For example, 200000 ms at progress 0.25 gives 50000f, which goes
                    // through ResponseUtils.dp before seekTo3.
                    dialog.getViewModel().seekTo3(ResponseUtils.dp((dialog.getViewModel().connection.durationMs ?: 0L) * progress))
                }
                Unit
            }

            3 -> {
                val fragment = target as TagListFragment
                val tag = p1 as ListTagVO
                val sort = p2 as Double
                TaskLauncher.launch(SortCallback(fragment, tag, sort, 0))
                Unit
            }

            4 -> {
                val fragment = target as BaseContentListFragment2
                val bean = p1 as IContainerBase
                val sheet = p2 as ContainerPickerDialog
                val id = bean.id
                // Passes only the chosen container's id, with flag 11.
                TaskLauncher.launch(ActionTask(fragment, id, sheet, 11))
                Unit
            }

            5 -> {
                val fragment = target as CalendarFragment
                p1 as View
                val event = p2 as MotionEvent
                // The value from handleTouch becomes the result of invoke, unlike the Unit
                // returned elsewhere.
                fragment.handleTouch(event)
            }

            6 -> {
                // Next delimiter char from startIndex as (index, length)
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The match is case-sensitive, and the length is always 1 because each delimiter
                // is one char. For example, [',', ';'] on "a;b,c" from 0 gives (1, 1).
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            7 -> {
                // Next delimiter string from startIndex as (index, length)
                val delimiters = target as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                var match: Pair<Int, String>? = null
                // A single delimiter uses a plain indexOf. With several, each index from
                // startIndex (clamped to 0) up to length inclusive is tried, and at each index the
                // first list entry that matches wins, not the longest. For example, ["a", "ab"] on
                // "xab" gives index 1 with "a", so the result is (1, 1).
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex)
                    if (index >= 0) {
                        match = Pair(index, delimiter)
                    }
                } else if (sequence is String) {
                    for (index in startIndex.coerceAtLeast(0)..sequence.length) {
                        val found = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                        if (found != null) {
                            match = Pair(index, found)
                            break
                        }
                    }
                } else {
                    for (index in startIndex.coerceAtLeast(0)..sequence.length) {
                        val found = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                        if (found != null) {
                            match = Pair(index, found)
                            break
                        }
                    }
                }
                // Reports the matched delimiter by its length rather than its text.
                match?.let { Pair(it.first, it.second.length) }
            }

            8 -> {
                val fragment = target as ReaderFragment
                val bean = p1 as IContainerBase
                val sheet = p2 as ContainerPickerDialog
                // The sheet is closed before the move task starts, using the note id from
                // readerArgs as the source.
                sheet.close()
                val sourceId = fragment.readerArgs.noteId
                val id = bean.id
                // Containers that are not ListContainerVOV2 go to the task as CUSTOM.
                val type = if (bean is ListContainerVOV2) bean.type else ContainerType.CUSTOM
                TaskLauncher.launch(ReaderTask(sourceId, id, fragment, type, 8))
                Unit
            }

            9 -> {
                val activity = target as EditContentActivity
                val bean = p1 as IContainerBase
                val sheet = p2 as ContainerPickerDialog
                val id = bean.id
                // Starts from Container and overrides it for the two special ids. tempStorageId is
                // checked first, so it wins if both ids are equal.
                activity.containerType = EditContainerType.Container
                if (id == activity.tempStorageId) {
                    activity.containerType = EditContainerType.TempStorage
                } else if (id == activity.noteListId) {
                    activity.containerType = EditContainerType.Note
                }
                // Marked as changed even when the chosen id equals the current containerId.
                activity.containerChanged = true
                activity.containerId = id
                // The cover and title on screen are refreshed from the chosen bean before the
                // sheet closes.
                ImageLoader.load((activity.binding as ActivityEditContentBinding).ivCover, bean.coverImg, 6)
                (activity.binding as ActivityEditContentBinding).tvTitle.text = bean.title
                sheet.close()
                Unit
            }

            10 -> {
                val fragment = target as ContainerListFragment
                val bean = p1 as ListContainerVOV2
                val sort = p2 as Double
                // Same SortCallback as kind 3, but for a container and with flag 1.
                TaskLauncher.launch(SortCallback(fragment, bean, sort, 1))
                Unit
            }

            11 -> {
                val fragment = target as MailBoxFragment
                val bean = p1 as ListContainerVOV2
                val sheet = p2 as SelectionDialog
                (fragment.binding as MailBoxBinding).titleText.text = bean.title
                // The title shown and selectedCollection are updated together, so the header
                // matches the stored choice.
                fragment.selectedCollection = bean
                sheet.close()
                Unit
            }

            else -> {
                val holder = target as MailBoxViewHolder
                val bean = p1 as ListContainerVOV2
                val sheet = p2 as SelectionDialog
                // Starts the info update for this holder, then closes the selection sheet.
                TaskLauncher.launch(MailBoxInfoUpdater(bean, holder))
                sheet.close()
                Unit
            }
        }
    }
}
