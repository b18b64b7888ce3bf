/*
 * Presents notes as a swipeable card stack. Each swiped card's note is added to removeList. When
 * the last card leaves, the stack fades out and a summary showing the swipe count appears. Notes
 * and removeList are saved with the instance state, and on recreation any note already swiped is
 * removed before the adapter sees the list. A fresh creation resets swipeCount and starts a
 * background load. A recreated one shows the stack at once, or the empty state if no notes remain.
 */
package com.norrenex.app.ui.review

import app.callbacks.AppUtils
import app.api.ReviewApi
import app.callbacks2.TaskRunner
import android.os.Bundle
import android.view.View
import com.norrenex.app.R
import com.norrenex.app.model.review.NoteCardVO
import com.norrenex.app.ScopeRegistry
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.net.ApiHolder
import app.integration2.ActionDispatcher
import app.ui.ServiceProvider
import app.nav.BaseBindingFragment
import app.binding.ReviewBinding
import app.binding.CardItemBinding
import app.binding.ActionBarBinding
import app.binding.MultiPanelCardBinding
import app.ui.misc.CallbackAdapter
import app.ui.misc.ReviewBindingInflater
import app.ui.misc.ReviewClickHandler
import app.ui.misc.ReviewVisibilityRunnable
import androidx.core.view.ViewCompat
import app.layout.side.Side
import app.layout.side.SideListener
import app.review.adapter.ReviewCardAdapter
import app.ui.util.UiHelpers
import app.annotation.list.ListUtils
import app.util.ResponseUtils

class ReviewFragment : BaseBindingFragment<ReviewBinding>({ i, p, a -> ReviewBindingInflater.INSTANCE.invoke(i, p, a) as ReviewBinding }),
    SideListener {
    // These fields belong to the class rather than to an instance, so their values outlive a
    // single fragment and are shared by every instance.
    companion object {
        @JvmField
        var swipeCount = 0
        @JvmField
        var currentNote: NoteCardVO? = null
    }

    override fun onSideSelected(position: Int) {
        binding.tagContainer.smoothScrollToPosition(position)
    }

    // Fires once per swiped card. Reaching the last index ends the review; for example, with 5
    // notes, swiping position 4 shows the summary with the running swipe count.
    override fun onSideDeselected(position: Int) {
        swipeCount++
        with(binding) {
            if (position == notes.size - 1) {
                tvSummaryTitle.text = getString(R.string.note_review_completion_message, swipeCount)
                emptyState.animate().alpha(0f).setDuration(animDuration).withEndAction(
                    ReviewVisibilityRunnable(this@ReviewFragment, 4)
                )
                cardStack.animate().alpha(0f).setDuration(animDuration)
                    .withEndAction(ReviewVisibilityRunnable(this@ReviewFragment, 5)).start()
                // The view is made visible at alpha 0 first so that it fades in rather than
                // appearing suddenly.
                garbage.visibility = View.VISIBLE
                garbage.alpha = 0f
                garbage.animate().alpha(1f).setDuration(animDuration).start()
            }

            // getOrNull turns an out-of-range position into null, so nothing is recorded for it.
            val note = notes.getOrNull(position) as NoteCardVO?
            if (note != null) {
                removeList.add(note)
            }
        }

    }

    @JvmField
    val notes = ArrayList<Any>()

    @JvmField
    val animDuration = 300L

    val noteService = ApiHolder.api.create(ReviewApi::class.java)
    val touchHelper by lazy(ServiceProvider(13))

    val removeList = ArrayList<Any>(10)

    @JvmField
    val noteTypes = arrayOf("RICH_TEXT","ANNOTATION","TEXT","IMAGE")

    override val layoutToolbarBinding: ActionBarBinding? get() = null

    override val layoutStateBinding: CardItemBinding? get() = null

    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding? get() = null

    override val scrollableView: View? get() = null

    // The cast holds only after onViewCreated has installed a CardStackLayoutManager on
    // tagContainer.
    fun getCardStackLayoutManager(): CardStackLayoutManager =
        binding.tagContainer.layoutManager as CardStackLayoutManager

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
         saveState("data", notes)
         saveState("removeList", removeList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(!isFirstTimeCreate(savedInstanceState)){
            notes.clear()
            notes.addAll(ScopeRegistry.scopes[AppUtils.concatStrings(
                scopeKey,
                ":data"
            )] as Collection<Any>? ?: listOf())
            removeList.clear()
            removeList.addAll(ListUtils.getFromMap(
                scopeKey,
                ":removeList",
                ScopeRegistry.scopes
            ) as Collection<Any>? ?: listOf())
            // Cards already swiped away before recreation are not shown again
            removeList.forEach {
                notes.remove(it as NoteCardVO)
            }
            // Cleared after use because every swiped note has now left notes, so the same swipes
            // are not applied again.
            removeList.clear()
        }
        // Cards move only horizontally and do not rotate while dragged. Three cards are visible at
        // a time, and a drag past the 0.2 threshold counts as a swipe.
        val layoutManager = CardStackLayoutManager(requireContext(), this)
        val settings = layoutManager.cardStackSetting
        settings.stackFrom = 2
        settings.visibleCount = 3
        settings.translationInterval = 10f
        settings.scaleInterval = 0.9f
        settings.swipeThreshold = 0.2f
        settings.maxDegree = 0f
        settings.directions = Side.HORIZONTAL
        settings.canScrollHorizontal = false
        settings.canSwipeManually = true
        binding.tagContainer.layoutManager = layoutManager
        // All three panels start hidden. The branches below decide which one is shown.
        binding.cardStack.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.garbage.visibility = View.GONE

        binding.tagContainer.adapter = ReviewCardAdapter(
             2, notes
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackAdapter(0, this))


        UiHelpers.setThrottledClickListener(binding.rewind, ReviewClickHandler(this, 0))
        UiHelpers.setThrottledClickListener(binding.btnCancel, ActionDispatcher(19))
        UiHelpers.setThrottledClickListener(binding.btnEdit, ReviewClickHandler(this, 1))
        UiHelpers.setThrottledClickListener(binding.btnLike, ReviewClickHandler(this, 2))
        UiHelpers.setThrottledClickListener(binding.btnReport, ReviewClickHandler(this, 3))
        UiHelpers.setThrottledClickListener(binding.btnDelete, ReviewClickHandler(this, 4))
        // The return skips showing the stack here. On this path only the background task is
        // started and nothing further is shown.
        if(isFirstTimeCreate(savedInstanceState)){
            swipeCount = 0
            ResponseUtils.runInBackground(TaskRunner(27, this))
            return
        }
        UiHelpers.show(binding.cardStack)
        // If every restored note had already been swiped, the empty state is shown instead of an
        // empty stack.
        if(notes.isEmpty()){
            setEmpty()
        }

    }
    // Shows the empty panel immediately and fades out both the card stack and the garbage panel.
    // Each fade runs an end action through ReviewVisibilityRunnable.
    override fun setEmpty(){
        UiHelpers.show(binding.emptyState)
        binding.cardStack.animate().alpha(0f).setDuration(animDuration)
            .withEndAction(ReviewVisibilityRunnable(this@ReviewFragment, 0)).start()
        binding.garbage.animate().alpha(0f).setDuration(animDuration)
            .withEndAction(ReviewVisibilityRunnable(this@ReviewFragment, 1)).start()

    }
}
