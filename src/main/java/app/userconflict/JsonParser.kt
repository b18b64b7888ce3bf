package app.userconflict

import android.content.Context
import android.os.Bundle
import app.zalrotec.EntrySource
import app.zalrotec.ZalroTecConfirmFragment
import com.norrenex.app.HomeHelper
import com.norrenex.app.model.user.ConflictUserInfo

/**
 * Handles a bind that ran into an account the phone number or WeChat already belongs to: the
 * screen that confirms merging the two accounts opens over the home shell, told which account is
 * in the way and where the bind started.
 */
object JsonParser {
    @JvmStatic
    fun handleConflict(context: Context, user: ConflictUserInfo, source: EntrySource) {
        val fragment = ZalroTecConfirmFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(ZalroTecConfirmFragment.ARG_CONFLICT, user)
            putString(ZalroTecConfirmFragment.ARG_SOURCE, source.name)
        }
        HomeHelper.showFragment(fragment, true)
    }
}
