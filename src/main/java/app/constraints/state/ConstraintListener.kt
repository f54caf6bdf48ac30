package app.constraints.state

/**
 * Told each new value of a tracked constraint.
 */
fun interface ConstraintListener<T> {
    fun onConstraintChanged(value: T?)
}
