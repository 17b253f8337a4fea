/*
 * Contract for a range bounded inclusively by start and endInclusive.
 */
package app.range

public interface ClosedRange<T: Comparable<T>> {
    public val start: T
    public val endInclusive: T

    public fun isEmpty(): Boolean
}
