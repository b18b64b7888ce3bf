// The kinds of TaskRunnable that copy library internals and that nothing in the project creates, kept apart as they stood:
// Media3's ListenerSet iteration (kind 2). The class in TaskRunnable.kt leaves it to the real library; this class
// stays out of the build.
package app.reader

import s2.g_2
import s2.i_2
import java.util.concurrent.CopyOnWriteArraySet

class TaskRunnableLibraryKinds(
    val value: Int,
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val listeners = owner as CopyOnWriteArraySet<i_2<Any>>
                val event = payload as g_2<Any>
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed now do
                // not affect this pass.
                for (holder in listeners) {
                    if (holder.d) continue
                    val latestIndex = value
                    if (latestIndex != -1) {
                        holder.b.a(latestIndex)
                    }
                    // Skipped holders neither get c set nor receive the event.
                    holder.c = true
                    event.invoke(holder.a)
                }
            }
        }
    }
}
