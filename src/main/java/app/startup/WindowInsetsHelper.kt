package app.startup

import android.view.View
import androidx.core.view.ViewCompat
import viewutil.InitialPadding
import viewutil.PaddingInsetsListener

/** Window insets for a view: each pass hands the listener the padding the view had at the start. */
object WindowInsetsHelper {
    /**
     * Applies insets through [listener] now and on every later pass, starting each time from the
     * view's initial padding. A view that is not attached yet gets its insets once it is.
     */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, listener: PaddingInsetsListener) {
        val initialPadding = InitialPadding(
            view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom
        )
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener.onApplyInsets(v, insets, initialPadding)
        }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}
