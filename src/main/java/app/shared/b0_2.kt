package app.shared

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner of view models that screens share while a guard activity lives. ActivityLifecycleWrapper's
 * kind 1 releases it when that activity is destroyed: it drops the host (a) and the guard's data
 * (b) and calls c(), which clears the view models held.
 */
class b0_2 : ViewModelStoreOwner {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    override val viewModelStore = ViewModelStore()

    fun c() {
        viewModelStore.clear()
    }
}
