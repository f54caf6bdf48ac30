package app.constraints

import app.constraints.state.ConstraintState
import app.work.Constraints
import app.work.model.WorkSpec
import kotlinx.coroutines.flow.Flow

/**
 * Watches one kind of constraint (value type T) for work.
 */
interface ConstraintController<T> {
    /** The constraint's state, anew each time it changes. */
    fun track(constraints: Constraints<T>): Flow<ConstraintState>

    /** Whether the work asks for this controller's constraint. */
    fun hasConstraint(workSpec: WorkSpec<T>): Boolean

    /** Whether the work asks for this constraint and the constraint holds it back now. */
    fun isConstrainedWorkSpec(workSpec: WorkSpec<T>): Boolean
}
