/*
 * Hosts a day timeline with a collapsible summary card and a year grid, and switches between them
 * through viewMode. In NOW mode a ViewPager2 shows one page per date. The pager, the seven-day
 * week row and the summary header stay in step through selectDate, which moves selectedDate and
 * weekStart together. In GARDEN mode renderYear builds a fourteen-column GridLayout with one cell
 * per day, using dots, icons and a tooltip anchored over a tapped cell. Per-day entry counts load
 * once per year on a background thread, and the results are applied on the UI thread only while
 * the fragment still has a view.
 */
package app.timeline2

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.anim.EaseInterpolator
import app.base.AppServiceProvider
import app.binding.ActionBarBinding
import app.binding.CalendarBinding
import app.binding.CardItemBinding
import app.binding.MultiPanelCardBinding
import app.ext.safeClick
import app.nav.BaseBindingFragment
import app.reader.AiPagerAdapter
import app.util.ResponseUtils.runInBackground
import com.norrenex.app.HomeActivity
import com.norrenex.app.R
import com.norrenex.app.postDelay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

/** The calendar's view mode, under the name this file gives it. */
private typealias SavedState = ViewMode

/**
 * View-bound state such as cell maps, overlays and the tooltip is cleared in onDestroyView.
 * selectedDate and weekStart are not reset there, so they carry over when the view is recreated on
 * the same instance.
 */
class CalendarFragment : BaseBindingFragment<CalendarBinding>(CalendarBinding::inflate) {
    /**
     * True while the summary card is expanded. Layout, swipe and pager-input logic read it, and it
     * is changed only through setExpanded so the dependent views are restyled together.
     */
    private var expanded = false
    /**
     * System-bar insets in pixels, captured in onApplyWindowInsets. They are zero until the first
     * inset dispatch, so margins computed before then ignore the bars.
     */
    private var insetLeft = 0
    private var insetRight = 0
    private var insetTop = 0
    /**
     * Collapsed-card position beside the toolbar back button. These stay null until that button is
     * attached with a non-zero size, and callers fall back to computed values while they are null.
     */
    private var collapsedTop: Int? = null
    private var collapsedLeft: Int? = null
    /**
     * Date of the last tapped past garden cell. It is cleared together with selectedView unless
     * keepSelection is set.
     */
    private var pendingDate: LocalDate? = null
    private var keepSelection = false
    /**
     * Garden cell currently anchoring the tooltip. showDateMeta uses its center when it is given
     * no anchor.
     */
    private var selectedView: View? = null
    private var dayIconsReady = false
    /**
     * Date whose page, header and week-row highlight are shown. After onCreate or selectDate it is
     * never later than today().
     */
    var selectedDate = LocalDate.now()
    /**
     * Monday of the week shown in the week row; for example, a Wednesday selection gives the
     * Monday two days earlier. Swipes move it one week at a time without touching selectedDate, so
     * the row can show a week that does not contain the selection.
     */
    var weekStart = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    /**
     * Minimum horizontal travel in pixels for a week swipe. It is lazy because the dp conversion
     * needs an attached context.
     */
    private val swipeThreshold by lazy { getDp(48).roundToInt() }
    /**
     * Collapsed summary-card height in pixels. It is also used to center the card on the back
     * button and to place the pager below the card.
     */
    private val iconSize by lazy { getDp(18).roundToInt() }
    private val contentGap by lazy { getDp(10).roundToInt() }
    /**
     * Indexed by day offset from weekStart, so the list must begin on Monday to match
     * previousOrSame(MONDAY).
     */
    private val weekdayLabels = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    private val dateFormatter =
        DateTimeFormatter.ofPattern("yyyy.MM.dd", Locale.CHINA)
    @JvmField var viewMode: ViewMode = ViewMode.NOW
    /** The view mode, under the name that the editor screen reads it by. */
    val mode: ViewMode get() = viewMode
    /**
     * Year whose counts are currently in dayCounts. Together with yearLoading, it stops
     * onViewCreated and updateModeTabs from starting a second load of the same year.
     */
    @JvmField var loadedYear: Int? = null
    @JvmField var yearLoading = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Entry count per date for loadedYear, filled from getTimelineDayCodes. A date missing from
     * the map shows as zero in the header.
     */
    @JvmField val dayCounts = LinkedHashMap<LocalDate, Int>()
    lateinit var pagerAdapter: AiPagerAdapter
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Event icon views of the current grid that receive the staggered entrance animation when
     * animatePending is set. The initial capacity covers roughly one year of cells.
     */
    private val animatingViews = ArrayList<View>(400)
    /**
     * Maps each day slot view to its date and child views, so a touch listener can find its cell
     * from the touched view alone.
     */
    private val cellMap = LinkedHashMap<View, GardenCellMeta>(400)
    /**
     * Cells whose preview icon is showing in place of their dot, keyed by date. clearDateViews
     * restores every entry and then empties the map.
     */
    private val dateOverlays = LinkedHashMap<LocalDate, FuturePreviewState>(64)
    private var tooltipView: TextView? = null
    /**
     * Grid width in days. A 365-day year gives 27 rows; the last row holds 1 day followed by 13
     * blank cells.
     */
    private val columnCount = 14
    private val cellGap by lazy { getDp(3).roundToInt() }
    private val dotOffset by lazy { getDp(5) }
    private val fadeInOffset by lazy { getDp(6) }
    private val iconFadeOffset by lazy { getDp(7) }
    private val durationShort = 180L
    private val durationSlide = 220L
    private val durationFadeIn = 240L
    private val durationFadeOut = 180L
    private val durationIcon = 260L
    private val iconDelayBase = 420L
    private val interpolator = EaseInterpolator(1)
    /**
     * Set just before the grid is shown after a mode switch. renderYear consumes it once to
     * animate the event icons in.
     */
    @JvmField var animatePending = false
    private val fadeOutOffset by lazy { getDp(8) }
    private val headerFormatter =
        DateTimeFormatter.ofPattern("EEEE, MM.dd", Locale.CHINA)
    /**
     * Milliseconds the tooltip stays up after the latest showDateMeta call before hideRunnable
     * fades it out.
     */
    private val hideDelay = 3000L
    private val tooltipGap by lazy { getDp(18).roundToInt() }
    /**
     * Fades the tooltip out, and does nothing once the tooltip is released, the fragment is
     * detached, or the tooltip is already hidden.
     */
    private val hideRunnable = Runnable {
        val view = tooltipView ?: return@Runnable
        if (!isAdded || view.visibility != View.VISIBLE) return@Runnable
        view.animate().alpha(0f).setDuration(200)
            .setInterpolator(interpolator)
            .withEndAction {
                // Hides the tooltip only if alpha actually reached zero, so a tooltip made opaque
                // again by a later show stays visible.
                if (view.alpha <= 0f) {
                    view.visibility = View.GONE
                }
            }
            .start()
    }
    /**
     * Icon store obtained lazily from AppServiceProvider and cast to TimelineIconStore. It keeps
     * an icon index per date string and persists those indices through save().
     */
    private val iconProvider by lazy { AppServiceProvider(15).invoke() as TimelineIconStore }
    /**
     * Drawable id for each ISO date string of the rendered year. Each renderYear call rebuilds it.
     */
    private var eventIcons: Map<String, Int> = emptyMap()
    /**
     * Dates present in the loaded counts. Garden cells for these dates show an icon instead of a
     * dot.
     */
    @JvmField var eventDates: Set<LocalDate> = emptySet()
    /**
     * Candidate drawables. Each stored per-date index selects one of them, so changing the order
     * or size of this array changes which icon an existing date shows.
     */
    private val iconResIds = intArrayOf(
        R.drawable.icon_bark_2842f1,
        R.drawable.icon_bark_5d0b03,
        R.drawable.icon_bark_621e37,
        R.drawable.icon_bark_c44de4,
        R.drawable.icon_bark_fb2452,
        R.drawable.icon_bark_ff291b
    )

