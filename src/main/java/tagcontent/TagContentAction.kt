package tagcontent

import app.ui.util.UiHelpers
import com.norrenex.app.ui.tag.content.TagContentListFragment

/**
 * Runs on a tag's note list once its container detail is loaded (kind 8, from kind 12 of
 * SwitchTask): whether the list is the user's own follows that detail, so the rows are bound again.
 */
class TagContentAction(val fragment: TagContentListFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        UiHelpers.refreshAdapter(fragment.rv)
    }
}
