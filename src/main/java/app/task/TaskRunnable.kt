/*
 * Runs one deferred UI or player action chosen by the integer kind and applied to target. Kind 0
 * plays a header animation once, 1 delivers a player message, 2 and 4 focus an input and show the
 * keyboard, and 6 and 7 settle a sheet's state. The remaining kinds release, hide, refresh or
 * observe their targets.
 */
package app.task

import android.graphics.drawable.AnimatedImageDrawable
import android.view.View
import app.account.ui2.PhoneInputFragment
import app.assistant.AssistantClickHandler
import app.assistant.AssistantFragment
import app.binding.CardScreenBinding
import app.binding.FragmentCreateNoteBinding
import app.binding.FragmentPhoneInputBinding
import app.network.MathUtils
import app.note.edit.NoteEditFragment
import app.reader.LiveDataObserverAdapter
import app.shared.EntrySource
import app.ui.util.UiHelpers
import com.norrenex.app.ui.favorite.FavoriteListFragment
import androidx.media3.common.util.Log
import app.ui.util.UiHelpers.Companion.focusAndShowKeyboard
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/**
 * The kind is fixed at construction, so an instance always performs the same action. The target
 * must match the type that kind's branch casts to, or run throws ClassCastException.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    /**
     * Always builds a kind-1 task whose target is the player message.
     */
    constructor(entry: Any?, message: PlayerMessage) : this(kind = 1, target = message)

    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as CardScreen
                val binding = dialog.binding as CardScreenBinding
                binding.headerIcon.visibility = View.VISIBLE
                val drawable = binding.headerIcon.drawable
                (drawable as AnimatedImageDrawable).repeatCount = 0
                drawable.start()
            }
            1 -> {
                val message = target as PlayerMessage
                try {
                    // Acquire the message's monitor before delivering it.
                    synchronized(message) {}
                    // A message canceled before delivery is skipped and not marked processed.
                    if (message.isCanceled) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // It is marked processed in finally, so this happens even when
                        // handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // A playback exception is logged, then rethrown wrapped in RuntimeException,
                    // so it surfaces on the thread running this task.
                    Log.e(
                        "ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            2 -> {
                val fragment = target as NoteEditFragment
                val binding = fragment.binding as FragmentCreateNoteBinding
                val etIdea = binding.etIdea
                etIdea.focusAndShowKeyboard()
            }
            3 -> {
                // The player's analytics collector sends its released event and frees its listeners.
                val controller = target as DefaultAnalyticsCollector
                controller.release()
            }
            4 -> {
                val fragment = target as PhoneInputFragment
                val binding = fragment.binding as FragmentPhoneInputBinding
                binding.editText.focusAndShowKeyboard()
            }
            5 -> {
                val panel = target as PanelState
                // Only when idleMillis is at least 300000 does it enable autoHide and reset the
                // counter. For example, 299999 leaves both unchanged.
                if (panel.idleMillis >= 300000L) {
                    (panel.holder.content as PlayerState).autoHide = true
                    panel.idleMillis = 0L
                }
            }
            6 -> {
                val sheet = (target as EntrySource).sheet
                // Any running animation is canceled before the sheet is marked ready and no longer
                // pending.
                if (sheet.animating) {
                    sheet.cancelAnimation()
                }
                sheet.pendingShow = false
                sheet.ready = true
            }
            7 -> {
                val sheet = (target as EntrySource).sheet
                sheet.overlay.visibility = View.GONE
                sheet.visible = false
                val iconRes = sheet.iconRes
                // It prefers the icon resource. With iconRes 0 it copies the placeholder's
                // drawable instead, and if that drawable is null the icon keeps its current image.
                if (iconRes != 0) {
                    sheet.icon.setImageResource(iconRes)
                } else {
                    val drawable = sheet.placeholder.drawable
                    if (drawable != null) {
                        sheet.icon.setImageDrawable(drawable)
                    }
                }
                // Whichever branch ran, the placeholder is hidden and the icon made fully opaque.
                sheet.placeholder.visibility = View.GONE
                sheet.icon.alpha = 1.0f
                sheet.pendingShow = false
                sheet.ready = true
            }
            8 -> FavoriteListFragment.refreshIfAdded(target as FavoriteListFragment)
            else -> {
                // Any kind outside 0 to 8 lands here and needs an AssistantFragment target.
                val fragment = target as AssistantFragment
                // The result is observed with the fragment as lifecycle owner, so updates follow
                // its lifecycle.
                MathUtils.toLiveData(fragment.viewModel.value.repository.api.getWxContact())
                    .observe(fragment, LiveDataObserverAdapter(9, AssistantClickHandler(fragment, 2)))
            }
        }
    }
}
