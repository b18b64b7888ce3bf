package app.timeline2

import android.widget.ImageView
import app.binding.ActionBarBinding

/* The calendar's toolbar buttons, under the names that CalendarFragment reads: the leading icon
 * is the back bubble, the two trailing icons are the actions. */
internal val ActionBarBinding.ivBack: ImageView get() = iconFirst
internal val ActionBarBinding.actionPrimary: ImageView get() = iconThird
internal val ActionBarBinding.actionSecondary: ImageView get() = iconFourth
