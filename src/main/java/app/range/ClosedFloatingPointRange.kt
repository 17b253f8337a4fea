package app.range

/**
 * Adds a comparison hook so a floating-point range can supply its own ordering.
 */
public interface ClosedFloatingPointRange<T : Comparable<T>> : ClosedRange<T> {
    /** Checks whether [a] is less than or equal to [b]. */
    public fun lessThanOrEqual(a: T, b: T): Boolean
}
