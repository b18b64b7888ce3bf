/*
 * Yields the root view, then all its descendants when it is a ViewGroup, lazily inside a sequence
 * builder.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.walkViewTree(rootView: View) {
    yield(rootView)
    if (rootView is ViewGroup) {
        yieldAll(rootView.descendants)
    }
}
