package app.work

/**
 * The constraints a piece of work asks for, handed to the controllers of value type T.
 */
class Constraints<T>
