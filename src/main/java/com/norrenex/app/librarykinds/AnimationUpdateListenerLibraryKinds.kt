package com.norrenex.app.librarykinds

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

/**
 * The kinds of AnimationUpdateListener that copy library internals and that nothing in the project
 * creates, kept apart from com/norrenex/app/AnimationUpdateListener.kt as they stood: Lottie's
 * drawable progress update (kind 1) and two Material alpha animations (kinds 2 and 3). They reach
 * members that the real libraries keep private. A second copy of the class: it stays out of the
 * build.
 */
internal class AnimationUpdateListener(
    private val kind: Int,
    private val owner: Any,
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val popup = owner as g6.x_2
                // A null J counts as AUTOMATIC, so only an explicit ENABLED invalidates.
                val shouldRefit = popup.J ?: g6.a_2.AUTOMATIC
                if (shouldRefit == g6.a_2.ENABLED) {
                    popup.invalidateSelf()
                } else {
                    val anchorBounds = popup.o
                    anchorBounds?.r(popup.b.a())
                }
            }
            2 -> {
                val holder = owner as p7.c_2
                val alpha = animation.animatedValue as Float
                // Converts the 0 to 1 fraction to 0 to 255, and toInt truncates, e.g. 0.5 gives
                // 127.
                holder.j.setAlpha((255.0f * alpha).toInt())
                holder.x = alpha
            }
            3 -> {
                val holder = owner as p8.i_2
                val alpha = animation.animatedValue as Float
                holder.d.setAlpha(alpha)
            }
        }
    }
}