    override val layoutStateBinding: CardItemBinding?
        get() = null
    /**
     * Only the toolbar binding is supplied; the base class receives null for the state,
     * selection-bar and scroll views.
     */
    override val layoutToolbarBinding: ActionBarBinding
        get() = b.layoutToolbar
    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding?
        get() = null
    override val scrollableView: View?
        get() = null

    /**
     * Reads an optional ISO-8601 start date from the arguments before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rawDate = arguments?.getString("arg_initial_date").orEmpty()
        val parsed = if (rawDate.isBlank()) {
            null
        } else {
            runCatching { LocalDate.parse(rawDate, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
        }
        // A missing, blank or unparsable value leaves parsed as null and falls back to today. A
        // later date is clamped to today, so the timeline never opens on a future day.
        val resolved = parsed?.let { if (it.isAfter(LocalDate.now())) LocalDate.now() else it }
        selectedDate = resolved ?: LocalDate.now()
        weekStart = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    }

    /**
     * Records the bar insets and margins the content container clear of the side and bottom bars.
     * Card and pager placement is deferred to a post, so it runs after the new margins are laid
     * out.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        insetLeft = systemBars.left
        insetRight = systemBars.right
        insetTop = systemBars.top
        updateCollapsedPosition()
        val cardHeight = resources.getDimensionPixelSize(R.dimen.nodecard_height)
        // The top inset is not applied to the container; it is handled through the card and pager
        // top margins instead.
        val contentParams = b.contentContainer.layoutParams as ConstraintLayout.LayoutParams
        contentParams.setMargins(
            insetLeft,
            0,
            insetRight,
            systemBars.bottom
        )
        b.contentContainer.layoutParams = contentParams
        super.onApplyWindowInsets(view, insets)
        // The check returns early if the view was torn down before the post ran. The top inset
        // comes from the captured systemBars value, not from insetTop.
        b.root.post {
            if (!isAdded || getView() == null) return@post
            updateCardTop(systemBars.top, cardHeight)
            updateContentTop(systemBars.top, cardHeight)
            updatePanelMargins()
        }
        return insets
    }

    /**
     * Wires the toolbar, card, pager, tab and tooltip handlers and starts the year load if needed.
     * It then applies the collapsed state for the current mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.layoutToolbar.actionPrimary.safeClick()
        b.layoutToolbar.actionSecondary.safeClick()
        b.layoutToolbar.ivBack.safeClick {
            setExpanded(!expanded)
        }
        // Card placement needs the back button's measured rectangle. Until the button is laid out,
        // placement runs from a layout-change listener, which stays attached and runs again on
        // every later layout of the button.
        if (!b.layoutToolbar.ivBack.isLaidOut || b.layoutToolbar.ivBack.isLayoutRequested) {
            b.layoutToolbar.ivBack.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (!isAdded || this.view == null) return@addOnLayoutChangeListener
                updateCollapsedPosition()
                val cardHeight = resources.getDimensionPixelSize(R.dimen.nodecard_height)
                updateCardTop(insetTop, cardHeight)
                updatePanelMargins()
                updateContentTop(insetTop, cardHeight)
            }
        } else if (isAdded) {
            updateCollapsedPosition()
            val cardHeight = resources.getDimensionPixelSize(R.dimen.nodecard_height)
            updateCardTop(insetTop, cardHeight)
            updatePanelMargins()
            updateContentTop(insetTop, cardHeight)
        }
        b.summaryCard.safeClick { setExpanded(!expanded) }
        b.expandedBackground.safeClick { setExpanded(!expanded) }
        // The card and the week row share one swipe handler. It returns true only on a completed
        // swipe, so ordinary taps still reach click handling, while a swipe's ACTION_UP does not
        // produce a click.
        val swipeListener: (MotionEvent) -> Boolean = { event -> handleSwipe(event) }
        b.summaryCard.setOnTouchListener { _, event -> swipeListener(event) }
        b.weekRow.setOnTouchListener { _, event -> swipeListener(event) }
        b.expandedScrim.safeClick { setExpanded(false) }
        // A result posted under this key by a child fragment collapses the card.
        childFragmentManager.setFragmentResultListener("result_timeline_summary", viewLifecycleOwner) { _, _ ->
            if (!isAdded || this.view == null) return@setFragmentResultListener
            setExpanded(false)
        }
        pagerAdapter = AiPagerAdapter(this@CalendarFragment)
        b.timelinePager.adapter = pagerAdapter
        // Keeps selectedDate in step with user paging. selectDate updates selectedDate before
        // scrolling, so the equality check stops its own scroll from re-entering selectDate.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages for which the adapter returns no date are ignored.
                val pageDate = pagerAdapter.getPageDate(position) ?: return
                if (pageDate != selectedDate) {
                    selectDate(pageDate)
                }
            }
        }
        b.timelinePager.registerOnPageChangeCallback(callback)
        pageCallback = callback
        b.tvNowTab.safeClick {
            if (viewMode == ViewMode.NOW) return@safeClick
            viewMode = ViewMode.NOW
            updateModeTabs()
        }
        b.tvGardenTab.safeClick {
            if (viewMode == ViewMode.GARDEN) return@safeClick
            viewMode = ViewMode.GARDEN
            updateModeTabs()
        }
        b.todayButton.safeClick {
            selectDate(today())
        }
        // Forces NOW mode before expanding, because the week row is shown only when expanded in
        // NOW mode. updateModeTabs collapses the card first, and setExpanded(true) then opens it.
        b.calendarButton.safeClick {
            if (viewMode != ViewMode.NOW) {
                viewMode = ViewMode.NOW
                updateModeTabs()
            }
            setExpanded(true)
        }
        b.tvDateTooltip.safeClick {}
        tooltipView = b.tvDateTooltip

        // Loads this year's counts off the main thread. If the call throws, the result is an empty
        // map, so the grid and header show no entries.
        val currentYear = today().year
        if (loadedYear != currentYear && !yearLoading) {
            yearLoading = true
            runInBackground {
                val counts = runCatching {
                    UserSettingTempModel.getTimelineDayCodes(currentYear)
                }.getOrDefault(emptyMap())
                activity?.runOnUiThread {
                    // Results are applied only while the fragment is added and still has a view.
                    if (!isAdded || this.view == null) return@runOnUiThread
                    dayCounts.clear()
                    dayCounts.putAll(counts)
                    eventDates = counts.keys
                    loadedYear = currentYear
                    yearLoading = false
                    // Re-renders whichever mode is visible so the new counts appear at once.
                    if (viewMode == ViewMode.GARDEN) {
                        renderYear(currentYear)
                    } else {
                        renderWeekHeader(selectedDate)
                        updateHeader()
                    }
                }
            }
        }
        // Sets the starting state: collapsed card, week row for the selection, tabs matching
        // viewMode, and the pager moved to the selected page without animation.
        setExpanded(false)
        renderWeekHeader(selectedDate)
        updateModeTabs()
        scrollToSelectedPage(false)
    }

    /**
     * Unregisters the pager callback and drops the tooltip and cell references, so nothing keeps
     * the destroyed hierarchy alive. loadedYear is reset so a recreated view loads the counts
     * again.
     */
    override fun onDestroyView() {
        pageCallback?.let { b.timelinePager.unregisterOnPageChangeCallback(it) }
        pageCallback = null
        tooltipView?.removeCallbacks(hideRunnable)
        tooltipView?.animate()?.cancel()
        tooltipView = null
        // Runs while dateOverlays still holds its entries, so their dots are restored before the
        // maps are cleared.
        clearDateViews(false)
        selectedView = null
        animatingViews.clear()
        cellMap.clear()
        dateOverlays.clear()
        dayIconsReady = false
        animatePending = false
        dayCounts.clear()
        eventDates = emptySet()
        loadedYear = null
        yearLoading = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        postDelay(300){
            HomeActivity.getHomeActivity{
            }
        }
    }
    /**
     * Turns a horizontal drag into a week change, but only while expanded in NOW mode. Raw screen
     * coordinates let the gesture span the card and the day cells alike. For example, a drag 200
     * px left and 30 px down passes when 200 px exceeds the threshold and moves weekStart one week
     * forward. A rightward drag moves it one week back.
     */
    internal fun handleSwipe(event: MotionEvent): Boolean = view.run {
        if (!expanded || viewMode != ViewMode.NOW) return@run false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY
                // Not consuming ACTION_DOWN leaves the touched view's own click handling active.
                false
            }

