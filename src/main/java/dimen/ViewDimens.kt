package dimen

import android.view.View
import com.norrenex.app.utils.ext.dp as dpOf

/** value dp in pixels for this view's display. */
fun View.dp(value: Number): Float = dpOf(context, value)
