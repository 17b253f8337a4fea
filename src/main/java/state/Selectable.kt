package state

/**
 * A Stateful that gives a string key and tests a nullable item.
 */
interface Selectable<T> : Stateful {
    fun key(): String
    fun matches(item: Any?): Boolean
}
