package util.pool

/**
 * A pool of reusable instances.
 */
interface Pool {
    /** Takes an instance out of the pool, or null when it is empty. */
    fun acquire(): Any?

    /** Puts an instance back; false when the pool keeps no more. */
    fun release(instance: Any): Boolean
}
