/*
 * Declares a contract for types that can describe themselves as text.
 */
package app.describe

interface Describable<T> {
    /**
     * Returns the implementing object's description as a single string.
     */
    fun describe(): String
}
