package app.timeline2

import app.reader.AiPagerAdapter
import com.norrenex.app.HomeActivity
import java.time.LocalDate

/**
 * The date of a page of the calendar's day pager (the pager built for a CalendarFragment): page 0
 * is the adapter's start date and each page is one day later. Null for a position outside the
 * pager or for the note pager, whose pages have no date.
 */
fun AiPagerAdapter.getPageDate(position: Int): LocalDate? {
    val start = source as? LocalDate ?: return null
    if (position < 0 || position >= itemCount) return null
    return start.plusDays(position.toLong())
}

/** Runs [action] on the home screen when it is open; does nothing otherwise. */
fun HomeActivity.Companion.getHomeActivity(action: HomeActivity.() -> Unit) {
    instance?.action()
}

/** What a day cell of the year grid shows: the day's icon (a past day with records) or a dot. */
enum class EntryItem {
    ICON,
    DOT
}
