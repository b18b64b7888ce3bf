package app.binding.panel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.binding.ImageViewBinding

/**
 * A panel of the bottom selection bar (MultiPanelCardBinding's first to fifth panel): an
 * ImageViewBinding of kind 2, a LinearLayout holding the action's icon and its label.
 */
typealias SelectionBarPanelBinding = ImageViewBinding

/** The panel's icon (the binding's first view). */
val ImageViewBinding.icon: ImageView get() = first as ImageView

/** The panel's label (the binding's third view). */
val ImageViewBinding.label: TextView get() = third as TextView

/** The whole panel, shown, hidden and tapped as one. */
val ImageViewBinding.container: View get() = root

/** The area that takes the panel's taps: the whole panel. */
val ImageViewBinding.clickArea: View get() = root
