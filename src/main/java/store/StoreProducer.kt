package store

/**
 * Produces a value on each call, so the caller reads the current state rather than a snapshot.
 */
fun interface StoreProducer<T> {
    fun produce(): T

    fun get(): T = produce()
}
