package app.note.split

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.binding.NoteAiPagerBinding
import app.reader.NoteAiPagerFragment
import com.norrenex.app.home.data.NoteDetailInfo

/*
 * The info panel's fields under the names that SplitPanelController sets: the note's detail, the
 * action that its action text runs (enter split mode) and the one that its back button runs
 * (close the panel).
 */
internal var NoteAiPagerFragment.detail: NoteDetailInfo?
    get() = noteDetail
    set(value) {
        noteDetail = value
    }

internal var NoteAiPagerFragment.actionModel: PanelActionCallable?
    get() = selectionModel
    set(value) {
        selectionModel = value
    }

internal var NoteAiPagerFragment.detailModel: PanelActionCallable?
    get() = panelModel
    set(value) {
        panelModel = value
    }

/** The AI content row of the info panel's binding. */
internal val ViewBinding.tvAiContent: LinearLayout get() = (this as NoteAiPagerBinding).tvAiContent
