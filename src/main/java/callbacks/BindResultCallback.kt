package callbacks

import androidx.appcompat.app.AlertDialog
import app.net.Failure
import app.net.Success
import app.ui.ToastUtils
import com.norrenex.app.DialogClickListener
import com.norrenex.app.R
import com.norrenex.app.model.user.BindResponse
import com.norrenex.app.utils.NlEvents
import com.norrenex.app.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus

/**
 * Ends binding WeChat to the account: on success the account screens reload the user and the
 * WeChat screen closes; a WeChat that belongs to another account offers merging the two, when
 * the server says they can be merged; otherwise the server's message is shown.
 */
class BindResultCallback(private val activity: WXEntryActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (result) {
            is Success<*> -> {
                val response = result.data as BindResponse
                if (response.status) {
                    EventBus.getDefault().post(NlEvents.AccountUserInfoUpdated())
                    activity.finish()
                    return
                }
                val conflict = response.conflictUserInfo
                val message = conflict?.conflictMessageFromApi().orEmpty()
                if (conflict == null || !conflict.isMergeable()) {
                    if (message.isNotEmpty()) ToastUtils.showWarningToast(message) else ToastUtils.showErrorToast(R.string.auth_failed)
                    activity.finish()
                    return
                }
                AlertDialog.Builder(activity)
                    .setMessage(if (message.isNotEmpty()) message else activity.getString(R.string.auth_failed))
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        activity.finish()
                    }
                    .setPositiveButton(android.R.string.ok, DialogClickListener(activity, 1, conflict))
                    .setCancelable(false)
                    .show()
            }
            is Failure<*> -> {
                ToastUtils.showWarningToast(result.message)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
