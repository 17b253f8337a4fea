package state

/**
 * Is both a Holder of V and a function from T to V, with release.
 */
interface Mapper<T, V> : Holder<V>, (T) -> V {
    fun release()
    fun get(input: T): V
}
