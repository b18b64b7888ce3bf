package app.timeline2

/**
 * What the calendar shows: the day timeline (now) or the year grid (garden). A Kotlin enum, so that
 * CalendarFragment can name its entries through its type alias.
 */
enum class ViewMode {
    NOW,
    GARDEN
}
