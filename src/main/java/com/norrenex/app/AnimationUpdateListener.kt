/*
 * Feeds each frame of a Float ValueAnimator to one of two layouts, chosen by kind. Kind 0 stores
 * the value as currentHandleSize on a SplitLayoutX and requests a new layout pass. Any other kind
 * passes the value as the split ratio to the splitLayout inside a SplitPanelController's binding.
 */
package com.norrenex.app

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import app.note.split.SplitPanelController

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
                splitRoot.requestLayout()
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
