package app.note

import android.widget.TextView
import app.binding.TitleRowBinding

/** The title line of a one-line header row (TitleRowBinding holds it as countImage). */
internal val TitleRowBinding.titleText: TextView get() = countImage
