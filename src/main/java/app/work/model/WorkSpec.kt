package app.work.model

import app.work.Constraints

/**
 * A piece of work and the constraints it runs under.
 */
class WorkSpec<T>(val constraints: Constraints<T>)
