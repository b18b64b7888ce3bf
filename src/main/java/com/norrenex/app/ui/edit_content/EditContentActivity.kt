/*
 * Runs a bottom panel for adding content in one of three tabs: link text, a note editor fragment
 * or a voice recorder fragment. A header shows the container the content will go into. onCreate
 * reads the intent extras, wires the taps to EditContentActionHandler instances, adds both
 * fragments and opens the link or note tab. showTab drives what is visible, the tab widths and the
 * save button, and ends in updateContainerHeader, which fills containerType and the ids from
 * inputContainerInfo or the containers list. After a save, refreshCurrentFragment updates
 * HomeActivity's top fragment from those values, and the overridden finish animates the panel
 * away.
 */
package com.norrenex.app.ui.edit_content

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityEditContentBinding
import camera.LinkInputRunnable
import com.norrenex.app.ActionClickListener
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeHelper
import com.norrenex.app.R
import com.norrenex.app.home.view.edit.TextNoteParams
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.ui.note.NoteListFragment
import com.norrenex.app.ui.tempstorage.TempStorageListFragment
import app.container.detail.ContainerDetailFragment
import app.coroutine.DeferredPlayerAction
import app.note.edit.NoteEditFragment
import app.note.edit.VoiceRecordFragment
import editcontent.EditContentActionHandler
import editcontent.EditContentBindingInflater
import editcontent.EditContentFocusRunnable
import editcontent.EditContentLayoutListener
import editcontent.EditContentTask
import extensions.hide
import extensions.setSelectedRecursive
import extensions.setThrottledClickListener
import extensions.show
import app.image.ImageLoader
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import app.nav.BaseActivity
import app.net.ApiHolder
import app.reader.MultiTextWatcher
import app.record.RecordState
import app.api.ContainerService
import app.timeline2.CalendarFragment
import app.timeline2.DeferredFragmentUpdate
import app.timeline2.ViewMode as TimelineMode
import app.util.Navigator
import util.getJsonExtra
import util.putJsonExtra
import app.util.ResponseUtils.runInBackground
import app.widget.WidgetActionTask

class EditContentActivity : BaseActivity<ActivityEditContentBinding>({ EditContentBindingInflater.INSTANCE.invoke(it) as ActivityEditContentBinding }) {
    /** The screen's binding, under the name this class reads it by. */
    private val b: ActivityEditContentBinding? get() = binding
    var mode: Int = 0 // 0 Link, 1 Note, 2 Voice
    var noteFragment: NoteEditFragment? = null
    var voiceFragment: VoiceRecordFragment? = null
    // Only a starting value: onCreate replaces it with R.color.mori_primary before highlightUrls
    // first runs.
    var highlightColor = Color.BLUE

    // When set, this fixed container wins over the containers list in updateContainerHeader.
    var inputContainerInfo: InputContainerInfo? = null
    var linkText: String? = null
    var noteParams: TextNoteParams? = null
    var isNote: Boolean = false
    // While true, updateContainerHeader leaves the header, containerType and the ids untouched.
    var infoLocked = false
    // Read by updateContainerHeader, which needs both a STORAGE_BOX and a NOTE_LIST entry in it.
    var containers: ArrayList<ListContainerVOV2>? = null

    // Picks the branch refreshCurrentFragment takes; updateContainerHeader rewrites it on every
    // tab change.
    var containerType: ContainerType = ContainerType.TempStorage
    var tempStorageId: String? = null
    var containerId: String? = null
    // Set once the user picks a container in the picker, even the one already chosen.
    var containerChanged = false
    var noteListId: String? = null

    val containerService = ApiHolder.api.create(ContainerService::class.java)

    val layoutListener =
        EditContentLayoutListener(this)
    // Indexed by tab number in showTab, so positions 0 to 2 must be the link, note and voice tabs.
    val tabLayouts: Lazy<Array<FrameLayout>> =
        lazy(
            EditContentTask(
                this,
                5
            )
        ) as Lazy<Array<FrameLayout>>

    companion object {
        // Equal to the starting value of mode, which is why onCreate must force its first showTab.
        const val LINK_TAB = 0

        /** The end of the closing animation: the screen now really closes. */
        @JvmStatic
        fun onDelayedRun(activity: EditContentActivity) = activity.closeNow()
    }

