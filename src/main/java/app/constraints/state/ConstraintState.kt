package app.constraints.state

/**
 * Whether a constraint holds work back; Constrained names the kind of constraint.
 */
sealed class ConstraintState {
    data class Constrained(val type: Int) : ConstraintState()

    object Unconstrained : ConstraintState()
}
