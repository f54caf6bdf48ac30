/*
 * Adapts a ConstraintTracker to the ConstraintController interface. track returns a callbackFlow
 * that adds a listener when collection starts and removes it when the flow closes. Each value the
 * tracker reports goes through the subclass's matchesConstraint and becomes either Constrained,
 * tagged with getSupportedType(), or Unconstrained.
 */
package app.constraints

import app.constraints.state.ConstraintListener
import app.constraints.state.ConstraintState
import app.constraints.trackers.ConstraintTracker
import app.work.Constraints
import app.work.model.WorkSpec
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class TrackerConstraintController<T>(
    private val tracker: ConstraintTracker<T>
) : ConstraintController<T> {

    override fun track(constraints: Constraints<T>): Flow<ConstraintState> =
        callbackFlow {
            val listener = TrackerCallback(this)
            tracker.addListener(listener)
            awaitClose { tracker.removeListener(listener) }
        }

    /**
     * True only if the work spec declares this constraint and the tracker's current value matches
     * it.
     */
    override fun isConstrainedWorkSpec(workSpec: WorkSpec<T>): Boolean =
        hasConstraint(workSpec) && matchesConstraint(tracker.currentValue)

    protected abstract fun getSupportedType(): Int
    protected abstract fun matchesConstraint(value: T?): Boolean

    private inner class TrackerCallback(
        private val producer: ProducerScope<ConstraintState>
    ) : ConstraintListener<T> {
        override fun onConstraintChanged(value: T?) {
            val matches = matchesConstraint(value)
            val evaluatedWorkSpec = if (matches) {
                ConstraintState.Constrained(getSupportedType())
            } else {
                ConstraintState.Unconstrained
            }
            // trySend does not suspend inside the tracker callback, and its result is not checked.
            producer.channel.trySend(evaluatedWorkSpec)
        }
    }
}
