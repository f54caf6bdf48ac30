package app.constraints.trackers

import app.constraints.state.ConstraintListener

/**
 * Holds the current value of a constraint and tells its listeners when the value changes; a new
 * listener is told the current value at once.
 */
class ConstraintTracker<T>(initialValue: T?) {
    private val listeners = LinkedHashSet<ConstraintListener<T>>()

    var currentValue: T? = initialValue
        set(value) {
            if (field == value) return
            field = value
            synchronized(listeners) { listeners.toList() }.forEach { it.onConstraintChanged(value) }
        }

    fun addListener(listener: ConstraintListener<T>) {
        if (synchronized(listeners) { listeners.add(listener) }) {
            listener.onConstraintChanged(currentValue)
        }
    }

    fun removeListener(listener: ConstraintListener<T>) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
