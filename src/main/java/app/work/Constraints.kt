package app.work

/**
 * The constraints a piece of work asks for, read by the controllers of value type T.
 */
class Constraints<T>
