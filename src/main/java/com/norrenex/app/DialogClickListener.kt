/*
 * Handles a dialog button click for three screens: kind picks the screen, target is that screen,
 * and aux carries its data. Kind 0 opens EditContentActivity from HomeActivity, passing the link
 * in aux as the inputLinkText extra. Every other kind passes the ConflictUserInfo in aux to
 * JsonParser.handleConflict with a BindSource value and may then finish the hosting activity.
 */
package com.norrenex.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.account.ui2.VerificationCodeFragment
import app.binding.FragmentVerificationCodeBinding
import app.zalrotec.EntrySource as BindSource
import app.userconflict.JsonParser
import com.norrenex.app.model.user.ConflictUserInfo
import com.norrenex.app.ui.edit_content.EditContentActivity
import com.norrenex.app.wxapi.WXEntryActivity

class DialogClickListener(
    private val target: Any,
    private val kind: Int,
    private val aux: Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity
                val url = aux as String
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever clip was on the clipboard before the editor opens.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                val intent = Intent(activity, EditContentActivity::class.java)
                intent.putExtra("inputLinkText", url)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as WXEntryActivity
                val user = aux as ConflictUserInfo
                dialog.dismiss()
                JsonParser.handleConflict(activity, user, BindSource.WX)
                // The WXEntryActivity closes as soon as the conflict has been handed off.
                activity.finish()
            }
            else -> {
                val fragment = target as VerificationCodeFragment
                val user = aux as ConflictUserInfo
                dialog.dismiss()
                (fragment.binding as FragmentVerificationCodeBinding).codeView.clearFocus()
                (fragment.binding as FragmentVerificationCodeBinding).codeView.clearFocus()
                // Hiding the soft keyboard needs the code view's window token, and the ?. skips
                // this step when the binding gives no view.
                val phone = (fragment.binding as FragmentVerificationCodeBinding).codeView
                phone?.apply {
                    val imm = context.getSystemService(InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(windowToken, 0)
                }
                // The host decides the source. Inside HomeActivity the activity stays open, while
                // any other host, or a fragment with no activity, gets PHONE_BIND_IN_ACTIVITY and
                // is finished after the hand-off.
                val flag = if (fragment.activity is HomeActivity)
                    BindSource.PHONE_BIND_IN_HOME
                else
                    BindSource.PHONE_BIND_IN_ACTIVITY
                JsonParser.handleConflict(fragment.requireContext(), user, flag)
                if (flag == BindSource.PHONE_BIND_IN_ACTIVITY) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
