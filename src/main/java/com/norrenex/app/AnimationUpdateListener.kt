package com.norrenex.app

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import app.note.split.SplitPanelController

/**
 * kind picks both the owner type and what the animated value drives. The owner must match, and for
 * kinds 0, 2, 3 and above animatedValue must be a Float.
 */
class AnimationUpdateListener(
    private val kind: Int,
    private val owner: Any,
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val splitRoot = owner as SplitLayoutX
                val value = animation.animatedValue as Float
                splitRoot.currentHandleSize = value
                // Needed so the new handle size is measured and applied in this frame.
                splitRoot.requestLayout()
            }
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
            else -> {
                val panel = owner as SplitPanelController
                val postedIndex = panel.binding
                val SOURCE_TYPE_NOTE = postedIndex.splitLayout
                val ratio = animation.animatedValue as Float
                SOURCE_TYPE_NOTE.setSplitRatio(ratio)
            }
        }
    }
}
