/*
 * Keeps up to maxSize released instances in a fixed array used as a stack. release pushes an
 * instance onto the top, and acquire pops the most recently released one, or returns null when the
 * pool is empty.
 */
package util.pool

/**
 * Bounded Pool implemented as a stack. maxSize is the maximum amount of instances this pool can
 * keep around.
 */
open class BoundedPool(maxSize: Int) : Pool {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        // A maxSize of zero or less throws IllegalArgumentException.
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Uses identity comparison and scans only the occupied slots.
     */
    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        // Releasing an instance that is already pooled throws IllegalStateException. When the pool
        // is full, the instance is not kept and the method returns false.
        check(!contains(instance)) { "Already in the pool!" }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val ret = items[size - 1] as Any
            // Clearing the slot means the pool holds no reference to an instance it has handed
            // out.
            items[size - 1] = null
            size--
            return ret
        }
        return null
    }
}