    // Fades the root and slides the panel down for 200 ms at the same time; the close itself is
    // left to the panel animation's end action. Every finish() call in this class goes through
    // this animation, and closeNow is the way around it.
    override fun finish() {
        (b)!!.rootLayout.animate().alpha(0f).setDuration(200).start()
        (b)!!.panel
            .animate()
            .translationY(getDp(100).toFloat())
            .setDuration(200)
            .withEndAction(
                EditContentFocusRunnable(
                    this,
                    1
                )
            )
            .start()
    }

    fun linkInput(): EditText = (b)!!.etLink

    /** Closes the screen without the closing animation (finish() runs the animation first). */
    fun closeNow() = super.finish()

    /** The link field, under the name the screen's handlers read it by. */
    fun getLinkInput(): EditText = linkInput()

    /** Leaves through [action] once an unkept recording has been confirmed away (see runAfterRecordingCheck). */
    fun confirmExit(action: () -> Any?) = runAfterRecordingCheck { action() }

    /** Opens tab [target] (0 link, 1 note, 2 voice), as a tap on its tab does. */
    fun switchMode(target: Int) = switchTab(target)

    /** Shows tab [tab] without the recording check (the check has already been passed). */
    fun selectItem(tab: Int, forceRefresh: Boolean) = showTab(tab, forceRefresh)

    /** A note or voice note was saved: refreshes the screen underneath and closes this one. */
    fun onContentCreated() = refreshCurrentFragment()

    /** A link was saved: refreshes the screen underneath and closes this one. */
    fun finishEditing() = refreshCurrentFragment()

    val urlPattern = Patterns.WEB_URL
    val noteTab = 1
    val voiceTab = 2
    // Tab widths used by showTab: 87 for the selected tab and 40 for the others.
    val selectedWidthDp = 87
    val unselectedWidthDp = 40

    // Keeps the panel clear of both the bars and the keyboard. The bottom margin takes the larger
    // of the two bottoms: with imeInsets.bottom 900 and systemBarsInsets.bottom 48 the margin is
    // 900, and with the keyboard gone it falls back to 48. The insets are returned unchanged.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets: Insets = insets.getInsets(8)
        val systemBarsInsets: Insets = insets.getInsets(7)
        val params = (b)!!.panel.getLayoutParams() as ConstraintLayout.LayoutParams
        params.bottomMargin = max(imeInsets.bottom, systemBarsInsets.bottom)
        params.topMargin = systemBarsInsets.top
        params.leftMargin = systemBarsInsets.left
        params.rightMargin = systemBarsInsets.right
        (b)!!.panel.setLayoutParams(params)
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a restore, the old instance starts a fresh one with the same extras and closes
        // through the animated finish. With note params, only those and the note flag are carried
        // over; otherwise the link text and the container info are.
        if (savedInstanceState != null) {
            inputContainerInfo = getJsonExtra(
                getIntent(),
                "inputContainerInfo",
                InputContainerInfo::class.java,
            )
            linkText = getIntent().getStringExtra("inputLinkText")
            noteParams = getJsonExtra(
                getIntent(),
                "inputNoteParams",
                TextNoteParams::class.java,
            )
            isNote = getIntent().getBooleanExtra("inputIsNote", false)

            noteParams?.let {
                val intent = Intent(this, EditContentActivity::class.java)
                intent.putJsonExtra("inputNoteParams", it)
                intent.putExtra("inputIsNote", true)
                startActivity(intent)
            } ?: run {
                val intent = Intent(this, EditContentActivity::class.java)
                intent.putExtra("inputLinkText", linkText)
                intent.putJsonExtra("inputContainerInfo", inputContainerInfo)
                startActivity(intent)
            }
            finish()
            // Stops here so none of the setup below runs on the instance that is closing.
            return
        }

        // The same four extras as above. Each may be missing: linkText and the two JSON values are
        // then null, and isNote is false.
        inputContainerInfo = getJsonExtra(
                getIntent(),
                "inputContainerInfo",
                InputContainerInfo::class.java,
            )
        linkText = getIntent().getStringExtra("inputLinkText")
        noteParams = getJsonExtra(
                getIntent(),
                "inputNoteParams",
                TextNoteParams::class.java,
            )
        isNote = getIntent().getBooleanExtra("inputIsNote", false)

