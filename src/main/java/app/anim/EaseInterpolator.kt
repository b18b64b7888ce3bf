package app.anim

import android.view.animation.Interpolator

/**
 * Easing curves by kind: 0 ease-in (t²), 1 ease-out (1-(1-t)²), any other kind ease-in-out
 * (a smoothstep).
 */
class EaseInterpolator(private val kind: Int) : Interpolator {
    override fun getInterpolation(input: Float): Float = when (kind) {
        0 -> input * input
        1 -> 1f - (1f - input) * (1f - input)
        else -> input * input * (3f - 2f * input)
    }
}
