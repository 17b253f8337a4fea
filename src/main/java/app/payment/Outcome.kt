/*
 * Wraps a result value, where Success requires one and Failure may hold null.
 */
package app.payment

sealed class Outcome<out T: Any>(val value: T?){
    class Success<T: Any>(value: T) : Outcome<T>(value)

    class Failure<T: Any>(value: T?) : Outcome<T>(value)
}
