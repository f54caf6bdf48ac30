package app.work.model

/**
 * A piece of work whose constraints the controllers of value type T check.
 */
class WorkSpec<T>