        setThrottledClickListener(
            (b)!!.outsideArea,
            EditContentActionHandler(
                this,
                0,
            ),
        )
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = EditContentActionHandler(
                this,
                1,
            ),
        )

        setSelectedRecursive((b)!!.tabLink, true)
        setSelectedRecursive((b)!!.tabNote, false)
        setSelectedRecursive((b)!!.tabVoice, false)
        setThrottledClickListener(
            (b)!!.tabLink,
            EditContentActionHandler(
                this,
                2,
            ),
        )
        setThrottledClickListener(
            (b)!!.tabNote,
            EditContentActionHandler(
                this,
                3,
            ),
        )
        setThrottledClickListener(
            (b)!!.tabVoice,
            EditContentActionHandler(
                this,
                4,
            ),
        )

        setThrottledClickListener(
            (b)!!.tabExtra,
            EditContentActionHandler(
                this,
                5,
            ),
        )
        setThrottledClickListener(
            (b)!!.btnSave,
            EditContentActionHandler(
                this,
                6,
            ),
        )
        setThrottledClickListener(
            (b)!!.containerSelector,
            EditContentActionHandler(
                this,
                7,
            ),
        )

        highlightColor = getColor(R.color.mori_primary)

        // A holder object is used so the delayed LinkInputRunnable can read the text. It stays ""
        // unless linkText has a non-blank value.
        val linkTextRef = Ref.ObjectRef<String>()
        linkTextRef.element = ""
        // For prefilled text, URLs are coloured before the text is set and the cursor goes to the
        // end. LinkInputRunnable is posted 100 ms later, and only in this case.
        if (linkText != null && !linkText!!.isBlank()) {
            linkTextRef.element = linkText!!
            val spannable =SpannableString(
                    linkTextRef.element,
                )
            highlightUrls(spannable)
            linkInput().setText(spannable)
            linkInput().setSelection(linkInput().text.length)

            (b)!!.rootLayout.postDelayed(
                LinkInputRunnable(
                    this,
                    5,
                    linkTextRef,
                ),
                100,
            )
        }
        linkInput()
            .addTextChangedListener(
                MultiTextWatcher(
                    5,
                    this,
                ),
            )

        (b)!!.noteContainer.removeAllViews()
        (b)!!.voiceContainer.removeAllViews()

        // A missing note params value falls back to TextNoteParams.createEmpty, so the note
        // fragment always gets params.
        val params = noteParams ?: TextNoteParams.createEmpty()
        noteFragment = NoteEditFragment().apply { this.params = params }
        voiceFragment = VoiceRecordFragment()
        // Both fragments are added at once, so switching tabs only toggles container visibility
        // and never recreates the editors.
        supportFragmentManager
            .beginTransaction()
            .apply {
                add(
                    R.id.noteEditFragment,
                    noteFragment!!,
                )
                add(
                    R.id.voiceRecordFragment,
                    voiceFragment!!,
                )
                commit()
            }
        // forceRefresh is needed because mode already equals LINK_TAB; without it the link tab
        // would never be set up.
        showTab(if (isNote) noteTab else LINK_TAB, true)

        runInBackground(
            EditContentTask(
                this,
                3,
            ),
        )
    }

    // Detaches layoutListener so it stops being called for this panel after the screen is
    // destroyed.
    override fun onDestroy() {
        (b)!!.panel.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun highlightUrls(spannable: Spannable) {
        val existingSpans = spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
        for (span in existingSpans) spannable.removeSpan(span)
        val matcher = urlPattern.matcher(spannable)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    // Only LinearLayout params are changed; other params are left as they are. The weight is
    // forced to 0 so the fixed width is not overridden by weight sharing. The params are
    // reassigned only when something changed, which avoids needless layout passes.
    fun setWidthDp(layout: FrameLayout, widthDp: Int) {
        val lp = layout.layoutParams
        if (lp is LinearLayout.LayoutParams) {
            val newWidth = getDp(widthDp).roundToInt()
            if (lp.width != newWidth || lp.weight != 0f) {
                lp.width = newWidth
                lp.weight = 0f
                layout.setLayoutParams(lp)
            }
        }
    }

    fun showTab(tabIndex: Int, forceRefresh: Boolean) {
        // Reselecting the shown tab does nothing unless forced.
        if (tabIndex == mode && !forceRefresh) return
        mode = tabIndex
        // Every tab is cleared first, and then only the chosen one is marked, so exactly one tab
        // is selected.
        for (layout in tabLayouts.value) {
            setSelectedRecursive(layout, false)
        }
        val selectedLayout = tabLayouts.value[tabIndex]
        setSelectedRecursive(selectedLayout, true)
        if (mode == LINK_TAB) (b)!!.tabLinkIndicator.show() else (b)!!.tabLinkIndicator.hide()
        if (mode == noteTab) (b)!!.tabNoteIndicator.show() else (b)!!.tabNoteIndicator.hide()
        if (mode == voiceTab) (b)!!.tabVoiceIndicator.show() else (b)!!.tabVoiceIndicator.hide()
        (b)!!.tabExtraIndicator.hide()
        setWidthDp((b)!!.tabLink, if (tabIndex == LINK_TAB) selectedWidthDp else unselectedWidthDp)
        setWidthDp((b)!!.tabNote, if (tabIndex == noteTab) selectedWidthDp else unselectedWidthDp)
        setWidthDp((b)!!.tabVoice, if (tabIndex == voiceTab) selectedWidthDp else unselectedWidthDp)
        // The extra tab never grows and its indicator is always hidden; it is not one of the three
        // modes.
        setWidthDp((b)!!.tabExtra, unselectedWidthDp)
        // Each mode shows its own input and sets the save button: the link tab by whether the text
        // holds a URL, the voice tab through the fragment. When voiceFragment is null, the elvis
        // branch disables save.
        if (mode == LINK_TAB) {
            (b)!!.etLink.show()
            updateLinkButton((b)!!.etLink.text.toString())
            (b)!!.noteContainer.hide()
            (b)!!.voiceContainer.hide()
        } else if (mode == noteTab) {
            (b)!!.etLink.hide()
            (b)!!.noteContainer.show()
            (b)!!.voiceContainer.hide()
            noteFragment?.initEditor()
        } else {
            (b)!!.etLink.hide()
            (b)!!.noteContainer.hide()
            (b)!!.voiceContainer.show()
            voiceFragment?.updateSaveButton()
                ?: run { (b)!!.btnSave.setEnabled(false) }
        }
        updateContainerHeader()
    }

    // If a fixed container came in, it is used as the target. Otherwise the link tab targets the
    // STORAGE_BOX entry and the note and voice tabs target the NOTE_LIST entry, and both ids are
    // kept. For example, with [NOTE_LIST, STORAGE_BOX], tempIndex is 1 and noteIndex is 0, so the
    // link tab shows entry 1. If either type is absent, nothing is changed.
    fun updateContainerHeader() {
        if (infoLocked) return
        val info = inputContainerInfo
        if (info != null) {
            ImageLoader.loadImage((b)!!.ivCover, info.coverImg, 6)
            (b)!!.tvTitle.setText(info.title)
            containerType = ContainerType.Container
            containerId = info.id
        } else if (!containers.isNullOrEmpty() && containers!!.size >= 2) {
            val tempIndex =
                containers!!.indexOfFirst {
                    it.type == com.norrenex.app.model.container.list.ContainerType.STORAGE_BOX
                }
            val noteIndex =
                containers!!.indexOfFirst {
                    it.type == com.norrenex.app.model.container.list.ContainerType.NOTE_LIST
                }
            // displayIndex can be -1 here, but it is only used after both indexes are checked.
            val displayIndex = if (mode == LINK_TAB) tempIndex else noteIndex
            if (tempIndex > -1 && noteIndex > -1) {
                ImageLoader.loadImage((b)!!.ivCover, containers!![displayIndex].coverImg, 6)
                (b)!!.tvTitle.setText(containers!![displayIndex].title)
                containerType = if (mode == LINK_TAB) ContainerType.TempStorage else ContainerType.Note
                tempStorageId = containers!![tempIndex].id
                noteListId = containers!![noteIndex].id
                containerId = containers!![displayIndex].id
            }
        }
    }

    // The negative button has no listener and just dismisses the dialog; only the positive button
    // hands action on, through ActionClickListener.
    fun showConfirmDialog(action: () -> Any?) {
        val alertbox = AlertDialog.Builder(this)
        alertbox.setTitle(2131951682)
        alertbox.setMessage(2131951680)
        alertbox.setNegativeButton(
                    2131951711,
                    null,
                ).setPositiveButton(
                    2131951681,
                    ActionClickListener(
                        9,
                        action,
                    ),
                ).show()
    }

    // The check applies only on the voice tab. A recording counts as busy when the fragment
    // exists, its output file is not kept and its state is not READY; only then is a confirmation
    // asked before action runs.
    fun runAfterRecordingCheck(action: () -> Unit) {
        if (mode != voiceTab) {
            action.invoke()
            return
        }

        val voice = voiceFragment
        val isBusy =
            voice != null &&
                !voice.keepOutputFile &&
                voice.state !=
                RecordState.READY
        if (!isBusy) {
            action.invoke()
            return
        }

        // action is wrapped in WidgetActionTask for the dialog's positive button and is not run
        // here.
        showConfirmDialog(WidgetActionTask(this, 24, action))
    }

    // Only leaving the voice tab is guarded. Moves between link and note, or into voice, go
    // straight to showTab.
    fun switchTab(target: Int) {
        if (target == mode) {
            return
        }

        if (mode == voiceTab && target != voiceTab) {
            val voice = voiceFragment
            val busy =
                voice != null &&
                    !voice.keepOutputFile &&
                    voice.state !=
                    RecordState.READY
            // The target tab is carried by DeferredPlayerAction, and the switch happens only if
            // the dialog is confirmed.
            if (busy) {
                showConfirmDialog(
                    DeferredPlayerAction(
                        this,
                        target,
                        6,
                    ),
                )
                return
            }
        }

        showTab(target, false)
    }

    // HomeActivity.instance may be null, and then currentFragment is null too. Every "!is" check
    // below is then true, so a new list fragment is shown or the detail screen is opened.
    fun refreshCurrentFragment() {
        val activity = HomeActivity.instance
        val currentFragment = activity?.getTopVisibleFragment()

        // A calendar in NOW mode is brought back to today, and the container routing below is
        // skipped.
        if (currentFragment is CalendarFragment && currentFragment.mode == TimelineMode.NOW) {
            currentFragment.let { fragment ->
                if (fragment.isAdded &&
                    fragment.view != null &&
                    fragment.mode == TimelineMode.NOW
                ) {
                    val today = CalendarFragment.today()
                    if (fragment.selectedDate !=
                        today
                    ) {
                        fragment.selectedDate = today
                        // Moves the week to the Monday on or before today: a Thursday the 14th
                        // gives Monday the 11th, and a Monday stays itself.
                        fragment.weekStart =
                            today.with(
                                TemporalAdjusters.previousOrSame(
                                    DayOfWeek.MONDAY,
                                ),
                            )

                        fragment.renderWeekHeader(fragment.selectedDate)
                    }

                    fragment.updateHeader()

                    val pagerAdapter = fragment.pagerAdapter
                    val targetPageIndex =
                        pagerAdapter.getPageIndex(today)
                    if (fragment.b.viewPager.currentItem !=
                        targetPageIndex
                    ) {
                        // Jumps without animation, and only when the pager is not already on
                        // today's page.
                        fragment.b.viewPager
                            .setCurrentItem(targetPageIndex, false)
                    }

                    // Posted so the update runs after the pager has handled the page change.
                    fragment.b.viewPager.post(
                        DeferredFragmentUpdate(
                            fragment,
                            targetPageIndex,
                            0,
                        ),
                    )
                }
            }
            finish()
            return
        }

        // Shows the matching list fragment when something else is on top, or refreshes it in place
        // when it is already showing.
        when (containerType) {
            ContainerType.TempStorage -> {
                if (currentFragment !is TempStorageListFragment) {
                    HomeHelper.showFragment(TempStorageListFragment(), false)
                } else {
                    currentFragment.refresh()
                }
            }

            ContainerType.Note -> {
                if (currentFragment !is NoteListFragment) {
                    HomeHelper.showFragment(NoteListFragment(), false)
                } else {
                    currentFragment.refresh()
                }
            }

            ContainerType.Container -> {
                if (currentFragment !is ContainerDetailFragment) {
                    // containerId is non-null here when updateContainerHeader set Container from
                    // inputContainerInfo, since it sets both together.
                    Navigator.openContainerDetail(this@EditContentActivity, containerId!!, null)
                } else {
                    currentFragment.refresh()
                }
            }

            else -> {}
        }

        // Goes through the animated finish, like the calendar branch above.
        finish()
    }

    // Save is enabled when a WEB_URL match appears anywhere in the text. "see x.org" enables it,
    // while "hello" and "" disable it.
    fun updateLinkButton(text: String) {
        if (urlPattern.matcher(
                text,
            ).find()
        ) {
            (b)!!.btnSave.setEnabled(true)
        } else {
            (b)!!.btnSave.setEnabled(false)
        }
    }
}
