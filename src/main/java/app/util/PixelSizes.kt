package app.util

import kotlin.math.roundToInt

/** A size in pixels, as a float from the dp helpers, rounded to whole pixels. */
fun Float.toIntPx(): Int = roundToInt()