            MotionEvent.ACTION_UP -> {
                val deltaX = event.rawX - touchDownX
                val deltaY = event.rawY - touchDownY
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > swipeThreshold) {
                    weekStart = weekStart.plusWeeks(if (deltaX < 0) 1L else -1L)
                    // Redraws using the unchanged selectedDate, so the highlight shows only if
                    // that date falls inside the newly shown week.
                    renderWeekHeader(selectedDate)
                    true
                } else false
            }

            else -> false
        }
    }

    /**
     * Fills the summary card text for the current mode. It returns early when the fragment is
     * detached or has no view.
     */
    fun updateHeader() = view.run{
        if (!isAdded || view == null) return@run
        if (viewMode == ViewMode.GARDEN) {
            // In garden mode the card shows the current year and today's day of the year (for
            // example, 32 on the first of February), not the selected date.
            b.tvSummaryTitle.text = "${today().year}年"
            b.tvSummarySubtitle.text = getString(
                R.string.home_timeline_summary_garden,
                today().dayOfYear
            )
            return@run
        }
        b.tvSummaryTitle.text = selectedDate.format(dateFormatter)
        // Dates without a loaded count show zero.
        val count = dayCounts[selectedDate] ?: 0
        b.tvSummarySubtitle.text = getString(R.string.home_timeline_summary_day, count)
        // The third argument is false only for future dates. A null pick falls back to the first
        // drawable in iconResIds.
        val icon = iconProvider.pickIconResId(
            selectedDate,
            iconResIds,
            !selectedDate.isAfter(today())
        ) ?: R.drawable.icon_bark_2842f1
        b.ivDayIcon.setImageResource(icon)
    }

    /**
     * Builds the year grid from scratch. It first resets every selection and overlay structure and
     * assigns an icon to each elapsed day. It then sizes square cells to fit the grid and adds one
     * slot per day, plus transparent filler cells.
     */
    fun renderYear(year: Int) {
        if (!isAdded) return
        val grid = b.gardenGrid
        grid.removeAllViews()
        // Horizontal padding is zeroed before measuring because it is recomputed below for
        // centering. Keeping the previous value would shrink availableWidth on each re-render.
        grid.setPadding(0, grid.paddingTop, 0, grid.paddingBottom)
        animatingViews.clear()
        cellMap.clear()
        dateOverlays.clear()
        dayIconsReady = false
        selectedView = null
        pendingDate = null
        keepSelection = false
        clearDateViews(false)
        b.tvDateTooltip.removeCallbacks(hideRunnable)
        b.tvDateTooltip.visibility = View.GONE
        val provider = iconProvider
        val today = today()
        val iconIds = iconResIds
        // Covers 1 January through the earlier of 31 December and today, so a future year yields
        // an empty table. Each date keeps the index first stored for it. New random indices are
        // persisted with a single save at the end, and only if any were added.
        val iconTable: Map<String, Int> = run {
            val iconCount = iconIds.size
            if (iconCount == 0) return@run emptyMap()
            provider.ensureIconCount(iconIds.size)
            val start = LocalDate.of(year, 1, 1)
            var end = LocalDate.of(year, 12, 31)
            if (end.isAfter(today)) {
                end = today
            }
            if (end.isBefore(start)) return@run emptyMap()
            val map = HashMap<String, Int>()
            var didUpdate = false
            var cursor = start
            while (!cursor.isAfter(end)) {
                val key = cursor.toString()
                var assigned = provider.iconHitIndices[key]

                if (assigned == null) {
                    assigned = Random.nextInt(iconCount)
                    provider.iconHitIndices[key] = assigned
                    didUpdate = true
                }
                // A stored index outside 0 until iconCount stays in storage but is skipped here.
                // Such a date has no table entry and later relies on the store's own pick.
                val slot = assigned.takeIf { it in 0 until iconCount }

                if (slot != null) {
                    map[key] = iconIds[slot]
                }
                cursor = cursor.plusDays(1)
            }

            if (didUpdate) {
                provider.save()
            }
            map
        }
        eventIcons=iconTable

        val start = LocalDate.of(year, 1, 1)
        val dayCount = start.lengthOfYear()
        val columns = columnCount
        // Ceiling division: both 365 and 366 days over 14 columns give 27 rows.
        val rows = (dayCount + columns - 1) / columns
        grid.columnCount = columns
        grid.rowCount = rows

        val availableWidth =
            grid.width - grid.paddingLeft - grid.paddingRight
        var availableHeight =
            grid.height - grid.paddingTop - grid.paddingBottom
        // Before the grid itself has a height, the overlay's height minus the grid's vertical
        // padding is used instead.
        if (availableHeight <= 0) {
            availableHeight =
                (b.flGardenGridOverlay.height - grid.paddingTop - grid.paddingBottom)
                    .coerceAtLeast(0)
        }

        // If the grid is still unmeasured, the render is retried after the next layout pass rather
        // than sizing cells to zero.
        if (availableWidth <= 0 || availableHeight <= 0) {
            grid.post { if (isAdded) renderYear(year) }
            return
        }

        val gap = cellGap
        // Takes the largest square that fits both ways, with a floor of 12 dp. For example, 1000
        // px wide and 2000 px tall with a 9 px gap gives min((1000 - 117) / 14, (2000 - 234) / 27)
        // = min(63, 65) = 63 px.
        val cellSize = min(
            (availableWidth - gap * (columns - 1)) / columns,
            (availableHeight - gap * (rows - 1)) / rows
        ).let { size ->
            val minSize = getDp(12).roundToInt()
            if (size < minSize) minSize else size
        }

        // With those numbers the cells span 63 * 14 + 117 = 999 px, leaving 0 px of padding per
        // side after integer halving. Content widened by the 12 dp floor gets zero padding rather
        // than negative padding.
        val contentWidth = cellSize * columns + gap * (columns - 1)
        val centeredPadding = ((availableWidth - contentWidth) / 2).let { if (it < 0) 0 else it }
        grid.setPadding(centeredPadding, grid.paddingTop, centeredPadding, grid.paddingBottom)

        val totalCells = rows * columns
        for (index in 0 until totalCells) {
            val row = index / columns
            val col = index % columns
            // Indices past the year's length get empty cells so the last row is complete.
            if (index >= dayCount) {
                val blank = FrameLayout(requireContext()).apply {
                    setBackgroundResource(android.R.color.transparent)
                }
                grid.addView(blank, createCellParams(cellSize, row, col, rows))
                continue
            }
            val date = start.plusDays(index.toLong())
            val context = requireContext()
            val isFuture = date.isAfter(today())
            val slot = FrameLayout(context).apply {
                setBackgroundResource(android.R.color.transparent)
            }
            // Size of the cell background: 62% of the cell, but at least 18 dp. This local value
            // shadows the iconSize field.
            val iconSize = (cellSize * 0.62f).toInt().let { size ->
                val minSize = getDp(18).roundToInt()
                if (size < minSize) minSize else size
            }
            val bg = View(context).apply {
                setBackgroundResource(R.drawable.bg_garden_cell)
                layoutParams = FrameLayout.LayoutParams(
                    iconSize,
                    iconSize,
                    Gravity.CENTER
                )
                visibility = View.GONE
            }
            slot.addView(bg)
            var dot: View? = null
            var previewIcon: ImageView? = null
            // Future cells show a dot with a hidden icon. Pressing one shows the icon preview and
            // the tooltip, and releasing or cancelling hides the preview. The listener consumes
            // every event, so future cells never receive a click.
            val iconView = if (isFuture) {
                dot = createDot(slot, cellSize).also { slot.addView(it) }
                val futureIcon = createIconView(slot)
                slot.setOnTouchListener { touched, event ->
                    val meta = cellMap[touched] ?: return@setOnTouchListener false
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            val metaDot = meta.dotView
                            val metaIcon = meta.iconView
                            if (metaDot != null && metaIcon != null) {
                                showDayIcon(meta.date, metaDot, metaIcon)
                            }
                            selectedView = touched
                            showDateMeta(meta.date, getViewCenter(touched), true)
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> clearDateViews(true)
                    }
                    true
                }
                slot.isEnabled = true
                previewIcon = futureIcon
                futureIcon
            } else {
                // Among non-future dates, those present in the loaded counts get a visible icon
                // that joins the entrance animation. The others get a dot plus a hidden icon.
                val iconType = if (!date.isAfter(today()) && date in eventDates) {
                    EntryItem.ICON
                } else {
                    EntryItem.DOT
                }
                when (iconType) {
                    EntryItem.DOT -> {
                        dot = createDot(slot, cellSize).also { slot.addView(it) }
                        createIconView(slot).also { previewIcon = it }
                    }

                    EntryItem.ICON -> {
                        ImageView(context).apply {
                            // Uses this render's table first and falls back to the store's pick.
                            // If neither yields an id, the ImageView stays empty.
                            val iconRes = eventIcons[date.toString()]
                                ?: iconProvider.pickIconResId(date, iconIds, true)
                            iconRes?.let { setImageResource(it) }
                            animatingViews.add(this)
                            setAdjustViewBounds(true)
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER
                            )
                        }
                    }
                }
            }
            slot.addView(iconView)
            // Past cells and today's cell open the tooltip on click and record the tapped date.
            if (!isFuture) {
                slot.safeClick {
                    selectedView = slot
                    pendingDate = date
                    showDateMeta(date, getViewCenter(slot), true)
                }
            }
            // The slot is registered before it is added to the grid, so it is in cellMap before
            // any touch can reach it.
            cellMap[slot] = GardenCellMeta(date, isFuture, slot, bg, dot, previewIcon)
            grid.addView(slot, createCellParams(cellSize, row, col, rows))
        }
        // Runs once per mode switch. Each icon starts transparent and 7 dp lower, then rises into
        // place after a random delay from 0 to iconDelayBase ms inclusive, which staggers the
        // grid.
        if (animatePending) {
            animatePending = false
            if (animatingViews.isNotEmpty()) {
                animatingViews.forEach { view ->
                    view.animate().cancel()
                    view.alpha = 0f
                    view.translationY = iconFadeOffset
                    view.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setStartDelay(Random.nextLong(iconDelayBase + 1))
                        .setDuration(durationIcon)
                        .setInterpolator(interpolator)
                        .start()
                }
            }
        }
    }

    /**
     * Applies expanded or collapsed styling. Padding, text sizes and the day icon grow when
     * expanded. Garden mode keeps the compact text and hides the background and week row even when
     * expanded.
     */
    private fun setExpanded(value: Boolean) {
        expanded = value
        b.expandedBackground.visibility = if (expanded) View.VISIBLE else View.GONE
        b.weekRow.visibility =
            if (expanded && viewMode == ViewMode.NOW) View.VISIBLE else View.GONE
        updateModeViews()
        val isGarden = viewMode == ViewMode.GARDEN
        val paddingDp = if (expanded) getDp(14).roundToInt() else getDp(2).roundToInt()
        val bottomPaddingDp = if (expanded) getDp(14).roundToInt() else getDp(2).roundToInt()
        b.summaryLayout.setPadding(
            b.summaryLayout.paddingLeft,
            paddingDp,
            b.summaryLayout.paddingRight,
            bottomPaddingDp
        )
        b.summaryLayout.gravity = if (expanded && !isGarden) {
            Gravity.TOP
        } else {
            Gravity.CENTER_VERTICAL
        }
        b.tvSummarySubtitle.visibility = View.VISIBLE
        b.ivDayIcon.visibility =
            if (isGarden) View.GONE else View.VISIBLE
        // The background and week row get their final visibility here, which requires both
        // expanded and not garden.
        b.expandedBackground.visibility =
            if (expanded && !isGarden) View.VISIBLE else View.GONE
        b.weekRow.visibility =
            if (expanded && !isGarden) View.VISIBLE else View.GONE
        b.tvSummaryTitle.textSize = if (!isGarden && expanded) 20f else 13f
        b.tvSummarySubtitle.textSize = if (!isGarden && expanded) 14f else 10f
        b.ivDayIcon.layoutParams = b.ivDayIcon.layoutParams.apply {
            width = (if (expanded) getDp(28) else getDp(20)).roundToInt()
            height = (if (expanded) getDp(28) else getDp(20)).roundToInt()
        }
        b.ivDayIcon.requestLayout()

        b.summaryCard.layoutParams = (b.summaryCard.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Collapsed, the card height equals iconSize so it lines up with the back button.
            // Expanded, the card wraps its content.
            height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else iconSize
        }
        b.summaryCard.setCardBackgroundColor(resources.getColor(R.color.white_bg, null))
        b.summaryCard.cardElevation = 0f
        b.summaryCard.radius = getDp(10).roundToInt().toFloat()
        b.summaryCard.bringToFront()
        // The back button is hidden only while the card is expanded in NOW mode. Collapsed
        // placement is measured from this button.
        b.layoutToolbar.ivBack.visibility =
            if (expanded && viewMode == ViewMode.NOW) View.GONE else View.VISIBLE
        // Posted so the top margin is computed after the new height and padding are laid out.
        b.summaryCard.post { updateCardTop(insetTop, resources.getDimensionPixelSize(R.dimen.nodecard_height)) }
        updatePanelMargins()
        updateHeader()
    }

    /**
     * Central entry point for changing the date. Future dates are ignored, and reselecting the
     * current date only refreshes the header. Otherwise the week row jumps to the week containing
     * the date and the pager animates to its page.
     */
    private fun selectDate(date: LocalDate) {
        val today = today()
        if (date.isAfter(today)) return
        if (date == selectedDate) {
            updateHeader()
            return
        }
        selectedDate = date
        weekStart = selectedDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        renderWeekHeader(selectedDate)
        updateHeader()
        scrollToSelectedPage(true)
    }

    /**
     * The page index comes from the adapter. The comparison skips setCurrentItem when the pager is
     * already on that page.
     */
    private fun scrollToSelectedPage(animate: Boolean) {
        val targetPage = pagerAdapter.getPageIndex(selectedDate)
        if (b.timelinePager.currentItem != targetPage) {
            b.timelinePager.setCurrentItem(targetPage, animate)
        }
    }

    /**
     * Rebuilds the seven day cells from weekStart; centerDate only decides which cell is
     * highlighted. Future days are disabled and lose their click handler. Every cell forwards
     * touches to handleSwipe, so swipes also work over the cells.
     */
    fun renderWeekHeader(centerDate: LocalDate) {
        if (!isAdded) return
        val start = weekStart
        b.weekRow.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val cardBg = resources.getColor(R.color.white_bg, null)
        val textPrimary = resources.getColor(R.color.nodecard_hint_color, null)
        val todayBg = resources.getColor(R.color.bg_gray, null)
        val textDisabled = resources.getColor(R.color.nodecard_end_color, null)
        val textMuted = resources.getColor(R.color.textsecondarycolor, null)
        repeat(7) { offset ->
            val date = start.plusDays(offset.toLong())
            val cell = inflater.inflate(
                R.layout.item_timeline_week_day,
                b.weekRow,
                false
            )
            val text = cell.findViewById<TextView>(R.id.week_element_text)!!
            val day = cell.findViewById<FrameLayout>(R.id.week_element_box)!!
            val dot = cell.findViewById<TextView>(R.id.week_element_dot)!!
            text.text = weekdayLabels[offset]
            dot.text = date.dayOfMonth.toString()
            val isSelected = date == centerDate
            val isFuture = date.isAfter(today())
            // The selected cell gets the boxed background with its number in the card color.
            // Unselected numbers are colored according to whether the day is future, today or
            // past.
            if (isSelected) {
                day.setBackgroundResource(R.drawable.bg_date_boxtorus_2px_view)
                dot.setTextColor(cardBg)
                text.setTextColor(textPrimary)
            } else {
                day.background = null
                dot.setTextColor(
                    when {
                        isFuture -> textDisabled
                        date == today() -> todayBg
                        else -> textPrimary
                    }
                )
                text.setTextColor(textMuted)
            }

            cell.setOnTouchListener { _, event -> handleSwipe(event) }
            cell.isEnabled = !isFuture
            if (!isFuture) {
                cell.safeClick { selectDate(date) }
            } else {
                cell.setOnClickListener(null)
            }
            b.weekRow.addView(cell)
        }
    }

    /**
     * Stores where the collapsed card should sit beside the back button. With a 48 px button at
     * top 100 and an iconSize of 54 px, collapsedTop = 100 + (48 - 54) / 2 = 97, which centers the
     * card on the button. The old values are kept when the button cannot be measured.
     */
    private fun updateCollapsedPosition() {
        val bubble = b.layoutToolbar.ivBack
        val bubbleRect = getRectOnScreen(bubble) ?: return
        collapsedTop = bubbleRect.top +
                ((bubbleRect.height() - iconSize) / 2)
        collapsedLeft = bubbleRect.right + getDp(12).roundToInt()
    }

    /**
     * Expanded, the card sits 8 dp below the top inset. Collapsed, it aligns with the back button,
     * or with computeCardTop while that position is unknown. The layout params are reassigned only
     * when the value changes.
     */
    internal fun updateCardTop(topInset: Int, cardHeight: Int) {
        if (!isAdded || view == null) return
        val lp = (b.summaryCard.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        updateCollapsedPosition()
        val target = if (expanded) {
            topInset + getDp(8).roundToInt()
        } else {
            collapsedTop ?: computeCardTop(topInset, cardHeight)
        }
        if (lp.topMargin != target) {
            lp.topMargin = target
            b.summaryCard.layoutParams = lp
        }
    }

    /**
     * Expanded, the card has 16 dp margins on both sides; the left margin includes the left inset.
     * Collapsed, the left edge sits 12 dp past the back button (or 72 dp past the left inset if
     * that is unknown), and the right margin is 56 dp. The right inset is added to the right
     * margin in both states.
     */
    internal fun updatePanelMargins() {
        if (!isAdded || view == null) return
        val lp = (b.summaryCard.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        updateCollapsedPosition()
        val start = if (expanded) {
            insetLeft + getDp(16).roundToInt()
        } else {
            collapsedLeft ?: (insetLeft + getDp(72).roundToInt())
        }
        val end = if (expanded) {
            getDp(16).roundToInt()
        } else {
            getDp(56).roundToInt()
        } + insetRight
        if (lp.leftMargin != start || lp.rightMargin != end) {
            lp.leftMargin = start
            lp.rightMargin = end
            b.summaryCard.layoutParams = lp
        }
    }

    /**
     * Places the pager below the collapsed card position even while the card is expanded, so
     * expanding never moves the pager. The scrim and card are brought to the front over it
     * instead.
     */
    internal fun updateContentTop(topInset: Int, cardHeight: Int) {
        if (!isAdded || view == null) return
        val lp = (b.timelinePager.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        val cardTop = computeCardTop(topInset, cardHeight)
        val target = cardTop + iconSize + contentGap
        if (lp.topMargin != target) {
            lp.topMargin = target
            b.timelinePager.layoutParams = lp
        }
    }

    /**
     * Returns the top of a card of height iconSize centered on the back button. Without a
     * measurable button, it centers within cardHeight below the top inset; for example, an inset
     * of 60, cardHeight of 120 and iconSize of 54 give 60 + 33 = 93.
     */
    private fun computeCardTop(topInset: Int, cardHeight: Int): Int {
        val bubble = b.layoutToolbar.ivBack
        val bubbleRect = getRectOnScreen(bubble)
        val bubbleTop = if (bubbleRect != null) {
            val centerOffset = (bubbleRect.height() - iconSize) / 2
            bubbleRect.top + centerOffset
        } else {
            topInset + ((cardHeight - iconSize) / 2)
        }
        return bubbleTop
    }

    /**
     * Applies viewMode to the tab colors and to whether the pager or the grid is shown, and always
     * collapses the card. Switching to NOW clears the garden overlays and the tooltip. Switching
     * to GARDEN flags the entrance animation, starts a load if the year is neither loaded nor
     * loading, and posts a render for after layout.
     */
    private fun updateModeTabs() {
        val isNow = viewMode == ViewMode.NOW
        val activeColor = resources.getColor(R.color.nodecard_hint_color, null)
        val inactiveColor = resources.getColor(R.color.nodetagtextcolor, null)
        b.tvNowTab.isSelected = isNow
        b.tvGardenTab.isSelected = !isNow
        b.tvNowTab.setTextColor(if (isNow) activeColor else inactiveColor)
        b.tvGardenTab.setTextColor(if (isNow) inactiveColor else activeColor)
        b.summaryCard.visibility = View.VISIBLE
        b.timelinePager.visibility = if (isNow) View.VISIBLE else View.GONE
        b.gardenContainer.visibility = if (isNow) View.GONE else View.VISIBLE
        if (!isNow) {
            b.layoutToolbar.ivBack.visibility = View.VISIBLE
        }
        if (isNow) {
            b.tvDateTooltip.removeCallbacks(hideRunnable)
            b.tvDateTooltip.visibility = View.GONE
            clearDateViews(false)
            setExpanded(false)
        } else {
            setExpanded(false)
            animatePending = true
            val currentYear = today().year
            if (loadedYear != currentYear && !yearLoading) {
                yearLoading = true
                runInBackground {
                    val counts = runCatching {
                        UserSettingTempModel.getTimelineDayCodes(currentYear)
                    }.getOrDefault(emptyMap())
                    activity?.runOnUiThread {
                        if (!isAdded || view == null) return@runOnUiThread
                        dayCounts.clear()
                        dayCounts.putAll(counts)
                        eventDates = counts.keys
                        loadedYear = currentYear
                        yearLoading = false
                        if (viewMode == ViewMode.GARDEN) {
                            renderYear(currentYear)
                        } else {
                            renderWeekHeader(selectedDate)
                            updateHeader()
                        }
                    }
                }
            }
            // The grid renders even before the counts arrive. When the load finishes, renderYear
            // runs again with the counts.
            b.gardenGrid.post { if (isAdded) renderYear(today().year) }
        }
        updateModeViews()
    }

    /**
     * The scrim shows only in expanded NOW mode. Pager paging is off while expanded so horizontal
     * drags go to the week row, and the card accepts input only in NOW mode.
     */
    private fun updateModeViews() {
        val shouldShow = viewMode == ViewMode.NOW && expanded
        b.expandedScrim.visibility = if (shouldShow) View.VISIBLE else View.GONE
        b.timelinePager.isUserInputEnabled =
            viewMode == ViewMode.NOW && !expanded
        val enableCard = viewMode == ViewMode.NOW
        b.summaryCard.isEnabled = enableCard
        b.summaryCard.isClickable = enableCard
        b.summaryCard.isFocusable = enableCard
        if (shouldShow) {
            b.expandedScrim.bringToFront()
            b.summaryCard.bringToFront()
        }
    }

    /**
     * Returns every previewed cell to its dot. When animate is true, visible icons fade out and
     * their dots reappear once the fade ends. The map is emptied immediately, so pressing again
     * during a fade animates the icon in afresh.
     */
    private fun clearDateViews(animate: Boolean) {
        dateOverlays.values.forEach { state ->
            val iconView = state.iconView
            val dotView = state.dotView
            iconView.animate().cancel()
            if (animate && iconView.visibility == View.VISIBLE) {
                iconView.alpha = 1f
                iconView.translationY = 0f
                iconView.animate()
                    .alpha(0f)
                    .translationY(fadeOutOffset)
                    .setDuration(durationFadeOut)
                    .setInterpolator(interpolator)
                    .withEndAction {
                        iconView.visibility = View.GONE
                        iconView.translationY = 0f
                        dotView.visibility = View.VISIBLE
                    }
                    .start()
            } else {
                iconView.alpha = 1f
                iconView.translationY = 0f
                iconView.visibility = View.GONE
                dotView.visibility = View.VISIBLE
            }
        }
        dateOverlays.clear()
        // The selection is kept only while keepSelection is set.
        if (!keepSelection) {
            selectedView = null
            pendingDate = null
        }
    }

    /**
     * Builds square cell params at a fixed row and column. Gaps are right and bottom margins, left
     * off the last column and row, so the grid width matches the contentWidth used for centering.
     */
    private fun createCellParams(cellSize: Int, row: Int, col: Int, rows: Int): GridLayout.LayoutParams =
        GridLayout.LayoutParams(
            GridLayout.spec(row),
            GridLayout.spec(col)
        ).apply {
            width = cellSize
            height = cellSize
            setMargins(
                0,
                0,
                if (col == columnCount - 1) 0 else cellGap,
                if (row == rows - 1) 0 else cellGap
            )
        }

    /**
     * The dot is 18% of the cell, clamped to 4 to 10 dp. For example, a 63 px cell gives 11 px,
     * which is raised to 12 px at a density of 3.
     */
    private fun createDot(slot: FrameLayout, cellSize: Int): View {
        val context = slot.context
        val dotSize =
            (cellSize * 0.18f).toInt().coerceIn(getDp(4).roundToInt(), getDp(10).roundToInt())
        return View(context).apply {
            background = resources.getDrawable(R.drawable.diaryelement, null)
            layoutParams = FrameLayout.LayoutParams(dotSize, dotSize, Gravity.CENTER)
        }
    }

    /**
     * Full-cell icon view that stays hidden until showDayIcon reveals it.
     */
    private fun createIconView(slot: FrameLayout) =
        ImageView(slot.context).apply {
            setAdjustViewBounds(true)
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            visibility = View.GONE
        }

    /**
     * Swaps a cell's dot for its icon. Only the first show of a date animates in from 6 dp below;
     * a date already in dateOverlays snaps into place. If the store returns null, the current
     * image is kept.
     */
    private fun showDayIcon(date: LocalDate, dotView: View, iconView: ImageView) {
        val iconRes = iconProvider.pickIconResId(date, iconResIds, true)
        if (iconRes != null) {
            iconView.setImageResource(iconRes)
        }
        dotView.visibility = View.GONE
        val shouldAnimate = dateOverlays[date] == null
        iconView.animate().cancel()
        iconView.visibility = View.VISIBLE
        if (shouldAnimate) {
            iconView.alpha = 0f
            iconView.translationY = fadeInOffset
            iconView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(durationFadeIn)
                .setInterpolator(interpolator)
                .start()
        } else {
            iconView.alpha = 1f
            iconView.translationY = 0f
        }
        dateOverlays[date] = FuturePreviewState(dotView, iconView)
    }

    /**
     * Shows the date in the tooltip above an anchor given in overlay coordinates, falling back to
     * the selected view's center. A hidden tooltip fades in after a post, and a visible one either
     * slides from its old spot or jumps. Every completed call restarts the hide timer.
     */
    private fun showDateMeta(
        date: LocalDate,
        anchor: Pair<Float, Float>?,
        animate: Boolean
    ) {
        val view = tooltipView ?: return
        if (!isAdded || this.view == null || !view.isAttachedToWindow) return
        val wasVisible = view.visibility == View.VISIBLE
        view.text = date.format(headerFormatter)
        val calendarContentView =
            b.flGardenGridOverlay
        val tooltipContentView = b.tvDateTooltip
        // A tooltip that was never laid out has zero size, so it is measured against the overlay
        // here to give computeTooltipPosition a size to work with.
        if (calendarContentView.width > 0 && calendarContentView.height > 0 &&
            (tooltipContentView.width <= 0 || tooltipContentView.height <= 0)
        ) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                calendarContentView.width,
                View.MeasureSpec.AT_MOST
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                calendarContentView.height,
                View.MeasureSpec.AT_MOST
            )
            tooltipContentView.measure(widthSpec, heightSpec)
        }
        val anchorPoint =
            anchor
                ?: selectedView?.let { getViewCenter(it) }
                ?: return
        val anchorX = anchorPoint.first
        val anchorY = anchorPoint.second
        val target = computeTooltipPosition(anchorX, anchorY)
        // Without a usable size the call stops, and the hide timer is not rescheduled.
        if (target == null) return
        val targetX = target.first
        val targetY = target.second
        view.animate().cancel()
        if (!wasVisible) {
            view.translationX = 0f
            view.translationY = 0f
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // Positioned in a post, after the new text and visibility take effect, and only then
            // faded in.
            view.post {
                positionView(view, targetX, targetY)
                view.animate().alpha(1f).setDuration(200).setInterpolator(interpolator).start()
            }
        } else if (animate) {
            // To slide, the margins move to the target, and the translation is set to old minus
            // new so the tooltip does not jump. The translation then animates to zero.
            val startX = view.x
            val startY = view.y
            positionView(view, targetX, targetY)
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.translationX = startX - targetX
            view.translationY = startY - targetY
            view.animate()
                .translationX(0f)
                .translationY(0f)
                .setDuration(durationSlide)
                .start()
        } else {
            positionView(view, targetX, targetY)
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
        }
        // Each call pushes the auto-hide back to hideDelay after this call.
        view.removeCallbacks(hideRunnable)
        view.postDelayed(hideRunnable, hideDelay)
    }

    /**
     * Clamps the left edge inside the overlay and places the top tooltipGap above the anchor,
     * never above the overlay's top. For example, with an overlay 600 px wide and a 200 px
     * tooltip, anchorX 50 gives -50, clamped to 0, and anchorX 580 gives 480, clamped to 400.
     * Returns null while either view has no size.
     */
    private fun computeTooltipPosition(
        anchorX: Float,
        anchorY: Float
    ): Pair<Float, Float>? {
        val parentView = b.flGardenGridOverlay
        val tooltipWidth = if (b.tvDateTooltip.width > 0) {
            b.tvDateTooltip.width
        } else {
            b.tvDateTooltip.measuredWidth
        }
        val tooltipHeight = if (b.tvDateTooltip.height > 0) {
            b.tvDateTooltip.height
        } else {
            b.tvDateTooltip.measuredHeight
        }

        if (parentView.width <= 0 || parentView.height <= 0 || tooltipWidth <= 0 || tooltipHeight <= 0) {
            return null
        }
        val maxLeft = (parentView.width - tooltipWidth).coerceAtLeast(0)
        val left = (anchorX - tooltipWidth / 2f).coerceIn(0f, maxLeft.toFloat())
        val top = (anchorY - tooltipHeight - tooltipGap)
            .coerceAtLeast(0f)
        return left to top
    }

    /**
     * Returns the horizontal center and top edge of a view in the overlay's coordinates, so the
     * tooltip sits above the cell. Returns null when the view is detached or is not inside the
     * overlay, which offsetDescendantRectToMyCoords requires.
     */
    private fun getViewCenter(rawView: View?): Pair<Float, Float>? {
        if (rawView == null || !rawView.isAttachedToWindow) return null
        val contentView = b.flGardenGridOverlay
        var current: View? = rawView
        while (current != null && current !== contentView) {
            current = current.parent as? View
        }
        if (current !== contentView) return null
        val rect = Rect(0, 0, rawView.width, rawView.height)
        contentView.offsetDescendantRectToMyCoords(rawView, rect)
        return rect.exactCenterX() to rect.top.toFloat()
    }

    /**
     * Gives a view's bounds relative to the fragment root by subtracting the two screen locations.
     * Returns null when either view is detached or the target has no size, which callers treat as
     * an unknown position.
     */
    private fun getRectOnScreen(target: View): Rect? {
        if (!target.isAttachedToWindow || !b.root.isAttachedToWindow || target.width <= 0 || target.height <= 0) {
            return null
        }
        val targetLocation = IntArray(2)
        val rootLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        b.root.getLocationOnScreen(rootLocation)
        val left = targetLocation[0] - rootLocation[0]
        val top = targetLocation[1] - rootLocation[1]
        return Rect(left, top, left + target.width, top + target.height)
    }

    companion object {
        @JvmStatic
        fun positionView(view: TextView, x: Float, y: Float) {
            val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
            val left = x.roundToInt()
            val top = y.roundToInt()
            if (params.leftMargin != left ||
                params.topMargin != top ||
                params.gravity != (Gravity.START or Gravity.TOP)
            ) {
                params.leftMargin = left
                params.topMargin = top
                params.gravity = Gravity.START or Gravity.TOP
                view.layoutParams = params
            }
        }
        @JvmStatic
        fun today(): LocalDate = LocalDate.now()
    }
}
