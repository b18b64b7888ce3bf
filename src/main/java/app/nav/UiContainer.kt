/*
 * Supplies default behaviour shared by the activity and fragment bases: finding the host activity,
 * dp conversion, hiding the keyboard, and EventBus registration guarded by isRegistered. Each of
 * the host-dependent helpers goes through getHostActivity, so an implementer that is neither an
 * Activity nor an attached Fragment throws.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.Fragment
import app.callbacks.DimenUtils.logEvent
import com.norrenex.app.utils.ext.dp as dpToPixels
import com.norrenex.app.HomeActivity
import org.greenrobot.eventbus.EventBus

interface IUIContainer : OnApplyWindowInsetsListener {

    // 获取宿主Activity（Activity 或 Fragment 的 Activity）
    fun getHostActivity():Activity{
        // requireActivity throws IllegalStateException while the fragment is not attached.
        return when (this) {
            is Activity -> this
            is Fragment -> this.requireActivity()
            else -> throw Exception("com.norrenex.app.base.ui.navigation.IUIContainer 只能用于 Activity 或者 Fragment ")
        }
    }

    fun getDp(dp: Int):Float {
        return dpToPixels(getHostActivity(), dp)
    }



    val tagName: String
        get() {
            // simpleName is null for anonymous classes, so those get a fixed fallback name.
            return this::class.simpleName?:"无类名"
        }

    val useEventBus:Boolean get() {
        return this is HomeActivity
    }

    fun hideKeyboard(){
        val immService = getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so it closes the keyboard for whichever view in the
        // window has focus.
        immService.hideSoftInputFromWindow(getHostActivity().window.decorView.windowToken, 0)
    }

    fun safeRegisterEventBus(){
        val eventBus = EventBus.getDefault()
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!eventBus.isRegistered(this)) {
            logEvent(this,"注册：${this.tagName}")
            eventBus.register(this)
        }
    }
    fun safeUnregisterEventBus(){
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            logEvent(this,"取消注册：${this.tagName}")
            eventBus.unregister(this)
        }
    }

}
