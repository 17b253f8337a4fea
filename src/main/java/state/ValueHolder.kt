package state

/**
 * A Holder of V that is also a no-argument function returning V.
 */
interface ValueHolder<V> : Holder<V>, () -> V {
    fun reset()
    override fun get(): V
}
