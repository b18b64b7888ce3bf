package app.rows

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FontDownloadBinding
import com.norrenex.app.R
import com.norrenex.app.model.sub.SubContentItemLiteBean

/**
 * One note row inside a subscription card, inflated on its own and added to the card's list by the caller.
 * contentView is the row, secondState its title, progressState its author and time line, firstState the
 * avatar image, titleText the avatar letter and container the avatar's card. kind is the caller's row kind.
 */
class NoteRowHolder(context: Context, val kind: Int) {
    val binding: FontDownloadBinding

    /** The note shown in this row; set by the caller before it reads the row. */
    var item: SubContentItemLiteBean? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.item_sub_note_row, null, false) as ConstraintLayout
        binding = FontDownloadBinding(
            root, root.findViewById<CardView>(R.id.noteRowAvatarCard), root.findViewById<ImageView>(R.id.noteRowAvatar),
            root.findViewById<TextView>(R.id.noteRowAvatarText), root.findViewById<TextView>(R.id.noteRowTitle),
            root.findViewById<TextView>(R.id.noteRowInfo),
        )
        binding.contentView = root
        binding.firstState = binding.secondItem as ImageView
        binding.secondState = binding.firstItem as TextView
        binding.progressState = binding.thirdItem
    }

    /** The row's note; throws when none is set yet. */
    fun requireItem(): SubContentItemLiteBean = item ?: throw IllegalStateException("NoteRowHolder has no item")
}
