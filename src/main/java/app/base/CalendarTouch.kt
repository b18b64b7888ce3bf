package app.base

import android.view.MotionEvent
import app.timeline2.CalendarFragment

/** The calendar's swipe handling, for the touch listener that ActionHandler (kind 5) stands for. */
internal fun CalendarFragment.handleTouch(event: MotionEvent): Boolean = handleSwipe(event)
