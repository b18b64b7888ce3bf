/*
 * Keeps up to maxSize objects (256 by default) as a stack, where release pushes and acquire pops
 * the latest one or returns null when empty.
 */
package pool

class ObjectPool(
    maxSize: Int
) {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val pool: Array<Any?> = arrayOfNulls(maxSize)
    var size = 0

    constructor() : this(256)

    fun acquire(): Any? {
        if (size > 0) {
            val index = size - 1
            val items = pool
            val item = items[index]
            // Clearing the slot stops the pool from holding a handed-out object.
            items[index] = null
            size -= 1
            return item
        } else {
            return null
        }
    }

    /**
     * When the pool is full, the element is dropped.
     */
    fun release(element: Any?) {
        if (size < pool.size) {
            pool[size] = element
            size += 1
        }
    }

    /**
     * Throws IllegalStateException on a repeat and, unlike release, reports a full pool as false.
     */
    fun releaseIfAbsent(instance: Any): Boolean {
        // Pooled instances are compared by identity, not by equals()
        check((0 until size).none { pool[it] === instance }) { "Already in the pool!" }
        return if (size < pool.size) {
            pool[size] = instance
            size += 1
            true
        } else {
            false
        }
    }
}
