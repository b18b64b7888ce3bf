package app.callbacks2

import app.imports.FragmentAction
import app.imports.NoteEditFragment

/**
 * The failed end of an import request from [NoteEditFragment] (kind 4, from kind 10 of SwitchTask):
 * the fragment's failure path, which enables the confirm button again and shows the warning.
 */
class ShowErrorToast(val kind: Int, val fragment: NoteEditFragment) : () -> Any? {
    override fun invoke(): Any? = FragmentAction(fragment, false, 2).invoke()
}
